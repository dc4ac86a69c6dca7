/*
 * Pulls the first version-like number out of free text, returning "" for null or empty input.
 * Leading non-digits and dots are skipped, digits are collected with at most one dot, and the
 * first other character ends the scan.
 */
package com.valtetix.pushlib.thread;

public class VersionParser {
    public static String extractVersion(String inString) {
        if (inString == null || inString.length() == 0) {
            return "";
        }
        StringBuilder outStrBuilder = new StringBuilder();
        char[] chars = inString.toCharArray();
        for (char aChara : chars) {
            if (aChara >= '0' && aChara <= '9') {
                outStrBuilder.append(aChara);
            } else if (aChara == '.') {
                if (outStrBuilder.length() == 0) {
                    continue;
                }
                // A second dot stops parsing, e.g. "V12.5.3" yields "12.5".
                if (outStrBuilder.indexOf(".") != -1) {
                    break;
                }
                outStrBuilder.append(aChara);
            } else if (outStrBuilder.length() != 0) {
                break;
            }
        }
        return outStrBuilder.toString();
    }
}
