/*
 * Builds the geometry for one keyboard face from a constant spec in KeyboardConstants. Horizontal
 * values (x starts, widths) are passed through scale with the screen width, and vertical values (y
 * starts, heights) with the screen height. The spec itself computes the index arrays from the same
 * dimensions. Each static factory pairs one spec with a FinalKeyboardType tag, so callers such as
 * isComplete2 can tell the layouts apart without looking at the arrays.
 */
package com.lorvatix.mobile.sipkeyboard;

import com.lorvatix.mobile.sipkeyboard.KeyboardConstants.LetterLayoutSpec1;
import com.lorvatix.mobile.sipkeyboard.KeyboardConstants.LetterLayoutSpec2;
import com.lorvatix.mobile.sipkeyboard.KeyboardConstants.NumberLayoutSpec1;
import com.lorvatix.mobile.sipkeyboard.KeyboardConstants.NumberLayoutSpec2;
import com.lorvatix.mobile.sipkeyboard.KeyboardConstants.SymbolLayoutSpec1;
import com.lorvatix.mobile.sipkeyboard.KeyboardConstants.SymbolLayoutSpec2;

import static com.lorvatix.mobile.sipkeyboard.KeyboardConstants.scale;

/**
 * 键盘数据<br>
 */
public class KeyboardLayout {
    /**
     * Key heights after scaling with the screen height; the constructor stores this and every
     * other array by reference, so nothing passed in is copied.
     */
    final float[] heights;
    /**
     * Records which factory built this layout; it is the only value isComplete2 reads.
     */
    public final FinalKeyboardType layoutType;
    final float[] widths;
    final float[] xStarts;
    /**
     * Unlike the coordinate arrays, the index arrays come from the spec's own xIndices/yIndices
     * methods rather than from scale.
     */
    final int[] xIndices;
    final float[] yStarts;
    final int[] yIndices;
    /**
     * Taken directly from the spec constant, so all layouts built from one spec share a single
     * array instance, and a write through one layout is seen by all of them.
     */
    final int[] keyCodes;

    /**
     * Assigns each array as given, with no copying and no check that the arrays have matching
     * lengths.
     */
    public KeyboardLayout(int[] keyCodes, float[] xStarts, float[] yStarts, float[] widths,
                          float[] heights, int[] xIndices, int[] yIndices, int screenWidth,
                          int screenHeight, FinalKeyboardType layoutType) {
        this.keyCodes = keyCodes;
        this.xStarts = xStarts;
        this.yStarts = yStarts;
        this.widths = widths;
        this.heights = heights;
        this.xIndices = xIndices;
        this.yIndices = yIndices;
        this.layoutType = layoutType;
    }

    /**
     * The same recipe is used by every factory below: key codes come straight from the spec, x
     * starts and widths are scaled by screenWidth, y starts and heights by screenHeight, and the
     * index arrays are built from the same two dimensions.
     */
    public static KeyboardLayout createComplete1Letter(int screenWidth, int screenHeight) {

        return new KeyboardLayout(LetterLayoutSpec1.keyCodes,
                scale(screenWidth, LetterLayoutSpec1.xStarts), scale(
                screenHeight, LetterLayoutSpec1.yStarts), scale(screenWidth,
                LetterLayoutSpec1.widths), scale(
                screenHeight, LetterLayoutSpec1.heights),

                LetterLayoutSpec1.xIndices(screenWidth),
                LetterLayoutSpec1.yIndices(screenHeight),

                screenWidth, screenHeight, FinalKeyboardType.COMPLETE_KEYBOARD1_LETTER);
    }

    /**
     * Same recipe as createComplete1Letter, using NumberLayoutSpec1 and tagged
     * COMPLETE_KEYBOARD1_NUMBER.
     */
    public static KeyboardLayout createComplete1Number(int screenWidth, int screenHeight) {

        return new KeyboardLayout(NumberLayoutSpec1.keyCodes,
                scale(screenWidth, NumberLayoutSpec1.xStarts), scale(
                screenHeight, NumberLayoutSpec1.yStarts), scale(screenWidth,
                NumberLayoutSpec1.widths), scale(
                screenHeight, NumberLayoutSpec1.heights),

                NumberLayoutSpec1.xIndices(screenWidth),
                NumberLayoutSpec1.yIndices(screenHeight),

                screenWidth, screenHeight, FinalKeyboardType.COMPLETE_KEYBOARD1_NUMBER);
    }

