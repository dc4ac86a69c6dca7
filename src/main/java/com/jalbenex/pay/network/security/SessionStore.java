/*
 * Holds one text value and one byte payload in a single shared instance, created on first use.
 * Both stay null until set. The same array reference is stored and handed back, so later changes
 * to it are seen by every reader.
 */
package com.jalbenex.pay.network.security;

public class SessionStore {

    public static SessionStore getInstance() {
        if (instance == null)
            instance = new SessionStore();
        return instance;
    }

    private static SessionStore instance = null;

    private String text;
    private byte[] payload;

    private SessionStore() {
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public String getText() {
        return text;
    }

    public byte[] getPayload() {
        return payload;
    }

}
