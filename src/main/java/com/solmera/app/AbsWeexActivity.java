/*
 * A base activity that owns one WXSDKInstance for its life. onCreate builds the instance and
 * registers this activity as its render listener, setPageUrl stores a url and renders it, and each
 * view the instance creates replaces the contents of containerView. Subclasses set containerView
 * themselves; initViews runs after every setContentView, and while containerView is null a
 * rendered view is not shown. onDestroy and recreateInstance release the instance through
 * onActivityDestroy.
 */
package com.solmera.app;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;
import cn.fenrator.dcb.common.zip.ZipEvent;

import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;

/** Base of the Weex page screen: owns the page instance, renders the page url into containerView. */
public abstract class AbsWeexActivity extends SwipeBackActivity implements IWXRenderListener {

    protected Context mContext;
    protected ViewGroup containerView;
    protected Uri pageUri;
    protected WXSDKInstance weexInstance;
    private String pageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The instance is created after super.onCreate, so a subclass that calls setContentView
        // after its own super.onCreate already has it.
        createWeexInstance();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after the layout is in place, so the views a subclass looks up in initViews exist.
        initViews();
    }

    protected void initViews() {
    }

    protected void showBgLoading() {
    }

    protected void setPageUrl(String url) {
        pageUrl = url;
        renderPage();
    }

    protected void createWeexInstance() {
        weexInstance = new WXSDKInstance(this);
        weexInstance.registerRenderListener(this);
        // A subclass that implements the nested-instance interceptor gets it installed on every
        // new instance, including after recreateInstance.
        if (this instanceof WXSDKInstance.NestedInstanceInterceptor) {
            weexInstance.setNestedInstanceInterceptor((WXSDKInstance.NestedInstanceInterceptor) this);
        }
    }

    protected void destroyWeexInstance() {
        if (weexInstance != null) {
            weexInstance.onActivityDestroy();
        }
    }

    protected void recreateInstance() {
        destroyWeexInstance();
        createWeexInstance();
    }

    protected void renderPage() {
        // A null or empty url renders nothing and shows no loading state.
        if (TextUtils.isEmpty(pageUrl)) {
            return;
        }
        showBgLoading();
        // The page name comes from getPageName(); the view the render creates arrives in
        // onViewCreated.
        weexInstance.renderByUrl(getPageName(), pageUrl, null, null);
    }

    public void onUnZipSucc(ZipEvent zipEvent) {
    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        if (containerView != null) {
            // Cleared first, so a re-render shows only the latest view.
            containerView.removeAllViews();
            containerView.addView(view);
        }
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
    }

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
    }

    @Override
    protected void onDestroy() {
        destroyWeexInstance();
        super.onDestroy();
    }
}
