/*
 * Serialises objects to JSON through one shared Gson instance, returned either as a string or as
 * an application/json UTF-8 OkHttp request body.
 */
package cn.fenrator.dcb.utils.crypto;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class JsonUtils {

    private static Gson gson = new Gson();

    public static RequestBody toJsonRequestBody(Object object) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                gson.toJson(object));
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
