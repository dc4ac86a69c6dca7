/*
 * Detects the soft keyboard by checking the decor view's visible display frame on every global
 * layout pass. The first pass records a baseline height. Later, a shrink or growth of more than
 * 200 px is reported to the listener as shown or hidden with the pixel difference, and the new
 * height becomes the baseline.
 */
package cn.fenrator.dcb.common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardHeightObserver {

    private KeyboardListener listener;
    private View rootView;
    /**
     * Zero means no baseline yet. Changes of 200 px or less leave the baseline unchanged, so
     * several small steps are measured against it and can add up to a report.
     */
    int lastHeight;

    public KeyboardHeightObserver(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        //通过观察某个view树种布局的变化去观测键盘的弹出
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int displayHeight = r.height();
                System.out.println("" + displayHeight);

                //判断view树中布局的变化，通过变化的大小来判断键盘是否显示
                if (lastHeight == 0){
                    lastHeight = displayHeight;
                }else if (lastHeight == displayHeight){
                    return;
                }else if (lastHeight -  displayHeight > 200){
                    //键盘显示
                    if (listener !=null){
                        // For example, a visible height shrinking from 1920 px to 1100 px reports
                        // 820.
                        listener.onKeyboardShown(lastHeight - displayHeight);
                    }
                    lastHeight = displayHeight;
                    return;
                }else if (displayHeight - lastHeight > 200){
                    //键盘隐藏
                    if (listener !=null){
                        listener.onKeyboardHidden(displayHeight - lastHeight);
                    }
                    lastHeight = displayHeight;
                }
            }
        });
    }

    /**
     * Nothing keeps a reference to the observer except the layout listener it registers, and that
     * listener is never removed, so it stays active for the life of the view tree.
     */
    public static void attach(Activity activity,KeyboardListener listener){
        //利用构造函数来调用上面的观测键盘的弹出
        new KeyboardHeightObserver(activity).setListener(listener);
    }


    private void setListener(KeyboardListener listener){
        //设置键盘监听
        this.listener = listener;
    }

    public interface KeyboardListener{

        //键盘弹出回调函数
        void onKeyboardShown(int heightPX);

        //键盘关闭回调函数
        void onKeyboardHidden(int heightPX);
    }
}
