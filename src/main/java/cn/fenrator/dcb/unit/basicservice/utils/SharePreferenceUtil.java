/*
 * Reads and prepends to two comma-joined text entries, count and name, in the private preferences
 * file named by urlName. Each getter returns an empty string when its entry is absent.
 */
package cn.fenrator.dcb.unit.basicservice.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtil {

    public static String urlName="config";

    public static String getStringCount(Context context){
        SharedPreferences share=context.getSharedPreferences(urlName,Context.MODE_PRIVATE);
        return share.getString("count","");
    }

    public static void putStringCount(String count,Context context){
        SharedPreferences share=context.getSharedPreferences(urlName,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=share.edit();
        // The new value goes in front with a trailing separator: a first put of a stores "a,", and
        // a later put of b stores "b,a,".
        editor.putString("count",count+","+share.getString("count",""));
        // commit writes to storage before returning, so it blocks the calling thread.
        editor.commit();
    }


    public static String getStringName(Context context){
        SharedPreferences share=context.getSharedPreferences(urlName,Context.MODE_PRIVATE);
        return share.getString("name","");
    }


    public static void putStringName(String name,Context context){
        SharedPreferences share=context.getSharedPreferences(urlName,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=share.edit();
        editor.putString("name",name+","+share.getString("name",""));
        editor.commit();
    }
}
