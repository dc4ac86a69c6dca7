/*
 * Text view that opens a link through Router when tapped and can also finish the hosting Activity.
 * The two- and three-argument constructors call init, which reads the link and both flags from XML
 * attributes and installs the click listener. The listener reads the fields at tap time, so
 * changes made through the setters take effect on the next tap.
 */
package cn.fenrator.dcb.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cn.fenrator.dcb.common.R;
import cn.fenrator.dcb.common.utils.StringUtils;

import com.orhanobut.logger.Logger;
import com.rallaria.router.Router;

/**
 * 点击后通过Router跳转到目标链接的文本控件
 */
public class AutoLinkTextView extends TextView {

    //是否关闭当前Activity
    protected boolean autoFinishCurrentActivity;

    //是否自动跳转
    protected boolean autoRedirect;

    //目标链接
    protected String link;


    public AutoLinkTextView(Context context) {
        // Skips init, so no click listener is set and autoRedirect stays false until
        // setAutoRedirect is called.
        super(context);
    }

    protected void init(final Context context, AttributeSet attrs){
        // The indices passed to getBoolean and getString below are the styleable indices into
        // the declared AutoLinkTextView attribute array.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoLinkTextView);

        autoFinishCurrentActivity = typedArray.getBoolean(R.styleable.AutoLinkTextView_autoFinishCurrentActivity, false); //默认不关闭当前Activity
        // Without the attribute, redirecting defaults to on while finishing the Activity defaults
        // to off.
        autoRedirect = typedArray.getBoolean(R.styleable.AutoLinkTextView_autoRedirect, true);
        link = typedArray.getString(R.styleable.AutoLinkTextView_link);
        typedArray.recycle();
        setClickable(true);

        setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                // An empty link only logs a warning; neither the redirect nor the finish happens.
                if(true==StringUtils.isEmpty(AutoLinkTextView.this.link)){
                    Logger.w("AutoLinkTextView的目标链接为空!");
                }
                else {
                    if (autoRedirect) {
                        Router.startActivity(context, AutoLinkTextView.this.link);
                    }
                    // Runs after the redirect and regardless of it, so with autoRedirect off a tap
                    // just closes the Activity; a context that is not an Activity is never
                    // finished.
                    if (autoFinishCurrentActivity && context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
            }
        });
    }


    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }


    public AutoLinkTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }


    public boolean isAutoFinishCurrentActivity() {
        return autoFinishCurrentActivity;
    }

    public void setAutoFinishCurrentActivity(boolean autoFinishCurrentActivity) {
        this.autoFinishCurrentActivity = autoFinishCurrentActivity;
    }

    public boolean isAutoRedirect() {
        return autoRedirect;
    }

    public void setAutoRedirect(boolean autoRedirect) {
        this.autoRedirect = autoRedirect;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
