/*
 * Fixed lookup table of score annotation symbols keyed by name, built once in a static initializer
 * and shared by every instance. Each key equals the entry's first constructor argument. The
 * LinkedHashMap keeps insertion order, so getSymbols yields symbols in the order written below.
 * getSymbol returns the entry for a key, or null when the key is unknown.
 */
package com.telvovan.henle.common.cache;

import com.telvovan.henle.api.model.score.AnnotationSymbol;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class AnnotationSymbolCache {
    /**
     * Static and never reassigned after the initializer, so all cache instances see the same
     * entries.
     */
    private static final Map<String, AnnotationSymbol> SYMBOLS;

    static {
        // LinkedHashMap keeps iteration in insertion order; putting an existing key again replaces
        // its value but keeps its original position.
        SYMBOLS = new LinkedHashMap<>();
        // The 64 entries from here through g-clef pass true as the third argument and the last 10
        // pass false, so iteration yields every true entry before any false one.
        SYMBOLS.put("fff", new AnnotationSymbol("fff", "Ç", true, 0.529f, 1));
        SYMBOLS.put("ff", new AnnotationSymbol("ff", "Ĉ", true, 0.529f, 1));
        SYMBOLS.put("f", new AnnotationSymbol("f", "Ð", true, 0.529f, 1));
        SYMBOLS.put("fp", new AnnotationSymbol("fp", "Ď", true, 0.551f, 1));
        SYMBOLS.put("mf", new AnnotationSymbol("mf", "Ć", true, 0.529f, 1));
        SYMBOLS.put("mp", new AnnotationSymbol("mp", "C", true, 0.386f, 1));
        SYMBOLS.put("p", new AnnotationSymbol("p", "Ã", true, 0.397f, 1));
        SYMBOLS.put("pp", new AnnotationSymbol("pp", "Å", true, 0.397f, 1));
        SYMBOLS.put("ppp", new AnnotationSymbol("ppp", "Ą", true, 0.386f, 0.6f));
        SYMBOLS.put("sfz", new AnnotationSymbol("sfz", "Đ", true, 0.529f, 1));
        // cresc and decresc are separate keys from pin-cresc and pin-decresc near the end, which
        // pass false.
        SYMBOLS.put("cresc", new AnnotationSymbol("cresc", "i", true, 0.3f, 0.4f));
        SYMBOLS.put("decresc", new AnnotationSymbol("decresc", "D", true, 0.3f, 0.35f));
        // number-0 to number-5 are in the true block; number-6 to number-9 appear only among the
        // false entries at the end.
        SYMBOLS.put("number-0", new AnnotationSymbol("number-0", "0", true, 0.254f, 1));
        SYMBOLS.put("number-1", new AnnotationSymbol("number-1", "1", true, 0.254f, 1));
        SYMBOLS.put("number-2", new AnnotationSymbol("number-2", "2", true, 0.254f, 1));
        SYMBOLS.put("number-3", new AnnotationSymbol("number-3", "3", true, 0.254f, 1));
        SYMBOLS.put("number-4", new AnnotationSymbol("number-4", "4", true, 0.243f, 1));
        SYMBOLS.put("number-5", new AnnotationSymbol("number-5", "5", true, 0.243f, 1));
        SYMBOLS.put("down-bow", new AnnotationSymbol("down-bow", ":", true, 0.276f, 1));
        SYMBOLS.put("up-bow", new AnnotationSymbol("up-bow", "_", true, 0.408f, 1));
        SYMBOLS.put("numeral1", new AnnotationSymbol("numeral1", "T", true, 0.364f, 1));
        SYMBOLS.put("numeral2", new AnnotationSymbol("numeral2", "X", true, 0.375f, 1));
        SYMBOLS.put("numeral3", new AnnotationSymbol("numeral3", "x", true, 0.375f, 1));
        SYMBOLS.put("numeral4", new AnnotationSymbol("numeral4", "y", true, 0.364f, 1));
        SYMBOLS.put("numeral5", new AnnotationSymbol("numeral5", "d", true, 0.375f, 1));
        SYMBOLS.put("open", new AnnotationSymbol("open", ",", true, 0.209f, 0.5f));
        SYMBOLS.put("senza-sord", new AnnotationSymbol("senza-sord", "Â", true, 0.584f, 1));
        SYMBOLS.put("restez", new AnnotationSymbol("restez", "F", true, 0.3f, 0.4f));
        // The fingering-combination keys are spread out: 7 here, 3 to 6 further down with true,
        // and 1 and 2 among the false entries.
        SYMBOLS.put("fingering-combination7", new AnnotationSymbol("fingering-combination7", "/", true, 0.143f, 0.5f));
        SYMBOLS.put("arco", new AnnotationSymbol("arco", "Á", true, 0.209f, 0.5f));
        SYMBOLS.put("pizzicato", new AnnotationSymbol("pizzicato", "Ă", true, 0.397f, 1));
        SYMBOLS.put("con-sord", new AnnotationSymbol("con-sord", "Ä", true, 0.595f, 1));
        SYMBOLS.put("thumb-position", new AnnotationSymbol("thumb-position", "*", true, 0.353f, 1));
        SYMBOLS.put("pedal-lift", new AnnotationSymbol("pedal-lift", "s", true, 0.419f, 1));
        SYMBOLS.put("pedal-sustain", new AnnotationSymbol("pedal-sustain", "p", true, 0.496f, 1));
        SYMBOLS.put("pedal-engage", new AnnotationSymbol("pedal-engage", "o", true, 0.452f, 1));
        SYMBOLS.put("fingering-combination5", new AnnotationSymbol("fingering-combination5", "‘", true, 0.342f, 1));
        SYMBOLS.put("fingering-combination6", new AnnotationSymbol("fingering-combination6", "’", true, 0.342f, 1));
        SYMBOLS.put("fingering-combination3", new AnnotationSymbol("fingering-combination3", "“", true, 0.331f, 1));
        SYMBOLS.put("fingering-combination4", new AnnotationSymbol("fingering-combination4", "”", true, 0.320f, 1));
        SYMBOLS.put("left-hand", new AnnotationSymbol("left-hand", "Ā", true, 0.353f, 1));
        SYMBOLS.put("right-hand", new AnnotationSymbol("right-hand", "À", true, 0.353f, 1));
        SYMBOLS.put("double-sharp", new AnnotationSymbol("double-sharp", "K", true, 0.243f, 0.7f));
        SYMBOLS.put("double-b", new AnnotationSymbol("double-b", "B", true, 0.540f, 1));
        SYMBOLS.put("flat", new AnnotationSymbol("flat", "b", true, 0.573f, 1));
        SYMBOLS.put("natural", new AnnotationSymbol("natural", "h", true, 0.695f, 1));
        SYMBOLS.put("sharp", new AnnotationSymbol("sharp", "k", true, 0.739f, 1));
        SYMBOLS.put("accent", new AnnotationSymbol("accent", "u", true, 0.265f, 0.5f));
        SYMBOLS.put("martellato", new AnnotationSymbol("martellato", "!", true, 0.397f, 1));
        // staccato and tenuto carry the smallest fourth arguments among the true entries, 0.088
        // and 0.066.
        SYMBOLS.put("staccato", new AnnotationSymbol("staccato", ".", true, 0.088f, 0.3f));
        SYMBOLS.put("tenuto", new AnnotationSymbol("tenuto", "'", true, 0.066f, 0.15f));
        SYMBOLS.put("staccatissimo", new AnnotationSymbol("staccatissimo", "G", true, 0.350f, 0.7f));
        SYMBOLS.put("trill", new AnnotationSymbol("trill", "t", true, 0.441f, 1));
        SYMBOLS.put("mordent-down", new AnnotationSymbol("mordent-down", "E", true, 0.342f, 0.8f));
        SYMBOLS.put("mordent-up", new AnnotationSymbol("mordent-up", "e", true, 0.254f, 0.75f));
        SYMBOLS.put("trill-line-3", new AnnotationSymbol("trill-line-3", "S", true, 0.132f, 0.5f));
        SYMBOLS.put("trill-line-1", new AnnotationSymbol("trill-line-1", "w", true, 0.132f, 0.3f));
        SYMBOLS.put("trill-line-2", new AnnotationSymbol("trill-line-2", "R", true, 0.132f, 0.5f));
        SYMBOLS.put("turn", new AnnotationSymbol("turn", "r", true, 0.298f, 0.7f));
        SYMBOLS.put("fermata", new AnnotationSymbol("fermata", "f", true, 0.397f, 1));
        SYMBOLS.put("fermata-inverted", new AnnotationSymbol("fermata-inverted", "g", true, 0.375f, 1));
        // The three clef entries carry the largest fourth arguments in the table, with g-clef
        // highest at 1.860.
        SYMBOLS.put("c-clef", new AnnotationSymbol("c-clef", "c", true, 1.02f, 1));
        SYMBOLS.put("f-clef", new AnnotationSymbol("f-clef", "v", true, 0.859f, 1));
        SYMBOLS.put("g-clef", new AnnotationSymbol("g-clef", "V", true, 1.860f, 1));
        // Every entry from here to the end passes false; mask is the only entry whose two trailing
        // numbers are both 1.
        SYMBOLS.put("mask", new AnnotationSymbol("mask", " ", false, 1, 1));
        SYMBOLS.put("number-6", new AnnotationSymbol("number-6", "6", false, 0.254f, 1));
        SYMBOLS.put("number-7", new AnnotationSymbol("number-7", "7", false, 0.265f, 1));
        SYMBOLS.put("number-8", new AnnotationSymbol("number-8", "8", false, 0.254f, 1));
        SYMBOLS.put("number-9", new AnnotationSymbol("number-9", "9", false, 0.243f, 1));
        SYMBOLS.put("fingering-combination1", new AnnotationSymbol("fingering-combination1", "(", false, 0.0879f, 1));
        SYMBOLS.put("fingering-combination2", new AnnotationSymbol("fingering-combination2", ")", false, 0.099f, 1));
        SYMBOLS.put("pin-cresc", new AnnotationSymbol("pin-cresc", "a", false, 0.298f, 1));
        SYMBOLS.put("pin-decresc", new AnnotationSymbol("pin-decresc", "z", false, 0.298f, 1));
        SYMBOLS.put("left-hand-pizz", new AnnotationSymbol("left-hand-pizz", "–", false, 0.270f, 1));
    }

    /**
     * Returns a live view backed by the shared map, in insertion order, so removing through it
     * removes the entry for every instance.
     */
    public Collection<AnnotationSymbol> getSymbols() {
        return SYMBOLS.values();
    }

    /**
     * Yields the mapped symbol, or null: getSymbol("staccato") returns the entry built with that
     * name, while getSymbol("forte") or a null key returns null because no such key is put.
     */
    public AnnotationSymbol getSymbol(String symbol) {
        return SYMBOLS.get(symbol) != null ? SYMBOLS.get(symbol) : SYMBOLS.get(symbol);
    }
}
