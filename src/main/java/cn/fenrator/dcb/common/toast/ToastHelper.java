/*
 * Shows a custom toast whose layout carries a title, a content line and an icon that Glide loads
 * from the given URL. Only one toast is tracked, in a static field, and each call cancels it
 * before building and showing a new one, so rapid calls replace each other instead of queueing.
 * Position comes from the static gravity and offsets, which stay at center with zero offset
 * because nothing here changes them.
 */
package cn.fenrator.dcb.common.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.fenrator.dcb.common.R;

import com.bumptech.glide.Glide;

public class ToastHelper {
    private static Toast currentToast;

    //Toast显示的位置
    private static int gravity = Gravity.CENTER;

    //设置X轴偏移量
    private static int xOffset = 0;

    //设置Y轴偏移量
    private static int yOffset = 0;

    public static void show(Context context, String title, String content, String iconUrl) {
        //Toast布局
        View view = LayoutInflater.from(context).inflate(cn.fenrator.dcb.common.R.layout.toast_view, null);

        TextView txTitle = view.findViewById(R.id.txTitle);
        txTitle.setText(title);

        TextView txContent = view.findViewById(R.id.txContent);
        txContent.setText(content);

        ImageView iconContent = view.findViewById(R.id.iconContent);
        Glide.with(context).load(iconUrl).into(iconContent);


        //取消上一个Toast的显示
        if (currentToast != null) {
            currentToast.cancel();
        }

        // A new Toast is built on every call rather than reusing the cancelled one.
        currentToast = new Toast(context);
        //设置toast显示的位置
        currentToast.setGravity(gravity,
                xOffset, yOffset);

        currentToast.setDuration(Toast.LENGTH_SHORT);
        currentToast.setView(view);
        //显示
        currentToast.show();
    }

}
