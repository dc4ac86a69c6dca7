/*
 * A fragment base that builds its view once, reuses it, and runs a one-time hook the first time
 * the page is both built and visible. On first creation onCreateView calls initView, setListener
 * and processLogic in that order. initView must call setContentView. The hook comes from
 * onActivityCreated or from setUserVisibleHint, whichever sees the page visible first.
 */
package cn.fenrator.dcb.news.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrator.dcb.common.widget.LoadingDialog;

/** Base of the news pages: builds the content view once (initView, setListener, processLogic) and calls onFirstUserVisible when the page is first shown. */
public abstract class NewsBaseFragment extends Fragment {
    protected Activity instance;
    protected View mContentView;
    private LayoutInflater inflater;
    private ViewGroup container;
    private boolean firstVisibleDone;
    private LoadingDialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        instance = getActivity();
        // Later calls reuse the view. It is first detached from its old parent, because adding a
        // view that still has a parent throws.
        if (mContentView == null) {
            this.inflater = inflater;
            this.container = container;
            initView(savedInstanceState);
            setListener();
            processLogic(savedInstanceState);
        } else if (mContentView.getParent() != null) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }
        return mContentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a page that is visible at once; setUserVisibleHint covers pages switched to
        // later.
        if (getUserVisibleHint()) checkFirstVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView; the view check then leaves the hook to
        // onActivityCreated.
        if (isVisibleToUser && mContentView != null) checkFirstVisible();
    }

    private void checkFirstVisible() {
        // The flag limits onFirstUserVisible to one call per fragment instance.
        if (!firstVisibleDone) {
            firstVisibleDone = true;
            onFirstUserVisible();
        }
    }

    protected void setContentView(int layoutResID) {
        // Works only during initView, because the inflater and container are stored just before it
        // runs.
        mContentView = inflater.inflate(layoutResID, container, false);
    }

    protected <VT extends View> VT getViewById(int id) {
        return mContentView.findViewById(id);
    }

    protected void showLoadingDialog() {
        // Created on first use and reused; hideLoadingDialog does nothing if it was never shown.
        if (loadingDialog == null) loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
    }

    protected void hideLoadingDialog() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void setListener();

    protected abstract void processLogic(Bundle savedInstanceState);

    protected abstract void onFirstUserVisible();
}
