/*
 * Shows a permission list with two row kinds, chosen by each entry's type. Type 2 builds revoke
 * rows, and every other type builds setting rows that show whether the permission is granted. Taps
 * on either row's parent layout go through this adapter's onClick: revoke taps are forwarded to
 * the listener passed in, and setting taps open the system details page for this app. Grant status
 * is read during binding, so it only refreshes when rows are rebound.
 */
package cn.fenrator.dcb.adapter.user;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.PermissionChecker;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.model.UserPermission;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class UserPermissionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {


    @SuppressWarnings("unused")
    static class SettingViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout parentLayout;

        private TextView titleView;

        private TextView subtitleView;
        private TextView actionView;

        public SettingViewHolder(@NonNull View itemView) {
            super(itemView);

            parentLayout = itemView.findViewById(R.id.permission_setting_parent);
            titleView = itemView.findViewById(R.id.permission_setting_title);
            actionView = itemView.findViewById(R.id.permission_setting_btn);
            subtitleView = itemView.findViewById(R.id.permission_setting_subtitle);
        }
    }

    @SuppressWarnings("unused")
    static class RevokeViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout parentLayout;

        private TextView titleView;

        private TextView subtitleView;

        public RevokeViewHolder(@NonNull View itemView) {
            super(itemView);

            parentLayout = itemView.findViewById(R.id.permission_revoke_parent);
            titleView = itemView.findViewById(R.id.permission_revoke_title);
            subtitleView = itemView.findViewById(R.id.permission_revoke_subtitle);
        }
    }

    /**
     * The list is kept as passed in, so later changes by the caller are visible here once rows are
     * rebound.
     */
    private List<UserPermission> permissions;
    private Context context;
    private View.OnClickListener clickListener;


    public UserPermissionAdapter(List<UserPermission> list, Context context, View.OnClickListener clickListener) {

        this.permissions = list;
        this.context = context;
        this.clickListener = clickListener;
    }

    /**
     * The parameter is a single permission name. If the package lookup fails, the target SDK is
     * assumed to be M. Below M this always returns true. On M and above, an app targeting M or
     * later uses Context.checkSelfPermission, and an older target uses PermissionChecker, which
     * also accounts for app-op state.
     */
    public boolean hasPermission(String permission) {
        int targetSDKVersion;
        try {
            final PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            targetSDKVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            targetSDKVersion = Build.VERSION_CODES.M;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (targetSDKVersion >= Build.VERSION_CODES.M) {
                // targetSdkVersion >= Android M, we can
                // use Context#checkSelfPermission
                return context.checkSelfPermission(permission)
                        == PackageManager.PERMISSION_GRANTED;
            } else {
                // targetSdkVersion < Android M, we have to use PermissionChecker
                return PermissionChecker.checkSelfPermission(context, permission)
                        == PermissionChecker.PERMISSION_GRANTED;
            }
        } else {
            return true;
        }


    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return permissions == null ? 0 : permissions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The 1 returned for a null list is never used, because a null list reports zero rows and
        // so no positions are requested.
        return permissions == null ? 1 : permissions.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof SettingViewHolder) {
            SettingViewHolder settingHolder = (SettingViewHolder) holder;
            settingHolder.titleView.setText(permissions.get(position).getTitle());
            settingHolder.subtitleView.setText(permissions.get(position).getSubTitle());
            // The adapter is the listener for every row; onClick tells the row kinds apart by the
            // parent layout ids.
            settingHolder.parentLayout.setOnClickListener(this);

            // A granted permission shows "已允许" in #999999, and an ungranted one shows "去设置" in
            // #467EEA.
            if (hasPermission(permissions.get(position).getmPermissions())) {
                settingHolder.actionView.setText("已允许");
                settingHolder.actionView.setTextColor(Color.parseColor("#999999"));
            } else {
                settingHolder.actionView.setText("去设置");
                settingHolder.actionView.setTextColor(Color.parseColor("#467EEA"));
            }
            // The row at index 5 has its status overwritten by the notification-enabled state,
            // whatever permission string it holds. This relies on the list placing that entry
            // sixth. If the check throws, the earlier hasPermission result stays.
            if (position == 5) { // 判断是否有推送权限
                try {
                    if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                        settingHolder.actionView.setText("已允许");
                        settingHolder.actionView.setTextColor(Color.parseColor("#999999"));
                    } else {
                        settingHolder.actionView.setText("去设置");
                        settingHolder.actionView.setTextColor(Color.parseColor("#467EEA"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        } else if (holder instanceof RevokeViewHolder) {
            RevokeViewHolder revokeHolder = (RevokeViewHolder) holder;
            revokeHolder.titleView.setText(permissions.get(position).getTitle());
            revokeHolder.subtitleView.setText(permissions.get(position).getSubTitle());
            revokeHolder.parentLayout.setOnClickListener(this);
        }

    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            // Revoke taps are handled entirely by the listener given to the constructor.
            case R.id.permission_revoke_parent:
                clickListener.onClick(v);
                break;
            case R.id.permission_setting_parent:
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Builds a URI in the form "package:" followed by this app's package name, which
                // the details-settings action uses to pick the app.
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                intent.setData(uri);
                context.startActivity(intent);
                break;
        }

        // Runs after dispatch for every tap, including ids that match neither case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Only view type 2 creates a revoke row; every other type, including the 1 returned for a
        // null list, creates a setting row.
        if (viewType == 2) {
            return new RevokeViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_permission_revoke_item, parent, false));
        } else {
            return new SettingViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_permission_setting_item, parent, false));
        }
    }
}
