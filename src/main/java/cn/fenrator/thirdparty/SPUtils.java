/*
 * Process-wide wrapper over the "app_config" SharedPreferences file that runs keys and string
 * values through Salfs. init must run before getInstance, which otherwise returns null, and each
 * call to init replaces the instance. Keys pass through Salfs.encode. String values are encoded on
 * save and decoded on read, while int and boolean values are stored as they are. The remaining
 * helpers fix key names for dynamic data, a guide flag and unread-message tip flags.
 */
package cn.fenrator.thirdparty;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SP数据存储管理
 */
public class SPUtils {
    private static SPUtils instance;
    private Context mContext;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    private SPUtils(Context context){
        this.mContext = context;
    }

    /**
     * 初始化SPUtils
     */
    public static SPUtils init(Context context){
        instance = new SPUtils(context);
        return instance;
    }

    /**
     * The editor is created once and reused by the save methods. clearKey builds its own.
     */
    private SharedPreferences.Editor edit(){
        if (editor == null){
            editor = getSharedPreferences().edit();
        }
        return editor;
    }

    public static SPUtils getInstance(){
        return instance;
    }

    public void saveString(String key,String value){
        SharedPreferences.Editor editor = edit();
        // Base64.DEFAULT output ends with a line break, which is stripped from the key here. The
        // int and boolean methods keep it on both save and read, so a name is only reachable
        // through the matching pair.
        editor.putString(Salfs.encode(key).replace("\n",""),Salfs.encode(value));
        editor.apply();
    }

    public void saveInt(String key,int value){
        SharedPreferences.Editor editor = edit();
        editor.putInt(Salfs.encode(key),value);
        editor.apply();
    }

    public void saveBoolean(String key,boolean value){
        SharedPreferences.Editor editor = edit();
        editor.putBoolean(Salfs.encode(key),value);
        editor.apply();
    }

    public void clearKey(String key){
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        // Strips the newline, so only entries written by saveString are matched.
        editor.remove(Salfs.encode(key).replace("\n",""));
        editor.apply();
    }

    private SharedPreferences getSharedPreferences(){
        if (sharedPreferences == null){
            sharedPreferences = mContext.getSharedPreferences("app_config", Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    public String getString(String key){
        key = Salfs.encode(key).replace("\n","");
        // A missing key falls back to an empty stored string, which decodes to an empty result.
        return Salfs.decode(getSharedPreferences().getString(key,""));
    }

    public Integer getInt(String key){
        // Returns 0 when the key was never stored.
        return getSharedPreferences().getInt(Salfs.encode(key),0);
    }

    public boolean getBoolean(String key){
        return getSharedPreferences().getBoolean(Salfs.encode(key),false);
    }

    public void saveDefaultDynamicData(String data){
        getInstance().saveString("dynamic_data",data);
    }

    public String getDefaultDynamicData(){
        return getInstance().getString("dynamic_data");
    }

    public void dontShowPeopleVoiceGuide(){
        // Stores true, which hasShownPeopleVoiceGuide reads back. Before the first call that read
        // is false.
        saveBoolean("showPeopleVoiceGuide",true);
    }

    public boolean hasShownPeopleVoiceGuide(){
        return getBoolean("showPeopleVoiceGuide");
    }

    // for comment msg unread tip
    public void setupCommentTip(){
        // Each tip trio works the same way: setup stores true, clear stores false, and the check
        // reads false until setup first runs.
        saveBoolean("comment_msg_tip",true);
    }

    public void clearCommentMsgTip(){
        saveBoolean("comment_msg_tip",false);
    }

    public boolean commentHasNewTip(){
        return getBoolean("comment_msg_tip");
    }

    // for zan msg unread tip
    public void setupZanTip(){
        saveBoolean("",true);
    }

    public void clearZanMsgTip(){
        saveBoolean("",false);
    }

    public boolean zanHasNewTip(){
        return getBoolean("");
    }

    // for people voice msg unread tip
    public void setupPeopleVoiceTip(){
        saveBoolean("people_voice_msg_tip",true);
    }

    public void clearPeopleVoiceMsgTip(){
        saveBoolean("people_voice_msg_tip",false);
    }

    public boolean peopleVoiceHasNewTip(){
        return getBoolean("people_voice_msg_tip");
    }
}
