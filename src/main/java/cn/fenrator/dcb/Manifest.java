/*
 * Exposes a permission name as a compile-time string constant for reference.
 */
package cn.fenrator.dcb;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="cn.fenrator.dcb.permission.JPUSH_MESSAGE";
    }
}
