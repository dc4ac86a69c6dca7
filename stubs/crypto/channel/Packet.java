/*
 * Stand-in for the pay SDK vendor's handshake packet (crypto.channel): a head (the session id) and a tail
 * (the session id sealed with the session credential); the gateway answers with an IV and its own sealed
 * copy, which verify() checks against the session id.
 */
package crypto.channel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import vendor.crypto.cipher.symmetric.core.SymmetricCipher;

public class Packet {
    private final byte[] head;
    private final byte[] tail;
    private final boolean valid;

    private Packet(byte[] head, byte[] tail, boolean valid) {
        this.head = head;
        this.tail = tail;
        this.valid = valid;
    }

    public static Packet create(String sessionId, byte[] credential) throws Exception {
        byte[] id = String.valueOf(sessionId).getBytes(StandardCharsets.UTF_8);
        return new Packet(id, SymmetricCipher.encrypt(credential, id), true);
    }

    public static Packet parse(String sessionId, byte[] credential, byte[] iv, byte[] sealed) {
        byte[] id = String.valueOf(sessionId).getBytes(StandardCharsets.UTF_8);
        try {
            return new Packet(id, sealed, Arrays.equals(id, SymmetricCipher.decrypt(credential, sealed)));
        } catch (Exception e) {
            return new Packet(id, sealed, false);
        }
    }

    public byte[] getHead() {
        return head;
    }

    public byte[] getTail() {
        return tail;
    }

    public boolean verify() {
        return valid;
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            in.close();
        }
        return out.toByteArray();
    }

    public static byte[] concat(byte[] a, byte[] b) {
        byte[] all = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }

    public static byte[] copyOfRange(byte[] bytes, int from, int to) {
        return Arrays.copyOfRange(bytes, from, to);
    }

    public static byte[] copyFrom(byte[] bytes, int from) {
        return Arrays.copyOfRange(bytes, from, bytes.length);
    }
}
