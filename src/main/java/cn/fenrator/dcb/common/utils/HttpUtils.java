/*
 * Performs a blocking HTTP GET and returns the whole response body as one string, or null if any
 * step throws.
 */
package cn.fenrator.dcb.common.utils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {
    public static String get(String urlString) {
        HttpURLConnection con = null;
        InputStream is = null;
        BufferedReader br = null;
        String result = null;
        try {
            URL url = new URL(urlString);
            con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("GET");
            is = con.getInputStream();
            // Decodes the body with the platform default charset.
            br = new BufferedReader(new InputStreamReader(is));
            StringBuilder builder = new StringBuilder();
            String temp;
            // readLine strips line terminators, so lines are joined with nothing between them; for
            // example, "a\nb" yields "ab".
            while ((temp = br.readLine()) != null) {
                builder.append(temp);
            }
            result = builder.toString();
        } catch (Exception e) {
            // Any failure, including an error status that makes getInputStream throw, leaves
            // result null.
            Log.e("UpdateChecker", "http post error");
        } finally {
            // The reader, stream and connection are closed in turn, and close failures are ignored
            // so the later cleanup still runs.
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
            if (con != null) {
                con.disconnect();
            }
        }

        return result;

    }
}
