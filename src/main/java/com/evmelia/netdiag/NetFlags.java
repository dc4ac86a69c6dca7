/*
 * Holds two global boolean switches, both false until some code sets them.
 */
package com.evmelia.netdiag;

public class NetFlags {
    public static boolean pingEnabled;
    public static boolean ipEnabled;
}
