/*
 * Holds two strings with public getters and package-private setters, so only same-package code can
 * change them.
 */
package com.lorvatix.mobile.sipkeyboard;

public class i_2 {

    private String a;
    private String b;

    public String a() {
        return a;
    }

    void b(String a) {
        this.a = a;
    }

    public String c() {
        return b;
    }

    void d(String b) {
        this.b = b;
    }

}
