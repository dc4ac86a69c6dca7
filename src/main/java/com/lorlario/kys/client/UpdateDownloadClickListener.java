/*
 * Positive-button handler for openAuthActivity's missing-app dialog: like
 * AppDownloadClickListener, it dismisses the dialog, opens the same download address with a VIEW
 * intent from the client's activity, and then reports the click.
 */
package com.lorlario.kys.client;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class UpdateDownloadClickListener implements DialogInterface.OnClickListener {

	private AuthClient client;

	UpdateDownloadClickListener(AuthClient client) {
		this.client = client;
	}

	@Override
	@SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
		
		dialog.dismiss();
		
		
		Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse("http://8082.lorlario.gov.cn/updateapk/lorlario.apk");
        intent.setData(content_url);
        // client.activity was non-null when the dialog was built, because openAuthActivity returns
        // earlier when it is null.
        client.activity.startActivity(intent);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);

		
	}
}
