/*
 * Wraps a WebActivity as a JsBridge.Host so bridge code can reach it.
 */
package app.payweb;

import com.welmelia.dcpaysdk.ui.WebActivity;

import app.web.bridge.JsBridge;

public class ActivityHolder implements JsBridge.Host
{
    public final WebActivity activity;

    public ActivityHolder(final WebActivity activity)
    {
        this.activity = activity;
    }
}
