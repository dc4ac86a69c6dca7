/*
 * Job that makes sure two cache files exist for one MediaBean, derives both from its i() value,
 * fills in any that are missing, and returns the media as the success payload.
 */
package cn.finalteam.rxgalleryfinal.rxjob.d;

import android.content.Context;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.h.b_2;
import cn.finalteam.rxgalleryfinal.h.n;
import cn.finalteam.rxgalleryfinal.rxjob.Job;

import java.io.File;

public class a_2 implements Job  {
    private final Context context;
    private final MediaBean media;

    public a_2(Context context, Job.a_2 params) {
        this.context = context;
        // params must carry a MediaBean, or the cast fails.
        this.media = (MediaBean) params.a();
    }

    @Override
    public Result a() {
        String url = media.i();

        File thumbCacheFile = n.b(context, url);
        File bigCacheFile = n.c(context, url);
        // Existing files are left untouched, so rerunning the job for the same media does no
        // repeat work.
        if (!thumbCacheFile.exists()) {
            b_2.c(thumbCacheFile, url);
        }
        if (!bigCacheFile.exists()) {
            b_2.d(bigCacheFile, url);
        }

        // Success is returned whether or not anything was written.
        Result result = Result.SUCCESS;
        result.setResultData(media);
        return result;
    }
}
