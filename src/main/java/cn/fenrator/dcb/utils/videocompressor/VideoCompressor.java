package cn.fenrator.dcb.utils.videocompressor;

import android.os.AsyncTask;

public class VideoCompressor {
    public static VideoCompressTask compress(String videoPath, String newVideoPath, VideoCompressListener listener) {
        VideoCompressTask mVideoCompressTask = new VideoCompressTask(listener, 3);
        mVideoCompressTask.execute(videoPath, newVideoPath);
        return mVideoCompressTask;
    }


    public static class VideoCompressTask extends AsyncTask<String, Float, Boolean> {
        private VideoCompressListener listener;
        private int mode;

        public VideoCompressTask(VideoCompressListener listener, int mode) {
            this.listener = listener;
            this.mode = mode;
        }

        @Override
        protected Boolean doInBackground(String... paths) {
            return VideoController.getInstance().convertVideo(paths[0], paths[1], this.mode, new VideoController.CompressProgressListener() {
                @Override
                public void onProgress(float percent) {
                    publishProgress(percent);
                }
            });
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            if (listener != null) {
                if (success) {
                    listener.onSuccess();
                } else {
                    listener.onFail();
                }
            }
        }

        @Override
        protected void onProgressUpdate(Float... values) {
            super.onProgressUpdate(values);
            if (listener != null) {
                listener.onProgress(values[0]);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (listener != null) {
                listener.onStart();
            }
        }

    }


    public interface VideoCompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }
}
