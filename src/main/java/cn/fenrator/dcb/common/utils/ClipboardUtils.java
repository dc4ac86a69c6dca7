/*
 * Reads, writes and clears the system clipboard through one ClipboardManager kept in a static
 * field; readClipboard or copyText must fill that field before clearClipboard has any effect.
 * copyText also registers a change listener that sends the first item's text to the caller's
 * ClipboardListener on each clipboard change, until removeListener detaches it.
 */
package cn.fenrator.dcb.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.util.Objects;

/**
 * 粘贴板工具类
 */
public class ClipboardUtils {

    /**
     * The holder class creates the single instance when getInstance is first called.
     */
    private static class SingletonHolder {
        private static ClipboardUtils INSTANCE = new ClipboardUtils();
    }
    private ClipboardUtils() {}
    public static ClipboardUtils getInstance() {
        return ClipboardUtils.SingletonHolder.INSTANCE;
    }

    /**
     * Public and static, so all callers share it; it stays null until readClipboard or copyText
     * runs.
     */
    public static ClipboardManager clipboardManager;
    private ClipboardManager.OnPrimaryClipChangedListener clipboardListener;

    /**
     * Replaces the clip with empty plain text, and does nothing if the manager has not been
     * obtained yet.
     */
    public static void clearClipboard(){
        ClipData data = ClipData.newPlainText(null,"");
        if(clipboardManager != null){
            clipboardManager.setPrimaryClip(data);
        }
    }

    /**
     * 读取粘贴板内容
     */
    public  void readClipboard(Context context, ClipboardListener listener) {
        if (clipboardManager == null ){
            clipboardManager= (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        }

        ClipData clipData = clipboardManager.getPrimaryClip();
        // Stays empty when the clipboard has no clip, no items or no text, so the listener always
        // receives a non-null string; non-text items are coerced to text.
        String str = "";
        if (clipData != null && clipData.getItemCount() > 0) {
            ClipData.Item item = clipData.getItemAt(0);
            if (item != null) {
                CharSequence text = item.coerceToText(context);
                if (text != null) {
                    str = text.toString();
                }
            }
        }
        if (listener != null) {
            listener.clipboard(str);
        }
    }

    public void copyText(Context context, String text, ClipboardListener listener ) {
        // Each call detaches the previous listener first, so only the newest one stays
        // registered and removeListener detaches it.
        removeListener();
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null,text);
        clipboardManager.setPrimaryClip(clip);

        clipboardListener = new ClipboardManager.OnPrimaryClipChangedListener() {
            @Override
            public void onPrimaryClipChanged() {
                if (clipboardManager.hasPrimaryClip()){
                    ClipData data = clipboardManager.getPrimaryClip();
                    if (Objects.requireNonNull(data).getItemCount() > 0){
                        // Unlike readClipboard, this uses getText, so items without text are
                        // skipped instead of coerced.
                        CharSequence clipText = clipboardManager.getPrimaryClip().getItemAt(0).getText();
                        if (listener != null && clipText !=null) {
                            listener.clipboard(clipText.toString());
                        }
                    }
                }
            }
        };
        clipboardManager.addPrimaryClipChangedListener(clipboardListener);
    }

    public void removeListener(){
        if (clipboardManager != null && clipboardListener != null) {
            clipboardManager.removePrimaryClipChangedListener(clipboardListener);
        }
    }


    public interface ClipboardListener {
        void clipboard(String str);
    }
}
