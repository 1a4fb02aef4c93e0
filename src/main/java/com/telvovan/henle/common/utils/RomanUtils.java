/*
 * Converts positive integers to Roman numerals by greedy subtraction from two tables that run in
 * parallel.
 */
package com.telvovan.henle.common.utils;

public final class RomanUtils {

    /**
     * Both tables go from largest to smallest and pair index by index. 1994 takes 1000, 900, 90
     * and 4, giving MCMXCIV; zero or negative input gives an empty string.
     */
    private static final int[] VALUES = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
    private static final String[] NUMERALS = {"M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I"};

    private RomanUtils() {
    }

    /**
     * 4 gives "IV", 14 gives "XIV".
     */
    public static String toRoman(int number) {
        StringBuilder roman = new StringBuilder();
        for (int i = 0; i < VALUES.length; i++) {
            while (number >= VALUES[i]) {
                number -= VALUES[i];
                roman.append(NUMERALS[i]);
            }
        }
        return roman.toString();
    }
}
