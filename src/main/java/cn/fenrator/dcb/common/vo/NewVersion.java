/*
 * Declares an empty class with no fields, methods or constructors.
 */
package cn.fenrator.dcb.common.vo;

public class NewVersion {
}
