/*
 * Singleton holding login state: the auth token stored as JSON under "authToken718", an AES key
 * under "authAeskey", and an RSA private key extracted from an encrypted blob under
 * "publicEncodeKey". The token is read once, when the eagerly built instance is constructed. From
 * then on updateAuthToken writes storage, then memory, then posts FinishedRefreshTokenEvent.
 * Logout clears storage, installs an empty token, blanks the AES key, resets ProfileCache and
 * posts LogoutEvent.
 */
package cn.fenrator.dcb.common.account;

import android.text.TextUtils;

import cn.fenrator.dcb.common.event.FinishedRefreshTokenEvent;
import cn.fenrator.dcb.common.event.LogoutEvent;
import cn.fenrator.dcb.common.model.AuthToken;
import cn.fenrator.dcb.common.model.ProfileResp;
import cn.fenrator.dcb.common.utils.encrypt.CryptoUtils;
import cn.fenrator.thirdparty.db.DataMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.greenrobot.eventbus.EventBus;

/**
 * 鉴权管理器, 处理 token 登录等一些列问题
 */
public class AuthManager {

    /**
     * Static caches filled lazily by getPublicEncodeKey and getRsaPrivateKey; logout does not
     * reset either of them.
     */
    public static   String                       publicKeyCache  = "";
    public static   String                       privateKeyCache = "";
    private static  AuthManager                  instance        = new AuthManager();
    private         AuthToken                    authToken;
    private         String                       aesKey          = "";
    public static int sessionFlag = 0;
    private AuthManager() {
        String key =  CryptoUtils.defaultKey;
        // When the stored value is missing or parses to null, an empty token is used, so authToken
        // is never null within this class.
        authToken = JSON.parseObject(DataMap.get("authToken718").getValue(), AuthToken.class);
        if (authToken == null) {
            authToken = new AuthToken();
        }
    }

    private void clearStoredAuth() {
        DataMap.removeKey("authToken718");
        DataMap.removeKey("authAeskey");
    }

    public static AuthManager getInstance() {
        return instance;
    }

    public String getAesKey() {
        // An empty result is not remembered as loaded, so an empty stored key is read again on
        // every call.
        if (TextUtils.isEmpty(aesKey)) {
            aesKey = DataMap.get("authAeskey").getValue();
        }
        return aesKey;
    }
    public AuthToken getAuthToken() {
        return authToken;
    }

    public String getRsaPrivateKey() {
        // Decryption runs only while the cache is empty and an encoded key exists; otherwise the
        // cached value, possibly empty, is returned.
        if (TextUtils.isEmpty(privateKeyCache) && !TextUtils.isEmpty(getPublicEncodeKey())) {
            String decryptedJson = CryptoUtils.decryptSafely(getPublicEncodeKey(), CryptoUtils.decryptKey);
            // An empty decrypt result returns "" without caching, so the next call tries again.
            if(TextUtils.isEmpty(decryptedJson))
                return "";
            try {
                JSONObject jsonObject = JSONObject.parseObject(decryptedJson);
                privateKeyCache = jsonObject.getString("appRsaPrivateKey");
            } catch (Exception e) {
                // A parse failure likewise leaves privateKeyCache empty and returns "".
                return  "";
            }

        }
        return privateKeyCache;
    }

    public String getPublicEncodeKey() {
        if (TextUtils.isEmpty(publicKeyCache)) {
            publicKeyCache = DataMap.get("publicEncodeKey").getValue();
        }
        return publicKeyCache;
    }

    public ProfileResp getProfile() {
        return ProfileCache.getInstance().getProfile();
    }

    public boolean hasBoundPhone() {
        String phone = getProfile().getPhone();
        return !TextUtils.isEmpty(phone);
    }

    /**
     * 退出登录的逻辑
     */
    public void logout() {
        // Storage is cleared first, but updateAuthToken then writes the empty token back under
        // "authToken718" and posts FinishedRefreshTokenEvent before LogoutEvent. The empty token
        // also inherits the old phone number.
        clearStoredAuth();
        updateAuthToken(new AuthToken());
        aesKey = "";
        CryptoUtils.cachedId = "";
        // Persists an empty string under "authAeskey", which was just removed.
        setAesKey("");
        ProfileCache.getInstance().reset();
        EventBus.getDefault().post(new LogoutEvent());
    }

    /**
     * 更新 token, 每次刷新 token 时需要调用
     */
    public void updateAuthToken(AuthToken newToken) {
        if (null == newToken) {
            return;
        }
        // The phone number always comes from the current token, replacing whatever the new token
        // carried.
        newToken.setPhoneNum(authToken.getPhoneNum());
        // Storage is written before the field swap and the event, so listeners reading either one
        // see the new token.
        DataMap.put("authToken718", JSON.toJSONString(newToken));
        this.authToken = newToken;
        EventBus.getDefault().post(new FinishedRefreshTokenEvent());
    }

    public void setAesKey(String aesKey) {
        this.aesKey = aesKey;
        DataMap.put("authAeskey", aesKey);
    }
}
