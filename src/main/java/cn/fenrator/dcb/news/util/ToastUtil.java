/*
 * Shows a toast through the Application context held by NewsEngine, choosing its duration from the
 * message length.
 */
package cn.fenrator.dcb.news.util;

import android.support.annotation.StringRes;
import android.widget.Toast;

import cn.fenrator.dcb.news.engine.NewsEngine;

/**
 * 显示吐司
 */
public class ToastUtil
{
    private ToastUtil()
    {
    }

    /**
     * 显示吐司
     */
    public static void show(CharSequence message)
    {
        // Under 10 characters gives a short toast, so a 9-character message is short and a
        // 10-character one is long.
        if (message.length() < 10)
        {
           
            Toast.makeText(NewsEngine.getIntance().getApplication(), message, Toast.LENGTH_SHORT).show();
        }
        else
        {
            Toast.makeText(NewsEngine.getIntance().getApplication(), message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 显示吐司
     */
    public static void show(@StringRes int resId)
    {
        // Resolves the string resource and then goes through the same length rule as the text
        // overload.
        show(NewsEngine.getIntance().getApplication().getString(resId));
    }
}
