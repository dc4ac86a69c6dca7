/*
 * Two stateless static helpers: one finds a local IPv4 address by scanning network interfaces, and
 * the other signs a parameter map by MD5-hashing it between two copies of a secret key. The
 * signature follows the map's key order, so the same parameters sorted differently give a
 * different hash.
 */
package app.net.http;

import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

public class NetUtils {

    // First non-loopback IPv4 address of an interface that is up, or "" if none.
    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface networInterface = en.nextElement();
                // isUp needs Android 2.3 or later, so on older versions every interface is skipped
                // and the method falls through to its end.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD || !networInterface.isUp()) {
                    continue;
                }

                // The first address that passes is returned, so the result depends on the order of
                // the interface and address enumerations.
                for (InterfaceAddress address : networInterface.getInterfaceAddresses()) {
                    InetAddress inetAddress = address.getAddress();
                    if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)
                            && inetAddress.getHostAddress().toString().indexOf(":") <= 0) {
                        return inetAddress.getHostAddress().toString();
                    } else continue;
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }

        return "";

    }

    // MD5 hex of key + "k=v&..." (non-null values, without "sign"/"key", last '&' dropped) + key.
    public static String sign(SortedMap<Object, Object> parameters, String key) {
        if (key == null || key.equals("")) {
            throw new RuntimeException("签名key不能为空");
        }
        Set es = parameters.entrySet();

        Iterator it = es.iterator();
        StringBuffer sb = new StringBuffer();
        sb.append(key);
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String k = String.valueOf(entry.getKey());
            String v = String.valueOf(entry.getValue());
            // Entries with null values and the keys sign and key are left out, so a map that
            // already holds its sign entry yields the same hash when checked.
            if (entry.getValue() != null
                    && !"sign".equals(k)
                    && !"key".equals(k)) {
                sb.append(k + "=" + v + "&");
            }
        }
        // Example: key K and {a=1, b=null, sign=x} build "Ka=1&", drop the trailing '&', then
        // append K, hashing "Ka=1K".
        sb.deleteCharAt(sb.length() - 1);
        sb.append(key);
        String sign = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(sb.toString().getBytes("UTF-8"));
            byte b[] = md.digest();
            StringBuffer buf = new StringBuffer();
            // Each digest byte becomes two lowercase hex digits, zero-padded, so 0x0A gives "0a"
            // and the 16-byte MD5 yields 32 characters.
            for (int offset = 0; offset < b.length; offset++) {
                int i = b[offset];
                if (i < 0)
                    i += 256;
                if (Integer.toHexString(i & 0xFF).length() == 1) {
                    buf.append("0").append(Integer.toHexString(i & 0xFF));
                } else {
                    buf.append(Integer.toHexString(i & 0xFF));
                }
            }
            sign = buf.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
        }
        return sign;
    }
}