    /**
     * Same recipe, using SymbolLayoutSpec1 and tagged COMPLETE_KEYBOARD1_SYMBOL.
     */
    public static KeyboardLayout createComplete1Symbol(int screenWidth, int screenHeight) {

        return new KeyboardLayout(SymbolLayoutSpec1.keyCodes,
                scale(screenWidth, SymbolLayoutSpec1.xStarts), scale(
                screenHeight, SymbolLayoutSpec1.yStarts), scale(screenWidth,
                SymbolLayoutSpec1.widths), scale(
                screenHeight, SymbolLayoutSpec1.heights),

                SymbolLayoutSpec1.xIndices(screenWidth),
                SymbolLayoutSpec1.yIndices(screenHeight),

                screenWidth, screenHeight, FinalKeyboardType.COMPLETE_KEYBOARD1_SYMBOL);
    }

    /**
     * First of the second-family factories; these are the three layouts that make isComplete2
     * return true.
     */
    public static KeyboardLayout createComplete2Letter(int screenWidth, int screenHeight) {

        return new KeyboardLayout(LetterLayoutSpec2.keyCodes,
                scale(screenWidth, LetterLayoutSpec2.xStarts), scale(
                screenHeight, LetterLayoutSpec2.yStarts), scale(screenWidth,
                LetterLayoutSpec2.widths), scale(
                screenHeight, LetterLayoutSpec2.heights),

                LetterLayoutSpec2.xIndices(screenWidth),
                LetterLayoutSpec2.yIndices(screenHeight),

                screenWidth, screenHeight, FinalKeyboardType.COMPLETE_KEYBOARD2_LETTER);
    }

    /**
     * Same recipe, using NumberLayoutSpec2 and tagged COMPLETE_KEYBOARD2_NUMBER.
     */
    public static KeyboardLayout createComplete2Number(int screenWidth, int screenHeight) {

        return new KeyboardLayout(NumberLayoutSpec2.keyCodes,
                scale(screenWidth, NumberLayoutSpec2.xStarts), scale(
                screenHeight, NumberLayoutSpec2.yStarts), scale(screenWidth,
                NumberLayoutSpec2.widths), scale(
                screenHeight, NumberLayoutSpec2.heights),

                NumberLayoutSpec2.xIndices(screenWidth),
                NumberLayoutSpec2.yIndices(screenHeight),

                screenWidth, screenHeight, FinalKeyboardType.COMPLETE_KEYBOARD2_NUMBER);
    }

    /**
     * Same recipe, using SymbolLayoutSpec2 and tagged COMPLETE_KEYBOARD2_SYMBOL.
     */
    public static KeyboardLayout createComplete2Symbol(int screenWidth, int screenHeight) {

        return new KeyboardLayout(SymbolLayoutSpec2.keyCodes,
                scale(screenWidth, SymbolLayoutSpec2.xStarts), scale(
                screenHeight, SymbolLayoutSpec2.yStarts), scale(screenWidth,
                SymbolLayoutSpec2.widths), scale(
                screenHeight, SymbolLayoutSpec2.heights),

                SymbolLayoutSpec2.xIndices(screenWidth),
                SymbolLayoutSpec2.yIndices(screenHeight),

                screenWidth, screenHeight, FinalKeyboardType.COMPLETE_KEYBOARD2_SYMBOL);
    }

    /**
     * True only for the three COMPLETE_KEYBOARD2 tags; NUMBER_KEYBOARD and all first-family
     * layouts give false.
     */
    public boolean isComplete2() {
        return (layoutType == FinalKeyboardType.COMPLETE_KEYBOARD2_SYMBOL
                || layoutType == FinalKeyboardType.COMPLETE_KEYBOARD2_NUMBER || layoutType == FinalKeyboardType.COMPLETE_KEYBOARD2_LETTER);
    }

    /**
     * Shares the coordinates, sizes and index arrays of NumberLayoutSpec1, but differs from
     * createComplete1Number in one way: its key codes come from numberKeyboardKeyCodes.
     */
    public static KeyboardLayout createNumberLayout(int screenWidth, int screenHeight) {

        return new KeyboardLayout(NumberLayoutSpec1.numberKeyboardKeyCodes,
                scale(screenWidth, NumberLayoutSpec1.xStarts), scale(screenHeight,
                NumberLayoutSpec1.yStarts), scale(screenWidth, NumberLayoutSpec1.widths),
                scale(screenHeight, NumberLayoutSpec1.heights),

                NumberLayoutSpec1.xIndices(screenWidth), NumberLayoutSpec1.yIndices(screenHeight),

                screenWidth, screenHeight, FinalKeyboardType.NUMBER_KEYBOARD);
    }
}
