package com.dradador.gzpolice.bridge;

import java.util.ArrayList;
import java.util.List;

/** Keeps the JavaScript calls the native side made into the traffic-police page, oldest first. */
public class JsCallRecorder {
    private static final JsCallRecorder INSTANCE = new JsCallRecorder();
    private final List<String> calls = new ArrayList<>();

    public static JsCallRecorder getInstance() {
        return INSTANCE;
    }

    public synchronized void record(String call) {
        calls.add(call);
    }
}
