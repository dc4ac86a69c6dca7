/*
 * Contract of five callbacks, one of which receives a string.
 */
package com.lorvatix.mobile.sipkeyboard;

public interface h_2 {

    void a();

    void a(String p0);

    void b();

    void c();

    void d();
}
