/*
 * Holds one integer constant, _all, fixed at zero.
 */
package cn.fenrator.basicservice;

public class BR {
    public static final int _all = 0;
}
