// Stand-in for AndPermission (com.yanzhenjie.permission, not served; the app calls it by obfuscated names): permission names as text.
package com.yanzhenjie.permission;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    public static List<String> a(Context context, List<String> permissions) {
        List<String> names = new ArrayList<>();
        for (String permission : permissions) names.add(permission.substring(permission.lastIndexOf('.') + 1));
        return names;
    }
}
