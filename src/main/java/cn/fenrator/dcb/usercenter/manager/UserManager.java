package cn.fenrator.dcb.usercenter.manager;

import cn.fenrator.dcb.usercenter.vo.ProfileResp;

/**
 * Keeps the signed-in user's profile in memory; cleared when another user signs in.
 */
public class UserManager {
    private static final UserManager instance = new UserManager();
    private ProfileResp profileResp;

    public static UserManager getInstance() {
        return instance;
    }

    public ProfileResp getProfileResp() {
        return profileResp;
    }

    public void setProfileResp(ProfileResp profileResp) {
        this.profileResp = profileResp;
    }

    public void clearProfile() {
        profileResp = null;
    }
}
