/*
 * A custom ShareSDK platform with a fixed display name; its authorisation check returns false in
 * every case.
 */
package cn.fenrator.dcb.share.favourite;

import android.content.Context;

import cn.sharesdk.framework.CustomPlatform;

public class FavouritePlatform extends CustomPlatform {

    public FavouritePlatform(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return "收藏";
    }

    @Override
    protected boolean checkAuthorize(int i, Object object) {
        return false;
    }
}
