/*
 * Holds one integer constant, _all, fixed at zero, for this package.
 */
package cn.fenrator.dcb;

public class BR {
    public static final int _all = 0;
}
