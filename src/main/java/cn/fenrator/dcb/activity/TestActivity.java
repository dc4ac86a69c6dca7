/*
 * A test screen with two tap actions and two pagers. Tapping the token view builds a request map
 * with the app id, app credentials, host, content path, timestamp and current authorization. That
 * map is serialized, encrypted with the session AES key and logged, and then an RSA verify runs on
 * fixed inputs and its result is printed. Tapping the location view reads the last cached GPS fix,
 * converts it with wgs84ToBd09, reverse geocodes it and logs all three. initEventAndData sets up
 * the grid pager with empty item hooks and gives the ViewPager2 a ten-page adapter.
 */
package cn.fenrator.dcb.activity;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.common.account.AuthManager;
import cn.fenrator.dcb.common.account.GpsLocator;
import cn.fenrator.dcb.common.utils.StatusBarUtil;
import cn.fenrator.dcb.common.utils.encrypt.CryptoUtils;
import cn.fenrator.dcb.crypto.RsaUtils2;
import cn.fenrator.dcb.ui.commonlity.BaseBindActivity;
import cn.fenrator.dcb.utils.crypto.DataTranforms;
import cn.fenrator.dcb.utils.crypto.JsonUtils;
import cn.fenrator.dcb.widget.viewpage.GridViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.BarUtils;

import org.aspectj.runtime.reflect.Factory;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

@Route(path = "/dcb/testActivity")
public class TestActivity extends BaseBindActivity {


    @BindView(R.id.gridviewpager)
    GridViewPager gridviewpager;
    @BindView(R.id.tv_h5token)
    TextView tv_h5token;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager2;

    /**
     * The binding sends clicks on both ids to this method, and the view id chooses the action.
     */
    @OnClick({R.id.tv_location, R.id.tv_h5token})
    public void clcickl(View view) {
        switch (view.getId()) {
            case R.id.tv_h5token:
                //获取h5的token

                Map<String, String> requesMap = new HashMap<>();
                requesMap.put("appId", DataTranforms.getAppId());
                requesMap.put("appSecret", CryptoUtils.thirdValue);
                requesMap.put("host", "h5p-gw.example");
                requesMap.put("contentPath", "app/duoduo-mall/#/topic/index");
                requesMap.put("timeStamp", String.valueOf(System.currentTimeMillis()));
                requesMap.put("authorization", AuthManager.getInstance().getAuthToken().getAuthorization());
                String aesKey = AuthManager.getInstance().getAesKey();
                String requestJson = JsonUtils.toJson(requesMap);
                // The map is serialized to JSON first and then encrypted with the AES key from
                // AuthManager; only the encrypted text is logged.
                String postData = CryptoUtils.encryptSafely(requestJson, aesKey);
                LogUtils.d("DATA====" + postData);


                try {
                    // Checks a fixed signature against a fixed message and key; any exception is
                    // reported through Statistics and printed, and the click still finishes
                    // normally.
                    boolean result = RsaUtils2.verify("X-Ca-Nonce=nonce&request=120938098&timestamp=1669106828000","MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJTTp9sjkPejtUEOhCW8R+i+pMiDtsbx4imfVUGmqHje1qlXuMhwLNDOIpmjNTfrsSX/mtysE+Y76wiJg66IpkECAwEAAQ==","FsLA0MzC6lC7k6a0Rz4vq+UP4Yjaz5zAAEjxRZNQyZ+7dfcRFaUGezUrzIlzEdWTRTIMQB6y5C8OX1Ozip1B1w==");
                    System.out.println("验签的结果"+result);
                } catch (Exception e) {
                    JoinPoint joinPoint = Factory.makeJP(tokenStaticPart, this, e);
                    Statistics.aspectOf().anyFuncThrows(joinPoint);
                    e.printStackTrace();
                }

                break;

            case R.id.tv_location:
                // 获取缓存的GPS信息
                Location lastLocation = GpsLocator.getInstance(this).getLastLocation();
                // With no cached fix, the handler returns without logging anything.
                if (lastLocation == null) return;
                //WGS转百度
                double[] bdLatLon = GpsLocator.wgs84ToBd09(lastLocation.getLatitude(), lastLocation.getLongitude());

                StringBuffer ss = new StringBuffer();
                ss.append("---" + "度" + bdLatLon[0] + "----" + bdLatLon[1]);
                ss.append("纬度" + lastLocation.getLatitude() + "经度" + lastLocation.getLongitude());
                // The address list is joined into the string through its toString, so a null
                // result shows up as the text null.
                ss.append("城市" + reverseGeocode(lastLocation));
                LogUtils.iTag("location", ss.toString());
                break;
        }
    }

