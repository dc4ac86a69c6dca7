/*
 * Holds a static load entry point whose body does nothing.
 */
package cn.fenrator.dcb.manager;

public class LoadingManager {

    public static void load() {
    }
}
