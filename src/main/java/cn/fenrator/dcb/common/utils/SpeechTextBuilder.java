/*
 * Turns a RouteRequest into an ordered list of speech tokens: the title, then the url, then the
 * amount broken into tokens, then the unit. The amount is either spelled out one character at a
 * time (splitChars) or read as a number (splitAmount). When read as a number, the integer part is
 * rendered in numeral units (splitIntegerWords) and the decimal digits are read singly
 * (splitDigits).
 */
package cn.fenrator.dcb.common.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class SpeechTextBuilder {

    /**
     * Gives one token per character and replaces each '.' with "dot", so "12.5" gives "1", "2",
     * "dot", "5"; null or empty content gives an empty list.
     */
    private static List<String> splitChars(String content) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(content)) {
            int len = content.length();
            for (int i = 0; i < len; i++) {
                if ('.' == content.charAt(i)) {
                    list.add("dot");
                } else {
                    list.add(String.valueOf(content.charAt(i)));
                }
            }
        }
        return list;
    }

    /**
     * "dot" is added only when the decimal part yields tokens, so "12.05" ends with "dot", "0",
     * "5" while "12.00" keeps only the integer tokens.
     */
    private static List<String> splitAmount(String value) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(value)) {
            if (value.contains(".")) {
                String integerPart = value.split("\\.")[0];
                String decimalPart = value.split("\\.")[1];
                List<String> integerTerms = splitIntegerWords(integerPart);
                List<String> decimalTerms = splitDigits(decimalPart);
                list.addAll(integerTerms);
                if (!decimalTerms.isEmpty()) {
                    list.add("dot");
                    list.addAll(decimalTerms);
                }
            } else {
                List<String> integerTerms = splitIntegerWords(value);
                list.addAll(integerTerms);
            }
        }
        return list;
    }

    /**
     * An empty amount returns an empty list even if the title or unit is set; otherwise empty
     * pieces are skipped and the order stays title, url, amount, unit.
     */
    public static List<String> buildSpeechSegments(RouteRequest input) {
        List<String> list = new ArrayList<>();
        String head = input.getTitle();
        String mid = input.getUrl();
        String tail = input.getAmount();
        String end = input.getUnit();
        boolean spellOut = input.isSpellOut();
        if (TextUtils.isEmpty(tail)) {
            return list;
        }
        if (!TextUtils.isEmpty(head)) {
            list.add(head);
        }
        if (!TextUtils.isEmpty(mid)) {
            list.add(mid);
        }
        if (!TextUtils.isEmpty(tail)) {
            if (spellOut) {
                list.addAll(splitChars(tail));
            } else {
                list.addAll(splitAmount(tail));
            }
        }
        if (!TextUtils.isEmpty(end)) {
            list.add(end);
        }
        return list;
    }

    /**
     * Only the exact text "00" yields no tokens, which is what drops a zero fraction; "0" and "50"
     * are still read digit by digit.
     */
    private static List<String> splitDigits(String digits) {
        List<String> list = new ArrayList<>();
        if (!("00".equals(digits))) {
            char[] charArray = digits.toCharArray();
            for (char c : charArray) {
                list.add(String.valueOf(c));
            }
        }
        return list;
    }

    /**
     * The integer must parse with Integer.parseInt, or a NumberFormatException escapes. Each unit
     * character of the converted numeral becomes a word token, and any other character passes
     * through as its own token.
     */
    private static List<String> splitIntegerWords(String integerStr) {
        List<String> list = new ArrayList<>();
        String numberCN = ChineseNumberConverter.toChineseNumeral(Integer.parseInt(integerStr));
        int len = numberCN.length();
        for (int j = 0; j < len; j++) {
            char currentChar = numberCN.charAt(j);
            if (currentChar == '拾') {
                list.add("ten");
            } else if (currentChar == '佰') {
                list.add("hundred");
            } else if (currentChar == '仟') {
                list.add("thousand");
            } else if (currentChar == '万') {
                list.add("ten_thousand");
            } else if (currentChar == '亿') {
                list.add("ten_million");
            } else {
                list.add(String.valueOf(currentChar));
            }
        }
        return list;
    }
}
