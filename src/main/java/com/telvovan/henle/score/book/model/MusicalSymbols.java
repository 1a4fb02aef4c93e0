/*
 * Two-level lookup table: symbol class first, then type, giving the text shown in the musical
 * symbol font.
 */
package com.telvovan.henle.score.book.model;

import java.util.Map;

public class MusicalSymbols {

    private final Map<String, Map<String, String>> symbols;

    public MusicalSymbols(Map<String, Map<String, String>> symbols) {
        this.symbols = symbols;
    }

    public String get(String className, String type) {
        return symbols.get(className).get(type);
    }
}
