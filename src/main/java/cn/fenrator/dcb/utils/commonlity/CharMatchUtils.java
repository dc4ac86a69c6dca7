/*
 * Greedily pairs equal characters between two texts and supplies helpers that query those pairs
 * and compute where a matched character sits while it moves from its source slot to its target
 * slot.
 */
package cn.fenrator.dcb.utils.commonlity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CharMatchUtils {
    /**
     * Each source character, left to right, takes the first unclaimed equal target character, and
     * a target index is claimed only once. For source "aab" and target "baa" the pairs are 0→1,
     * 1→2 and 2→0. Empty input gives an empty list.
     */
    public static List<CharMatch> matchChars(CharSequence source, CharSequence target) {
        List<CharMatch> matches = new ArrayList<>();
        Set<Integer> matchedTargetIndices = new HashSet<>();

        for (int i = 0; i < source.length(); i++) {
            char sourceChar = source.charAt(i);
            for (int j = 0; j < target.length(); j++) {
                if (!matchedTargetIndices.contains(j) && sourceChar == target.charAt(j)) {
                    matchedTargetIndices.add(j);
                    CharMatch match = new CharMatch();
                    match.sourceIndex = i;
                    match.targetIndex = j;
                    matches.add(match);
                    break;
                }
            }
        }

        return matches;
    }

    /**
     * Linear scan; true when some pair already lands on this target index.
     */
    public static boolean hasTargetIndex(int targetIndex, List<CharMatch> matches) {
        for (CharMatch match : matches) {
            if (match.targetIndex == targetIndex) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first pair's target for this source index, or -1 when the source character has
     * no match.
     */
    public static int findTargetIndex(int sourceIndex, List<CharMatch> matches) {
        for (CharMatch match : matches) {
            if (match.sourceIndex == sourceIndex) {
                return match.targetIndex;
            }
        }
        return -1;
    }

    /**
     * Sums the widths of preceding characters to find the left x in each layout, then blends
     * linearly, where ratio 0 gives the source x and 1 the target x. With both bases 0, source
     * widths [10,10] at index 1 and target index 0, ratio 0.5 gives 10 + (0 - 10) * 0.5 = 5.
     */
    public static float interpolateX(int sourceIndex, int targetIndex, float targetRatio, float targetBaseX, float sourceBaseX, float[] targetCharWidths, float[] sourceCharWidths) {
        float targetX = targetBaseX;
        float sourceX = sourceBaseX;

        for (int i = 0; i < targetIndex; i++) {
            targetX += targetCharWidths[i];
        }

        for (int i = 0; i < sourceIndex; i++) {
            sourceX += sourceCharWidths[i];
        }

        return sourceX + (targetX - sourceX) * targetRatio;
    }
}
