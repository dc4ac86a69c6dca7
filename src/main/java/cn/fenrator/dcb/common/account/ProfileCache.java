package cn.fenrator.dcb.common.account;

import cn.fenrator.dcb.common.event.RefreshProfileEvent;
import cn.fenrator.dcb.common.model.ProfileResp;
import cn.fenrator.thirdparty.db.DataMap;

import com.alibaba.fastjson.JSON;

import org.greenrobot.eventbus.EventBus;

/** The logged-in user's profile, kept in memory and in DataMap beside AuthManager's token. */
public class ProfileCache {
    private static final String KEY = "profileCache";
    private static final ProfileCache instance = new ProfileCache();
    private ProfileResp profile;

    private ProfileCache() {
    }

    public static ProfileCache getInstance() {
        return instance;
    }

    public synchronized ProfileResp getProfile() {
        if (profile == null) {
            profile = JSON.parseObject(DataMap.get(KEY).getValue(), ProfileResp.class);
            if (profile == null) {
                profile = new ProfileResp();
            }
        }
        return profile;
    }

    /** Stores the profile and tells the screens that show it. */
    public void updateProfile(ProfileResp newProfile) {
        saveProfileSilently(newProfile);
        EventBus.getDefault().post(new RefreshProfileEvent());
    }

    public void setProfile(ProfileResp newProfile) {
        updateProfile(newProfile);
    }

    /** Stores the profile without posting RefreshProfileEvent (used by the screens that reload on it). */
    public synchronized void saveProfileSilently(ProfileResp newProfile) {
        if (newProfile == null) {
            return;
        }
        profile = newProfile;
        DataMap.put(KEY, JSON.toJSONString(newProfile));
    }

    public boolean isAuthorized() {
        return ProfileResp.AUTHSTATUS_REALNAME.equals(getProfile().getAuthStatus());
    }

    public synchronized void reset() {
        profile = new ProfileResp();
        DataMap.removeKey(KEY);
    }
}
