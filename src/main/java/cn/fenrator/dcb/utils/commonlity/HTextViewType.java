/*
 * Names the text animation styles; the constants carry no fields or behaviour of their own.
 */
package cn.fenrator.dcb.utils.commonlity;

public enum HTextViewType {

	/**
	 * Scale
	 */
	SCALE,

	/**
	 * Evaporate
	 */
	EVAPORATE,

	/**
	 * Falling
	 */
	FALL,

	/**
	 * Pixelation
	 */
	PIXELATE,

	/**
	 * Anvil
	 */
	ANVIL,

	/**
	 * Sparkle
	 */
	SPARKLE,

	/**
	 * Line
	 */
	LINE,

	/**
	 * Typer
	 */
	TYPER,

	/**
	 * Rainbow
	 */
	RAINBOW


}
