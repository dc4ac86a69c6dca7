// Stand-in for the ESSC SDK's map helper (not in the tree): opens the address in the AMap or Baidu Map app.
package hc.mhis.paic.com.essclibrary.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class MapUtil {
    public static void openGaoDeMap(String address, Activity activity) {
        open(activity, "androidamap://keywordNavi?sourceApplication=" + activity.getPackageName()
                + "&keyword=" + Uri.encode(address) + "&style=2", "高德地图");
    }

    public static void openBaiDuMap(String address, Activity activity) {
        open(activity, "baidumap://map/geocoder?src=" + activity.getPackageName()
                + "&address=" + Uri.encode(address), "百度地图");
    }

    private static void open(Activity activity, String uri, String name) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "请先安装" + name, Toast.LENGTH_SHORT).show();
        }
    }
}
