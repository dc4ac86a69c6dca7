/*
 * Holds one network measurement record (type, address, timing, network, result code, optional user
 * id and location) and converts it to and from JSON. toJson writes optional fields only when set,
 * and fromJson's defaults for absent keys make toJson omit them again, so missing fields stay
 * missing after a round trip.
 */
package cn.jiguang.bi;

import android.text.TextUtils;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetworkRecord {
    public String appKey;
    public long uid;
    public int type;
    public HostAddress addr;
    public long rtime;
    public long interval;
    public int net;
    public int code;
    public double lat;
    public double lng;
    public long ltime;

    // Bounds are exclusive; NaN (missing coordinates) fails the check.
    private static boolean isValidCoordinate(double lat, double lng) {
        return lat > -90.0d && lat < 90.0d && lng > -180.0d && lng < 180.0d;
    }

    /**
     * addr must be non-null, since only JSONException is caught; on that exception the partly
     * filled object is still returned.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (!TextUtils.isEmpty(this.appKey)) {
                json.put("appkey", this.appKey);
            }
            json.put("type", this.type);
            json.put("addr", this.addr.toString());
            json.put("rtime", this.rtime);
            json.put("interval", this.interval);
            json.put("net", this.net);
            json.put("code", this.code);
            // Zero means no user id, so the key is left out.
            if (this.uid != 0) {
                json.put("uid", this.uid);
            }
            // Location fields are written together or not at all; e.g. lat 91.0 drops lat, lng and
            // ltime.
            if (isValidCoordinate(this.lat, this.lng)) {
                json.put("lat", this.lat);
                json.put("lng", this.lng);
                json.put("ltime", this.ltime);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * A null, empty or malformed string gives an empty list.
     */
    public static LinkedList<NetworkRecord> listFromJson(String jsonStr) {
        LinkedList<NetworkRecord> list = new LinkedList<>();
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONArray jsonArray = new JSONArray(jsonStr);
                // At the first element that is not an object, the loop stops and the records read
                // so far are returned.
                for (int i = 0; i < jsonArray.length(); i++) {
                    // fromJson can return null, so the list may hold null entries.
                    list.add(fromJson(jsonArray.getJSONObject(i)));
                }
            } catch (JSONException e) {
            }
        }
        return list;
    }

    public static NetworkRecord fromJson(JSONObject json) {
        if (json == null || json.length() == 0) {
            return null;
        }
        try {
            NetworkRecord record = new NetworkRecord();
            record.appKey = json.optString("appkey");
            // Required keys: a missing or non-numeric one makes the whole record null.
            record.type = json.getInt("type");
            record.addr = HostAddress.parse(json.getString("addr"));
            record.rtime = json.getLong("rtime");
            record.interval = json.getLong("interval");
            record.net = json.getInt("net");
            record.code = json.getInt("code");
            // Absent optional keys default to uid 0, lat and lng NaN and ltime 0, which toJson
            // treats as unset.
            record.uid = json.optLong("uid");
            record.lat = json.optDouble("lat");
            record.lng = json.optDouble("lng");
            record.ltime = json.optLong("ltime");
            return record;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
