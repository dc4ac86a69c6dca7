/*
 * Persists per-account fingerprint login state as string entries in DataMap. Each entry is keyed
 * by the account plus a fixed suffix such as "data", "_ivtoken" or "_fingerprintstatus", and the
 * bare account key holds the cipher IV. A lazily created singleton routes every read and write
 * through getDataValue and put, and the static account and accountValue fields carry the current
 * account between callers. A lockout timestamp drives a cooling check. A JSON set of enabled
 * accounts lets clearFingerprintData wipe each account's entries and reset the "createkey" flag,
 * so that the key store's ensureKey generates a new key.
 */
package cn.fenrator.dcb.activity.fingerprint.auth;

import android.text.TextUtils;

import cn.fenrator.thirdparty.db.DataMap;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class FingerprintData {
    private static FingerprintData instance = null;
    /**
     * Current account, used by the helper as the key prefix for every entry it stores or looks up;
     * it must be set before authentication starts.
     */
    public static String account = "";
    /**
     * Plain value that encrypt-mode authentication encrypts for account; when it is empty the
     * helper reports failure and stores nothing.
     */
    public static String accountValue = "";

    public static FingerprintData getInstance() {
        if (instance == null) {
            synchronized (FingerprintData.class) {
                if (instance == null) {
                    instance = new FingerprintData();
                }
            }
        }
        return instance;
    }

    public String getFingerprintData(String key){
        // Holds the Base64 ciphertext written after encrypt-mode authentication; for account "a"
        // the entry key is "adata".
        return getInstance().getDataValue(key + "data");
    }

    public void setFingerprintData(String key ,String fingerprintData){
        getInstance().put(key + "data",fingerprintData);
    }

    public void setLoginCodePastDue(String key ,String status){
        getInstance().put(key + "_login_code_past_due",status);
    }

    public boolean isLoginCodePastDue(String key){
        // Only the exact string "true" counts as past due; any other stored value, including an
        // empty one, reads as false.
        return "true".equals(getInstance().getDataValue(key + "_login_code_past_due"));
    }

    public void setIvAndToken(String key, String iv,String token){
        // The IV goes under the bare key and the check value under key + "_ivtoken", and getIv and
        // getIvToken read them back, so both sides must use the same key.
        getInstance().put(key + "",iv);
        getInstance().put(key + "_ivtoken",token);
    }

    public void setEncryptedFingerprint(String key ,String encryptedToken){
        getInstance().put(key + "_fingerprint",encryptedToken);
    }

    public String getEncryptedFingerprint(String key){
        getInstance().getDataValue(key + "_fingerprint");
        // Returns what setEncryptedFingerprint stored; the helper hands this to its callback after
        // a successful decrypt.
        return getInstance().getDataValue(key + "_fingerprint");
    }

    public String getIv(String key){
        return getInstance().getDataValue(key + "");
    }

    public String getIvToken(String key){
        return getInstance().getDataValue(key + "_ivtoken");
    }

    /**
     * 是否处于冷却中
     */
    public boolean isCooling(){
        // Holds the millisecond timestamp the helper writes on a lockout error.
        String resultString = getInstance().getDataValue("fingerprint_cooling");
        if(!TextUtils.isEmpty(resultString)){
            long time = 0;
            try {
                 time = Long.parseLong(resultString);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                // An unparseable timestamp is erased and treated as not cooling.
                getInstance().put("fingerprint_cooling","");
                return false;
            }
            long currentTime = System.currentTimeMillis();
            // The window is 65000 ms from the lockout: a timestamp stored 30000 ms ago gives 30000
            // < 65000 and true, while one stored 70000 ms ago falls through and the entry is
            // cleared.
            if((currentTime - time) < 65000){
                return true;
            }else{
                //持久化清空
                getInstance().put("fingerprint_cooling","");
                return false;
            }
        }else{
            return false;
        }
    }

    /**
     * 首次调用时记录标记; 仅首次且尚未开通指纹时返回 true.
     */
    public boolean isFirstPrompt(String key){
        boolean firstIn = false;
        String isfirst = getInstance().getDataValue(key + "_isjump");

        // An empty flag means this account has never been asked; the flag is set at once, so every
        // later call returns false even if fingerprint login stays off.
        if(TextUtils.isEmpty(isfirst)){
            getInstance().put(key + "_isjump","true");
            firstIn = true;
        }

        if(firstIn){
            // Even a first call returns false when the account already has fingerprint login
            // enabled.
            firstIn = !getInstance().isFingerprintEnabled(key);
        }
        return firstIn;
    }

    public boolean isFingerprintEnabled(String key){
        return "true".equals(getInstance().getDataValue(key + "_fingerprintstatus"));
    }

    public String getDataValue(String key)
    {
        return DataMap.get(key).getValue();
    }

    public void put(String key, String value)
    {
        DataMap.put(key, value);
    }

    public void setFingerprintEnabled(String key ,boolean status){
        // Stored as the strings "true" or "false"; isFingerprintEnabled accepts only "true".
        if(status){
            getInstance().put(key + "_fingerprintstatus","true");
        }else{
            getInstance().put(key + "_fingerprintstatus","false");
        }

    }

    public void addOpenedAccount(String account){
        // The list is a JSON array of account strings read into a set, so adding the same account
        // twice leaves it unchanged.
        String alllist = getInstance().getDataValue("fingerintopensuccesslist");
        if (!TextUtils.isEmpty(alllist)) {
            LogUtils.dTag("", "上次成功开通指纹全部列表为: " + alllist);

            if(alllist != null){
                try {
                    Gson gson = new Gson();

                    // The stored list is parsed, the account is added and the whole set is written
                    // back; a parse failure leaves the stored list as it was.
                    Set<String> accountSet = gson.fromJson(alllist, new TypeToken<HashSet<String>>(){}.getType());
                    String list = "" + Arrays.toString(accountSet.toArray());

                    accountSet.add(account);

                    String result = gson.toJson(accountSet);

                    LogUtils.dTag("", "" + result);
                    getInstance().put("fingerintopensuccesslist",result);

                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.dTag("", "");
                }

            }

        }else {
            // With no stored list, a one-element set is written, for example ["a"] for account
            // "a".
            Gson gson = new Gson();
            Set<String> accountSet = new HashSet<>();

            accountSet.add(account);

            String result = gson.toJson(accountSet);

            LogUtils.dTag("", "第一次数据为: " + result);
            getInstance().put("fingerintopensuccesslist", result);
        }
    }

    public void clearFingerprintData(){
        String alllist = getInstance().getDataValue("fingerintopensuccesslist");
        if (!TextUtils.isEmpty(alllist)) {
            LogUtils.dTag("", "上次全部列表为: " + alllist);

            try {
                if(alllist != null){
                    Gson gson = new Gson();

                    Set<String> accountSet = gson.fromJson(alllist, new TypeToken<HashSet<String>>() {
                    }.getType());

                    // For each listed account, the ciphertext, IV, enabled status and an
                    // account-prefixed list entry are reset to empty strings.
                    for (String item : accountSet) {
                        getInstance().put(item + "data", "");
                        getInstance().put(item + "", "");
                        getInstance().put(item + "_fingerprintstatus", "");
                        getInstance().put(item + "fingerintopensuccesslist", "");
                    }
                }
                // Setting "createkey" to "false" makes the key store's ensureKey generate a key on
                // its next call; the else branch does the same when no account was ever enabled.
                getInstance().put("createkey","false");
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.dTag("", "");
            }

        }else {
            LogUtils.dTag("", "没有成功开通指纹的账户");
            getInstance().put("createkey","false");
        }
    }

}
