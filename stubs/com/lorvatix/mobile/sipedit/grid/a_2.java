/*
 * Stand-in for the CFCA-style secure keyboard SDK (com.lorvatix.mobile): the grid field's listener
 * (obfuscated name). b: field tapped, f: a character typed, g: all cells filled, j: keyboard hidden
 * (with the length), o: keyboard state changed, q: length changed.
 */
package com.lorvatix.mobile.sipedit.grid;

public interface a_2 {
    void b(GridSipEditText text);

    void f(GridSipEditText text);

    void g(GridSipEditText text);

    void j(GridSipEditText text, int length);

    void o(GridSipEditStateType type);

    void q(GridSipEditText text, int length);
}
