package cn.fenrator.dcb.common.activity;

import android.support.v4.app.FragmentActivity;

/** Older layer's base of screens hosting support fragments (the home shell). */
public class BaseFragmentActivity extends FragmentActivity {
}
