/*
 * Shows an AlertDialog announcing an update, with its log rendered from HTML, and starts
 * DownloadService with the apk url when the update button is tapped. A forced update has no later
 * button and cannot be cancelled by back or an outside tap. It also swaps the positive button's
 * listener, so the dialog stays up after the tap.
 */
package cn.fenrator.dcb.common.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.view.View;

/** Tells of a new version (its log as html); "立即更新" downloads it with DownloadService; a forced update cannot be put off. */
public class UpdateDialog {
    public static void show(final Context context, String title, String log, final String apkUrl, boolean forcible) {
        // A null log becomes an empty message instead of being passed to Html.fromHtml.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(Html.fromHtml(log == null ? "" : log))
                .setCancelable(!forcible)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(context, apkUrl);
                    }
                });
        // Only an optional update gets the second button; its null listener just closes the
        // dialog.
        if (!forcible) {
            builder.setNegativeButton("以后再说", null);
        }
        AlertDialog shown = builder.show();
        // The button exists only after show, so the listener swap must come after it.
        if (forcible) {
            // The tap starts the download and leaves the dialog open.
            shown.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    download(context, apkUrl);
                }
            });
        }
    }

    private static void download(Context context, String apkUrl) {
        // The service is started with the apk url under the extra key "url".
        Intent intent = new Intent(context.getApplicationContext(), DownloadService.class);
        intent.putExtra("url", apkUrl);
        context.startService(intent);
    }
}
