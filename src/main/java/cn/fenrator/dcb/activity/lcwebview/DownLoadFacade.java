/*
 * Serves as the single entry point for downloads. It is a lazily created singleton that passes the
 * application context to FileManager on init and forwards each URL and its callback unchanged to
 * the DownLoadDispatcher singleton.
 */
package cn.fenrator.dcb.activity.lcwebview;

import android.content.Context;

public class DownLoadFacade {

    private static class SingleHolder {

        private static final DownLoadFacade INSTANCE = new DownLoadFacade();
    }

    private DownLoadFacade() {

    }

    public static DownLoadFacade getInstance() {

        return SingleHolder.INSTANCE;
    }

    public void init(Context context) {

        FileManager.getInstance().init(context.getApplicationContext());
    }

    public void startDownLoad(String downNetFileUrl, DownloadCallback callback) {

        DownLoadDispatcher.getInstance().startDownLoad(downNetFileUrl, callback);
    }
}
