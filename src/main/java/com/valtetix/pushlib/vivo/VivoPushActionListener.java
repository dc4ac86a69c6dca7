/*
 * Receives vivo push action state codes and ignores them, because onStateChanged has an empty
 * body.
 */
package com.valtetix.pushlib.vivo;

import com.vivo.push.IPushActionListener;

public class VivoPushActionListener implements IPushActionListener {
    @Override
    public void onStateChanged(int state) {

    }
}
