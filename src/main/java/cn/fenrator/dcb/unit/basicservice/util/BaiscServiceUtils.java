/*
 * Declares a class with no helpers, fields or state of its own.
 */
package cn.fenrator.dcb.unit.basicservice.util;

public class BaiscServiceUtils {
}
