/*
 * Builds, once at class load, a regex for a host written either as four digit runs joined by dots
 * or as hex digits and colons inside square brackets. The grammar pieces are combined with then
 * and or, turned into a pattern string by RegexBuilder, and stored in hostRegex with an empty map.
 */
package http;

import app.grammar.ChoiceGrammar;
import grammar.DigitGrammar;
import grammar.RangeGrammar;
import grammar.RepeatGrammar;
import app.grammar.SequenceGrammar;
import grammar.StringGrammar;

import java.util.LinkedHashMap;

import kotlin.text.Regex;

import regexgen.RegexBuilder;
import util.Helpers;

public abstract class HostPattern {

    public static final com.bumptech.glide.g hostRegex;

    static {
        // four dot-separated digit groups
        DigitGrammar firstDigits = new DigitGrammar();
        // These pieces test only digits and dots, so no part is compared with a numeric limit.
        SequenceGrammar ipv4First = Helpers.then(new RepeatGrammar(firstDigits), new StringGrammar("."));
        DigitGrammar secondDigits = new DigitGrammar();
        SequenceGrammar ipv4Second = Helpers.then(Helpers.then(ipv4First, new RepeatGrammar(secondDigits)), new StringGrammar("."));
        DigitGrammar thirdDigits = new DigitGrammar();
        SequenceGrammar ipv4Third = Helpers.then(Helpers.then(ipv4Second, new RepeatGrammar(thirdDigits)), new StringGrammar("."));
        DigitGrammar fourthDigits = new DigitGrammar();
        SequenceGrammar ipv4Group = Helpers.then(ipv4Third, new RepeatGrammar(fourthDigits));

        // hex digits and colons between square brackets
        ChoiceGrammar hexChar = Helpers.or(Helpers.or(Helpers.or(new DigitGrammar(), new RangeGrammar('A', 'F')), new RangeGrammar('a', 'f')), new StringGrammar(":"));
        RepeatGrammar hexGroup = new RepeatGrammar(hexChar);
        // Inside the brackets only 0-9, A-F, a-f and ':' are allowed; how they group is not
        // checked.
        ChoiceGrammar hostGroup = Helpers.or(ipv4Group, Helpers.then(Helpers.then(new StringGrammar("["), hexGroup), new StringGrammar("]")));

        LinkedHashMap map = new LinkedHashMap<>();
        String pattern = RegexBuilder.build(hostGroup, 1, false).pattern;
        hostRegex = new com.bumptech.glide.g(new Regex(pattern), map);
    }
}
