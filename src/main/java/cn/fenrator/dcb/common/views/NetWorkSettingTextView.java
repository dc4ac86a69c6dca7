/*
 * Text view that is its own click listener: a tap opens the system Wi-Fi settings screen.
 */
package cn.fenrator.dcb.common.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class NetWorkSettingTextView extends AppCompatTextView implements View.OnClickListener {
    public NetWorkSettingTextView(Context context) {
        this(context, null);
    }

    public NetWorkSettingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetWorkSettingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Because the view registers itself here, a later setOnClickListener from outside replaces
        // this behaviour.
        setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        Context context = getContext();
        if (context == null) return;
        Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
        // The intent carries no new-task flag, so this relies on the view's context being able to
        // start activities directly.
        context.startActivity(intent);
    }

}
