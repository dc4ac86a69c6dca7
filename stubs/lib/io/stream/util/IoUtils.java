// Stand-in for the stream helpers of the renamed package lib.io.stream (no library behind it): writes bytes to a stream.
package lib.io.stream.util;

import java.io.IOException;
import java.io.OutputStream;

public class IoUtils {
    public static void writeBytes(byte[] data, OutputStream out) throws IOException {
        try {
            out.write(data);
        } finally {
            out.close();
        }
    }

    public static void write(byte[] data, OutputStream out) throws IOException {
        out.write(data);
        out.flush();
    }
}
