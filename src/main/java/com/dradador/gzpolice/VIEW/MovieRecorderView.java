/*
 * A LinearLayout that shows a camera preview and records video with microphone audio into a file,
 * with a progress bar and seconds label. Surface callbacks open the camera and start a portrait
 * preview when the surface appears, and release it when the surface goes away. startRecord creates
 * the output file, then builds and starts a MediaRecorder on the camera that openCamera left
 * unlocked. It also starts a one-second timer that advances the bar and label. When the count
 * reaches maxSeconds, the timer posts finishRecording and the listener callback to the UI thread.
 * finishRecording stops the timer and recorder, then releases the recorder and then the camera.
 */
package com.dradador.gzpolice.VIEW;

import android.content.Context;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dradador.gzpolice.R;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 录制视频的自定义View
 */
public class MovieRecorderView extends LinearLayout implements
		MediaRecorder.OnErrorListener {

	/**
	 * Shared by preview and recorder; openCamera leaves it unlocked for MediaRecorder, and
	 * releaseCamera relocks it before releasing.
	 */
	private Camera camera;
	private SurfaceView surfaceView;
	private SurfaceHolder surfaceHolder;
	private ProgressBar progressBar;
	private TextView timeView;

	private MediaRecorder recorder;
	private File movieFile;
	private Timer timer;

	/**
	 * maxSeconds is the recording limit and also the progress bar maximum; recordSeconds counts
	 * timer ticks.
	 */
	private int maxSeconds;
	private int recordSeconds;
	/**
	 * Set true in initView; the surface callbacks do nothing while it is false.
	 */
	private boolean ready;
	private RecordCompleteListener listener;

	public MovieRecorderView(Context context) {
		super(context);
		initView();
	}

	public MovieRecorderView(Context context, AttributeSet attr) {
		super(context, attr);
		initView();
	}

	public void initView() {
		ready = true;
		// Because the bar's max is set from this value, each one-second tick moves the bar one
		// step, so 22 ticks fill it.
		maxSeconds = 22;

		LayoutInflater.from(getContext()).inflate(
				R.layout.lorlario_video_movie_record_view, this);
		surfaceView = findViewById(R.id.surfaceview);
		progressBar = findViewById(R.id.progressBar);
		timeView = findViewById(R.id.record_time);

		progressBar.setMax(maxSeconds);

		surfaceHolder = surfaceView.getHolder();
		surfaceHolder.addCallback(new SurfaceCallback());
		// Push-buffer surfaces are what camera preview needed on older Android releases; newer
		// ones ignore this call.
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	// 释放相机
	private void releaseCamera() {
		if (camera != null) {
			camera.setPreviewCallback(null);
			camera.stopPreview();
			// Relock is needed because openCamera unlocked the camera for MediaRecorder.
			camera.lock();
			camera.release();
			camera = null;
		}
	}

	// 打开相机并开始预览
	public void openCamera() throws IOException {
		// A second open first drops the current camera, so only one instance is ever held.
		if (this.camera != null) {
			releaseCamera();
		}

		try {
			camera = Camera.open();
		} catch (Exception ex) {
			ex.printStackTrace();
			releaseCamera();
		}

		// If Camera.open failed, camera stays null and the method returns without a preview.
		if (camera == null)
			return;

		setPortraitOrientation();
		camera.setDisplayOrientation(90); // 设置预览方向为纵向
		camera.setPreviewDisplay(surfaceHolder);
		camera.startPreview();
		// Unlocking lets MediaRecorder.setCamera take the camera in prepareRecorder.
		camera.unlock();
	}

	// 预览界面创建时打开相机，销毁时释放相机
	private class SurfaceCallback implements SurfaceHolder.Callback {

		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			if (!ready)
				return;

			try {
				openCamera();
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			if (!ready)
				return;

			finishRecording();
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {
		}
	}

	private void prepareRecorder() throws IOException {
		recorder = new MediaRecorder();
		recorder.reset();

		if (camera != null) {
			recorder.setCamera(camera);
		}
		recorder.setOnErrorListener(this);
		recorder.setPreviewDisplay(surfaceHolder.getSurface());
		// MediaRecorder needs sources before the output format, encoders and size after it, and
		// the output file before prepare; reordering throws IllegalStateException.
		recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

		CamcorderProfile camcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
		recorder.setVideoSize(camcorderProfile.videoFrameWidth,camcorderProfile.videoFrameHeight);
		// 90 matches the preview rotation so the saved file plays back in portrait.
		recorder.setOrientationHint(90);

		// 921600 bits per second is 900 kbps (921600 / 1024).
		recorder.setVideoEncodingBitRate(921600);
		recorder.setVideoEncoder(MediaRecorder.VideoEncoder.DEFAULT);
		recorder.setOutputFile(movieFile.getAbsolutePath());

		recorder.prepare();
		// Start errors are rethrown as IOException, so startRecord does not start the timer.
		try {
			recorder.start();
		} catch (IllegalStateException e) {
			throw new IOException(e);
		} catch(RuntimeException e){
			throw new IOException(e);
		} catch (Exception e) {
			throw new IOException(e);
		}
	}

	private void releaseRecorder() {
		if (recorder != null) {
			// The listener is detached first so onError cannot run against a released recorder.
			recorder.setOnErrorListener(null);
			try{
				recorder.release();
			}catch(IllegalStateException e){
				e.printStackTrace();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		// Cleared even when release threw.
		recorder = null;
	}

	private void setPortraitOrientation() {
		if (camera != null) {
			Camera.Parameters parameters = camera.getParameters();
			parameters.set("orientation", "portrait");
			camera.setParameters(parameters);
		}
	}

	public void startRecord(String saveVideoPath, String saveVideoName,
							RecordCompleteListener recordCompleteListener) {
		this.listener = recordCompleteListener;
		// Missing folders are created, and any existing file of that name is replaced by an empty
		// one. A file IOException is only printed, and recording is still attempted.
		File folder = new File(saveVideoPath);
		if (!folder.exists()) {
			folder.mkdirs();
		}
		try {
			movieFile = new File(saveVideoPath, saveVideoName);
			if (movieFile.exists() && !movieFile.isDirectory()) {
				movieFile.delete();
			}
			movieFile.createNewFile();
		} catch (IOException ex) {
			ex.printStackTrace();
		}

		try {
			if (!ready) {
				openCamera();
			}
			prepareRecorder();
			recordSeconds = 0;
			timer = new Timer();
			// Delay 0 and period 1000 ms make the first tick immediate. recordSeconds is 1 at 0 ms
			// and reaches 22 at 21000 ms, which triggers the finish.
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					recordSeconds++;
					progressBar.setProgress(recordSeconds);
					// The TimerTask runs on the Timer's own thread, so the label update is posted
					// to the UI thread.
					MovieRecorderView.this.post(new Runnable() {
						public void run() {
							timeView.setText(recordSeconds+"s");
						}
					});
					// An exact match means the finish is posted once. Later ticks past the limit
					// do not match again.
					if (recordSeconds == maxSeconds) {
						MovieRecorderView.this.post(new Runnable() {
							@Override
							public void run() {
								finishRecording();
								if (listener != null) {
									listener.onRecordFinished();
								}
							}
						});
					}
				}
			}, 0, 1000);
		} catch (IOException ex) {
			ex.printStackTrace();
			releaseRecorder();
		}
	}

	/**
	 * 录制的视频文件
	 */
	public File getmVecordFile() {
		return movieFile;
	}

	/**
	 * MediaRecorder录音时发生异常，reset录音。
	 */
	@Override
	public void onError(MediaRecorder mr, int what, int extra) {
		if (mr != null) {
			try {
				// Reset returns the recorder to its idle state after a media error.
				mr.reset();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 完成录音，释放媒体资源 ，关闭定时
	 */
	public void finishRecording() {
		// The recorder must stop before it is released, and it must let go of the camera before
		// the camera is locked and released.
		stopRecording();
		releaseRecorder();
		releaseCamera();
	}

	/**
	 * 停止录音
	 */
	public void stopRecording() {
		// recordSeconds is not cleared here, so getRecordTime still reports the last count after
		// stopping.
		progressBar.setProgress(0);
		timeView.setText("0s");
		if (timer != null) {
			timer.cancel();
		}
		if (recorder != null) {
			recorder.setOnErrorListener(null);
			// The preview surface is detached before stop.
			recorder.setPreviewDisplay(null);
			try {
				recorder.stop();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (RuntimeException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 获取录音时长
	 */
	public int getRecordTime() {
		return recordSeconds;
	}

	public int getTimeCount() {
		return recordSeconds;
	}

	public interface RecordCompleteListener {

		void onRecordFinished();
	}
}
