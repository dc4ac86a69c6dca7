/*
 * Negative-button handler for the missing-app dialogs: it only dismisses the dialog and reports
 * the click to the analytics helper, which ends the auth flow for that call.
 */
package com.lorlario.kys.client;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class CancelClickListener implements DialogInterface.OnClickListener {

	CancelClickListener(AuthClient client) {
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
	}
}