    // 逆地址解析
    private List<Address> reverseGeocode(Location location) {
        // Stays null when the location is null or the geocoder throws, so callers get null, not an
        // empty list, on failure.
        List<Address> addressList = null;
        if (location != null) {
            try {
                Geocoder geocoder = new Geocoder(this, Locale.getDefault());
                // Asks for at most one address in the device's default locale; the call runs
                // synchronously on the calling thread, here the click handler's.
                addressList = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            } catch (Exception e) {
                JoinPoint joinPoint = Factory.makeJP(reverseGeocodeStaticPart, this, e);
                cn.fenrator.dcb.Statistics.aspectOf().anyFuncThrows(joinPoint);
                e.printStackTrace();
            }
        }
        return addressList;


    }


    /**
     * Join-point descriptors for the two catch blocks; the static block builds them before any
     * click can use them.
     */
    private static JoinPoint.StaticPart tokenStaticPart;
    private static JoinPoint.StaticPart reverseGeocodeStaticPart;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("TestActivity.java", TestActivity.class);
        tokenStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 171);
        reverseGeocodeStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 191);
    }


    @Override
    protected int getLayoutId() {
        StatusBarUtil.setTranslucentStatus(this);
        return R.layout.activity_test;
    }

    @Override
    protected void initEventAndData() {
        BarUtils.setStatusBarLightMode(this, true);
        // Page size 25, one row, no padding; the item loader and the click listener below do
        // nothing, so show() lays out a grid with nothing bound.
        gridviewpager.setPageSize(25);
        gridviewpager.setPagePadding(0);
        gridviewpager.setRowCount(1);
        gridviewpager.setTextSize(12);
        gridviewpager.setImageTextLoader(new GridViewPager.ImageTextLoader() {
            @Override
            public void bindItem(LinearLayout lP, ImageView ivCoverImg, TextView tvName, TextView tvCountTip, int position) {
            }
        });
        gridviewpager.setOnItemClickListener(new GridViewPager.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {

            }
        });
        gridviewpager.show();


        viewPager2 = findViewById(R.id.viewPager);
        // The adapter is given the base context, which it uses to inflate each page.
        viewPager2.setAdapter(new PagerAdapter(getBaseContext()));


    }


    private class PagerAdapter extends RecyclerView.Adapter<PagerAdapter.Holder> {
        private Context context;

        public PagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // Page titles count from 1: position 0 shows ViewPager_1 and position 9 shows
            // ViewPager_10.
            holder.titleText.setText("ViewPager_" + (position + 1));
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View gridPagerView = LayoutInflater.from(context).inflate(R.layout.gridpager_item, viewGroup, false);
            // MATCH_PARENT on both sides, which ViewPager2 requires of its pages.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            gridPagerView.setLayoutParams(layoutParams);
            return new Holder(gridPagerView);
        }

        @Override
        public int getItemCount() {
            // A fixed count of ten pages.
            return 10;
        }

        public class Holder extends RecyclerView.ViewHolder {
            private TextView titleText;

            public Holder(@NonNull View itemView) {
                super(itemView);
                // The title view is found by the home_top_fix_tag id inside the gridpager_item
                // layout.
                titleText = itemView.findViewById(R.id.home_top_fix_tag);
            }
        }
    }


}
