/*
 * Covers both outcomes of the document picker that the reader opens when it is created. A picked
 * document is forwarded to a viewer and also set as the reader's result; a cancelled pick closes
 * the reader. Results are delivered with receiveResult against the very intent the reader started
 * for a result, so the request code matches.
 */
package cn.fenrator.dcb.activity.commonlity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cn.fenrator.dcb.activity.user.UserSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The office reader (/dcb/OfficeReader) lets the user pick a document and shows it in the phone's reader. */
@RunWith(RobolectricTestRunner.class)
public class OfficeReaderActivityTest {

    @Test
    public void aPickedDocumentOpensInTheReaderAndGoesBackAsTheResult() throws Exception {
        UserSteps.start();
        OfficeReaderActivity reader = Robolectric.buildActivity(OfficeReaderActivity.class).setup().get();
        // The picker is started during setup, so the for-result queue already holds it.
        ShadowActivity.IntentForResult pick = shadowOf(reader).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        // The chosen URI must reach both the viewer intent and the result unchanged.
        Uri doc = Uri.parse("content://downloads/public_downloads/42");
        shadowOf(reader).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(doc));

        Intent shown = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, shown.getAction());
        assertEquals(doc, shown.getData());
        assertEquals(doc, shadowOf(reader).getResultIntent().getData());
        assertTrue(reader.isFinishing());
    }

    @Test
    public void aCancelledPickClosesTheReaderWithoutResult() throws Exception {
        UserSteps.start();
        OfficeReaderActivity reader = Robolectric.buildActivity(OfficeReaderActivity.class).setup().get();

        // A null data intent, as a cancelled pick returns, must not stop the reader from closing.
        shadowOf(reader).receiveResult(shadowOf(reader).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);

        assertTrue(reader.isFinishing());
        // RESULT_CANCELED is also an activity's default result code, so this holds whether the
        // reader sets it or leaves it.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(reader).getResultCode());
    }
}
