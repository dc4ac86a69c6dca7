/*
 * Runs a full-screen photo capture screen on the legacy android.hardware.Camera API and returns
 * the saved JPEG to the caller through the activity result. onCreate reads intent extras, binds
 * views, registers a surface callback and builds the listeners, but the camera is opened only once
 * the preview surface exists; preview starts on surfaceChanged and the camera is released when the
 * surface is destroyed. Autofocus is started by taps, the focus key, accelerometer-detected motion
 * and preview restarts, and the focusing and pendingCapture flags let a shutter press wait for a
 * running focus. Camera opening can run off the UI thread, so visibility changes are routed
 * through the handler.
 */
package cn.bramerel.third.client;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.List;

public class FinalCameraUi extends Activity implements Camera.PreviewCallback {
	/**
	 * 底座所在区域
	 */
	private RelativeLayout focusLayout;
	/**
	 * 聚焦框
	 */
	private ImageView focusImage;
	/**
	 * SurfaceView
	 */
	private SurfaceView surfaceView;
	/**
	 * 拍照按钮
	 */
	private ImageView takePictureButton;
	/**
	 * 保存路径
	 */
	private String savePath;
	/**
	 * 用于UI线程消息传递
	 */
	private Handler handler = new Handler() {
		// Forwards every message to handleUiMessage on the thread that created the activity, so
		// background camera-opening code can change views.
		public void handleMessage(Message msg) {
			handleUiMessage(msg);
		}
	};
	/**
	 * 打开前置还是后置，0，后置，1，前置<br>
	 * 
	 */
	private int openMode;

	private void findViews() {
		surfaceView = findViewById(ResourceIdUtils.getResourceId(this, "id",
				"camera_surface_view"));
		focusImage = findViewById(ResourceIdUtils.getResourceId(this, "id",
				"camera_auto_focus_image"));
		takePictureButton = findViewById(ResourceIdUtils.getResourceId(this, "id",
				"camera_btn_take_picture"));
		focusLayout = findViewById(ResourceIdUtils.getResourceId(this, "id",
				"camera_auto_focus_layout"));
		container = findViewById(ResourceIdUtils.getResourceId(this, "id",
				"container"));
		switchCameraButton = findViewById(ResourceIdUtils.getResourceId(this, "id",
				"camera_btn_switch_camera"));
		flashButton = findViewById(ResourceIdUtils.getResourceId(this, "id",
				"camera_btn_flash_lamp"));
		cancelButton = findViewById(ResourceIdUtils.getResourceId(this, "id",
				"camera_btn_cancel"));

		// Camera.getNumberOfCameras only exists from API level 9, so older devices always hide the
		// switch button.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			cameraCount = Camera.getNumberOfCameras();
			switchCameraButton.setVisibility(cameraCount > 1 ? View.VISIBLE : View.GONE);
		} else {
			switchCameraButton.setVisibility(View.GONE);
		}
		// The can_control extra sets the final visibility, replacing the value chosen from the
		// camera count above.
		switchCameraButton.setVisibility(canControl ? View.VISIBLE : View.GONE);

		// 设置遮罩
		initCropMask();
	}

	/**
	 * Shows an overlay image only when EXTRA_KEY_MASK_IMAGE_PATH is non-blank; the ViewStub is
	 * inflated once and sizing waits for the first layout pass, because width and height are zero
	 * before then.
	 */
	private void initCropMask() {
		String imgPath = getIntent().getStringExtra("EXTRA_KEY_MASK_IMAGE_PATH");
		if (PhotoCollectUtils.isBlank(imgPath)) {
			return;
		}
		final CropMask cropMask = (CropMask) ((ViewStub) findViewById(ResourceIdUtils.getResourceId(this, "id", "camera_vs_crop_mask")))
				.inflate();
		cropMask.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@SuppressWarnings("deprecation")
            @Override
			public void onGlobalLayout() {
				// Removing the listener first makes the sizing and image load run once, not on
				// every later layout pass.
				cropMask.getViewTreeObserver().removeGlobalOnLayoutListener(this);

				int viewWidth = cropMask.getWidth();
				int viewHeight = cropMask.getHeight();
				int disWidth = PhotoCollectUtils.scale(0) * 2;
				// A view that still has no size is skipped, which leaves the mask window without
				// size and image.
				if (viewWidth <= 0 || viewHeight <= 0) {
					return;
				}

				CropMask.MaskWindowSizeHelper h = CropMask.getMaskWindowSizeHelper();
				h.setWeight(2.0F, 2.0F);
				h.setViewSize(viewWidth, viewHeight); // 相对于容器（手机屏幕）的抠图控件的大小
				h.computeSize(viewWidth - disWidth, viewHeight - disWidth); // 加矫正
				// 获取居中的窗口的宽、高
				int centerWindowWidth = h.getResultWidth();
				int centerWindowHeight = h.getResultHeight();
				cropMask.setWindowWidth(centerWindowWidth);
				cropMask.setWindowHeight(centerWindowHeight);
				// With EXTRA_KEY_MASK_USE_SOURCE the image fills a separate full-size ImageView;
				// otherwise it is decoded to the centred window size and drawn inside the
				// CropMask.
				if (getIntent().getBooleanExtra("EXTRA_KEY_MASK_USE_SOURCE", false)) {
					ImageView maskImg = findViewById(ResourceIdUtils.getResourceId(FinalCameraUi.this, "id",
							"camera_iv_img_mask"));
					loadMaskImage(maskImg, imgPath, viewWidth, viewHeight);
				} else {
					loadMaskImage(cropMask, imgPath, centerWindowWidth, centerWindowHeight);
				}
			}
		});
	}

	/**
	 * 初始化相关按钮事件
	 */
	private void initButtons() {
		// The switch listener is attached only when findViews counted more than one camera.
		if (cameraCount > 1) {
			switchCameraButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The button stays disabled until the newly opened camera posts
					// PREVIEW_ENABLED_CHANGED through notifyCameraReady, which stops repeated taps
					// from opening cameras twice.
					switchCameraButton.setEnabled(false);
					releaseCamera();
					// Opening and starting the camera run on a worker thread; cameraIndex still
					// holds the old camera, so 0 switches to the front camera and 1 back to the
					// default one.
					new Thread(new Runnable() {
						@SuppressLint("NewApi")
						@Override
						public void run() {
							if (cameraIndex == 0) {
								openFrontCamera(surfaceHolder);
							} else {
								openDefaultCamera(surfaceHolder);
							}
							startPreviewThread();
						}
					}).start();
				}
			});
		}

		focusLayout.setOnTouchListener(new FocusTouchListener());
		flashButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Cycles 0, 1, 2, 0 through flashModes: auto, on, off.
				flashModeIndex = (flashModeIndex + 1) % 3;
				setFlashMode(flashModeIndex);
			}
		});
		cancelButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setResult(Activity.RESULT_CANCELED);
				finish();
			}
		});
		takePictureButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				takePicture();
			}
		});
	}

	private ImageButton switchCameraButton;
	/**
	 * 相机个数
	 */
	private int cameraCount = 1;
	/**
	 * 当前相机ID
	 */
	private int cameraIndex = 0;

	private SensorManager sensorManager;

	private Sensor accelerometer;

	private SensorEventListener sensorListener;
	/**
	 * 闪光灯
	 */
	private ImageButton flashButton;
	/**
	 * 默认闪光灯模式
	 */
	private final String[] flashModes = new String[] { Camera.Parameters.FLASH_MODE_AUTO,
			Camera.Parameters.FLASH_MODE_ON, Camera.Parameters.FLASH_MODE_OFF };
	/**
	 * 当前闪光灯模式ID
	 */
	private int flashModeIndex = 0;
	/**
	 * 取消按钮
	 */
	private ImageButton cancelButton;

	/**
	 * Visible area of the surface, shrunk by half the focus image on each side by
	 * computeFocusArea; the tap handler clamps focus positions to it.
	 */
	private Rect previewRect = new Rect();

	protected static final int OPENED_FLASH_LAMP = 2;

	protected static final int ENABLED_SWITCH_CAMARA = 3;

	private static final int FOCUS = 4;

	private static final int PREVIEW_ENABLED_CHANGED = 5;

	private RelativeLayout container;

	/**
	 * Set on the first focus key press and cleared on key up, so a held key starts only one focus.
	 */
	private boolean focusKeyHeld = false;

	/**
	 * 是否拍照等待中
	 */
	private boolean pendingCapture = false;

	/**
	 * 是否聚焦中
	 */
	private boolean focusing = false;

	/**
	 * 是否可以聚焦
	 */
	private boolean autoFocusSupported = true;

	private SurfaceHolder surfaceHolder;

	private SurfaceHolder.Callback surfaceCallback;

	/**
	 * 是否可以关闭界面
	 */
	private boolean canFinish = true;

	/**
	 * Latest preview frame copied from onPreviewFrame; it stops changing once takePicture clears
	 * frameCaptureEnabled.
	 */
	private byte[] lastFrame;

	private boolean frameCaptureEnabled = true;

	/**
	 * 自动聚焦回调
	 */
	private Camera.AutoFocusCallback autoFocusCallback;
	/**
	 * 照片生成回调
	 */
	private Camera.PictureCallback pictureCallback;

	/**
	 * Rotation in degrees from the accelerometer, read by PictureSaveTask; it stays at 90 when the
	 * device has no accelerometer.
	 */
	private int deviceOrientation = 0;

	private boolean canControl;

	private String lastPreviewPath;

	/**
	 * Created once and reused by startPreviewThread, each call running it on a new thread.
	 */
	private Runnable previewRestarter;

	/**
	 * Moves the focus image to the tapped point by scrolling focusLayout's content, then starts
	 * autofocus; taps during a running focus are ignored.
	 */
	private class FocusTouchListener implements View.OnTouchListener {

		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_UP && !focusing) {

				// 获取手势点击位置
				int touchX = (int) event.getX();
				int touchY = (int) event.getY();

				// 当前聚焦区域中心点
				int focusPointX, focusPointY;
				// scrollTo moves content the opposite way, so the offset is centre minus touch:
				// with centre x 540 and a tap at 340, scrolling to 200 shifts the centred focus
				// image 200 pixels left onto the tap.
				int screenCenterX = previewRect.centerX();
				int screenCenterY = previewRect.centerY();
				int hf = PhotoCollectUtils.compareHorizontal(previewRect, touchX);
				int vf = PhotoCollectUtils.compareVertical(previewRect, touchY);
				// 尝试聚焦区域为中心
				focusPointX = screenCenterX - touchX;
				focusPointY = screenCenterY - touchY;
				// 以四周图片大小作为偏移量
				int offsetX = focusImage.getWidth() / 2;
				int offsetY = focusImage.getHeight() / 2;

				// When compareHorizontal returns -1 or 1 the offset is pinned to plus or minus
				// (centre minus half the focus image width) instead of following the tap; the
				// vertical axis is handled the same way.
				if (hf == -1) {
					focusPointX = screenCenterX - offsetX;
				} else if (hf == 1) {
					focusPointX = -(screenCenterX - offsetX);
				}

				if (vf == -1) {
					focusPointY = screenCenterY - offsetY;
				} else if (vf == 1) {
					focusPointY = -(screenCenterY - offsetY);
				}

				// The scroll is reset to 0,0 in onAutoFocus, returning the focus image to the
				// centre.
				v.scrollTo(focusPointX, focusPointY);
				startAutoFocus();
			}
			return true;
		}
	}

	/**
	 * For OPENED_FLASH_LAMP and ENABLED_SWITCH_CAMARA, arg1 is a View visibility constant; for
	 * PREVIEW_ENABLED_CHANGED, a positive arg1 enables the switch button.
	 */
	public void handleUiMessage(Message msg) {
		switch (msg.what) {
		case OPENED_FLASH_LAMP: {
			if (flashButton.getVisibility() != msg.arg1) {
				flashButton.setVisibility(msg.arg1);
			}
			break;
		}
		case ENABLED_SWITCH_CAMARA: {
			switchCameraButton.setVisibility(msg.arg1);
			break;
		}
		case PREVIEW_ENABLED_CHANGED: {
			switchCameraButton.setEnabled(msg.arg1 > 0);
			break;
		}
		case FOCUS: {
			startAutoFocus();
			break;
		}
		}
	}

	/**
	 * While a camera is being opened canFinish is false, so finish calls made then, including the
	 * cancel button, are ignored rather than queued.
	 */
	@Override
	public void finish() {
		if (canFinish) {
			super.finish();
		}
	}

	/**
	 * Writes the JPEG off the UI thread and ends the activity with result code 1 plus the camera
	 * index and orientation, or with 100 on failure.
	 */
	private class PictureSaveTask extends AsyncTask<byte[], Void, Integer> {

		@SuppressWarnings("deprecation")
		private void writeJpegFile(File destFile, byte[] source, int exifOri) throws FileNotFoundException, IOException,
				Exception {
			FileOutputStream fos = null;

			fos = new FileOutputStream(destFile);
			fos.write(source);
			fos.close();

			PhotoCollectUtils.writeExifRotation(destFile.getPath(), exifOri);
		}

		/**
		 * The front camera is mirrored, so portrait rotations are turned by 180: 90 becomes 270,
		 * and 270 becomes 450 % 360 = 90; 0 and 180 stay as they are.
		 */
		@Override
		protected Integer doInBackground(byte[]... params) {
			int rotation = deviceOrientation;
			if (cameraIndex == 1 && (rotation == 90 || rotation == 270)) {
				rotation += 180;
				rotation %= 360;
			}
			File destFile = new File(savePath);
			try {
				// A missing external storage is thrown as an exception so it takes the same
				// delete-and-cancel path as a write failure.
				if (!PhotoCollectUtils.isExternalStorageMounted()) {
					throw new Exception("SDCard not mount!");
				}
				writeJpegFile(destFile, params[0], rotation);
				// Drops the task's reference to the JPEG bytes once they are on disk.
				params[0] = null;
			} catch (Exception e) {
				e.printStackTrace();
				if (destFile.exists()) {
					destFile.delete();
				}
				// After cancel, AsyncTask calls onCancelled instead of onPostExecute, so the
				// failure result 100 is set there.
				cancel(true);
			}
			return rotation;
		}

		/**
		 * Result code 1 carries current_camera (0 default, 1 front) and orientation, the EXIF
		 * rotation that was written.
		 */
		@Override
		protected void onPostExecute(Integer rotation) {
			try {
				Intent intent = new Intent();
				intent.putExtra("current_camera", cameraIndex);
				intent.putExtra("orientation", rotation);
				setResult(1, intent);
				finish();
			} catch (Exception e) {
				setResult(100, null);
				finish();
			}
		}

		@Override
		protected void onCancelled() {
			setResult(100, null);
			finish();
		}
	}

	private void initCallbacks() {
		// The focus callback resets the focus image position and the focusing flag, then fires a
		// shutter press that arrived mid-focus, but only if focus succeeded.
		autoFocusCallback = new Camera.AutoFocusCallback() {
			/** 聚焦回调 */
			@Override
			public void onAutoFocus(boolean success, Camera camera) {
				focusLayout.scrollTo(0, 0);
				focusing = false;
				if (success && pendingCapture) {
					takePicture();
				} else {
					pendingCapture = false;
				}
			}
		};
		pictureCallback = new Camera.PictureCallback() {
			@Override
			public void onPictureTaken(byte[] data, Camera camera) {
				// Runs on the thread that receives camera callbacks; the save task reads only the
				// first argument as the JPEG bytes.
				new PictureSaveTask().execute(data, lastFrame);
			}
		};
	}

	/**
	 * Shrinks the visible surface rect by half the focus image on each side: a 1080-wide surface
	 * with a 200-wide image gives left 100 and right 980.
	 */
	private void computeFocusArea() {
		surfaceView.getLocalVisibleRect(previewRect);
		// 最后区域需要和底座一致
		int adjW = focusImage.getWidth() / 2, adjH = focusImage.getHeight() / 2;
		previewRect.left += adjW;
		previewRect.right -= adjW;
		previewRect.top += adjH;
		previewRect.bottom -= adjH;
	}

	private void initSensor() {
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

		sensorListener = new SensorEventListener() {

			// Last accelerometer reading, used to detect motion between events.
			private float lx = 0, ly = 0, lz = 0;

			public void onAccuracyChanged(Sensor sensor, int accuracy) {
			}

			public void onSensorChanged(SensorEvent event) {
				float x = event.values[0], y = event.values[1], z = event.values[2];
				float tolerace = 0.8f;

				float dx = Math.abs(lx - x);
				float dy = Math.abs(ly - y);
				float dz = Math.abs(lz - z);

				// Any axis changing by more than 0.8 counts as motion and restarts a 1.5 second
				// FOCUS delay; removing pending FOCUS messages first means continuous movement
				// keeps pushing focus back until the device is still.
				if ((dx > tolerace || dy > tolerace || dz > tolerace) && !focusing) {
					handler.removeMessages(FOCUS);
					handler.sendEmptyMessageDelayed(FOCUS, 1500L);
				}

				lx = x;
				ly = y;
				lz = z;

				deviceOrientation = PhotoCollectUtils.rotationForGravity(x, y);
			}
		};

		// Without an accelerometer no listener events arrive, so portrait rotation 90 is assumed
		// for every photo.
		if (null == accelerometer) {
			deviceOrientation = 90;
		}
	}

	private void initSurface() {
		surfaceHolder = surfaceView.getHolder();
		surfaceHolder.addCallback(surfaceCallback = new PreviewSurfaceCallback());
		// Push buffers are required for camera preview surfaces on older Android versions.
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		surfaceHolder.setKeepScreenOn(true);
	}

	/**
	 * 从启动intent中读取参数
	 */
	private void readIntentExtras(Bundle savedInstanceState) {
		PhotoCollectUtils.initDensity(this);
		Intent intent = getIntent();
		/** 保存路径 */
		savePath = getIntent().getStringExtra("save_path");
		/** 默认相机 */
		openMode = getIntent().getIntExtra("open_before", 0);
		/** 是否可以管理 */
		canControl = getIntent().getBooleanExtra("can_control", false);

		// launch stores the same path here as in save_path; a non-blank value makes the default
		// camera deliver preview frames.
		lastPreviewPath = intent.getStringExtra("EXTRA_KEY_LAST_PREVIEW_FRAME_OUTPUT");
	}

	/**
	 * Decides whether openDefaultCamera registers the preview callback.
	 */
	private final boolean hasLastPreviewFrame() {
		return !PhotoCollectUtils.isBlank(lastPreviewPath);
	}

	/**
	 * 打开默认相机
	 */
	private void openDefaultCamera(SurfaceHolder surfaceHolder) {
		// Runs on the UI thread from surfaceCreated or on a worker thread from the switch button,
		// so flash visibility is posted through sendUiMessage.
		try {
			// Blocks finish while the camera is opening; every exit path sets it back to true.
			canFinish = false;
			camera = Camera.open();
			camera.setDisplayOrientation(90);
			cameraIndex = 0;
			// 获取相机参数
			Camera.Parameters params = camera.getParameters();
			// 是否支持闪光灯
			boolean supportedFlash = params.getFlashMode() != null;
			// Only checks that the list exists; an empty list still counts as supported.
			autoFocusSupported = params.getSupportedFocusModes() != null;
			// 更改闪光灯按钮显示状态
			sendUiMessage(OPENED_FLASH_LAMP, supportedFlash ? View.VISIBLE : View.GONE);

			if (supportedFlash) {
				setFlashMode(flashModeIndex);
			}
			configureCameraParameters(camera);
			camera.setPreviewDisplay(surfaceHolder);
			// Frames are only needed when the caller asked for a last preview frame output.
			if (hasLastPreviewFrame()) {
				camera.setPreviewCallback(FinalCameraUi.this);
			}
		} catch (Throwable t) {
			// On any open or configure failure the camera is released and the activity finishes
			// with result 101; canFinish is raised first so this finish call is not ignored.
			try {
				if (null != camera) {
					camera.release();
					camera = null;
				}
				setResult(101);
				canFinish = true;
				FinalCameraUi.this.finish();
			} finally {
				canFinish = true;
			}
		}
		// This line and the ready notification also run after the failure path above.
		canFinish = true;
		notifyCameraReady(true);
	}

	/**
	 * Picks the first front-facing camera; if none exists, opening throws, or configuring fails,
	 * it falls back to openDefaultCamera.
	 */
	@SuppressLint("NewApi")
	private void openFrontCamera(SurfaceHolder surfaceHolder) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD || cameraCount <= 1) {
			openDefaultCamera(surfaceHolder);
			return;
		}
		// Flash is always hidden for the front camera.
		sendUiMessage(OPENED_FLASH_LAMP, View.GONE);
		// Stays true only when the loop finds no front-facing camera, which triggers the fallback
		// below.
		boolean openFuncAvailable = true;
		int cnt = Camera.getNumberOfCameras();
		Camera.CameraInfo info = new Camera.CameraInfo();
		for (int i = 0; i < cnt; i++) {
			Camera.getCameraInfo(i, info);
			if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				canFinish = false;
				try {
					openFuncAvailable = false;
					camera = Camera.open(i);
				} catch (Throwable t) {
					openDefaultCamera(surfaceHolder);
					return;
				}
				try {
					camera.setDisplayOrientation(90);
					// Front cameras never autofocus here, so taps, motion and the focus key do
					// nothing on them.
					autoFocusSupported = false;
					configureCameraParameters(camera);
					camera.setPreviewDisplay(surfaceHolder);
					// Unlike the default camera, the front camera always delivers preview frames.
					camera.setPreviewCallback(FinalCameraUi.this);
					cameraIndex = 1;
				} catch (Throwable e) {
					// 以异常形式表示设备不支持前置
					if (null != camera) {
						// Releasing before the fallback frees the device so openDefaultCamera can
						// open it.
						camera.release();
						camera = null;
					}
					openDefaultCamera(surfaceHolder);
					sendUiMessage(ENABLED_SWITCH_CAMARA, View.GONE);
					return;
				}
				canFinish = true;
				notifyCameraReady(true);
				break;
			}
		}
		// No front camera exists, so the switch button is hidden and the default camera opens.
		if (openFuncAvailable) {
			sendUiMessage(ENABLED_SWITCH_CAMARA, View.GONE);
			openDefaultCamera(surfaceHolder);
		}
	}

	/**
	 * Does nothing when no camera is open, so surfaceDestroyed and onDestroy may both call it.
	 */
	private void releaseCamera() {
		if (null == camera) {
			return;
		}
		// Preview is stopped and the callback cleared before release so no frame is delivered to a
		// released camera.
		camera.stopPreview();
		// 手动清除预览回调
		camera.setPreviewCallback(null);
		camera.release();
		camera = null;
		handler.sendEmptyMessage(1);
		focusing = false;
	}

	private SoftReference<Bitmap> maskBitmapRef;

	/**
	 * Posts PREVIEW_ENABLED_CHANGED, which enables the switch button on the UI thread when opened
	 * is true.
	 */
	private final void notifyCameraReady(boolean opened) {
		handler.obtainMessage(PREVIEW_ENABLED_CHANGED, opened ? 1 : 0, 0).sendToTarget();
	}

	/**
	 * Decodes the image near the target size and shows it at alpha 128 of 255, about half
	 * transparent; decode errors are logged and leave the view without an image.
	 */
	private void loadMaskImage(View imageView, String imgPath, int targetWidth, int targetHeight) {
		try {
			Bitmap maskBitmap = BitmapUtils2.decodeSampledBitmap(imgPath, targetWidth, targetHeight);
			if (null != maskBitmap) {
				if (imageView instanceof CropMask) {
					// The CropMask image is turned by its EXIF rotation minus 90: EXIF 0 rotates
					// by -90, EXIF 180 by 90, and EXIF 90 leaves it unrotated.
					int orientation = PhotoCollectUtils.readExifRotation(imgPath);
					if (orientation != 90) {
						maskBitmap = BitmapUtils2.rotateBitmap(maskBitmap, orientation - 90);
					}
					// A soft reference lets onDestroy recycle the bitmap if it has not been
					// collected already.
					maskBitmapRef = new SoftReference<Bitmap>(maskBitmap);
					CropMask alphaCropMask = (CropMask) imageView;
					alphaCropMask.setWindowImageDrawable(new BitmapDrawable(getResources(), maskBitmap));
					alphaCropMask.setWindowImageAlpha(128);
				} else {
					maskBitmapRef = new SoftReference<Bitmap>(maskBitmap);
					ImageView alphaImageView = (ImageView) imageView;
					alphaImageView.setImageDrawable(new BitmapDrawable(getResources(), maskBitmap));
					alphaImageView.setAlpha(128);
					imageView.setVisibility(View.VISIBLE);
				}
			}
		} catch (Error e) {
			// Catches Error, not Exception, so decode failures such as running out of memory do
			// not crash the screen.
			e.printStackTrace();
		}
	}

	/**
	 * Checks continuous-picture, continuous-video and auto in that order; when none is supported
	 * the focus mode is left unchanged.
	 */
	private void setFocusMode(Camera.Parameters params) {
		List<String> focusModes = params.getSupportedFocusModes();
		String focusMode = null;
		if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
			focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;
		} else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
			focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO;
		} else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
			focusMode = Camera.Parameters.FOCUS_MODE_AUTO;
		}
		if (null != focusMode) {
			params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
		}
	}

	private void sendUiMessage(int msgCode, int arg) {
		Message msg = handler.obtainMessage();
		msg.what = msgCode;
		msg.arg1 = arg;
		msg.sendToTarget();
	}

	private void registerSensor() {
		if (null != sensorManager && null != accelerometer) {
			sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	/**
	 * Sets JPEG output, focus, the picture size and the first supported preview size with a
	 * roughly 64:35 aspect, then applies everything in one setParameters call.
	 */
	private void configureCameraParameters(Camera cam) {
		Camera.Parameters params = cam.getParameters();
		params.setPictureFormat(ImageFormat.JPEG);

		setFocusMode(params);

		Camera.Size previewSize = null;
		List<Camera.Size> ps = params.getSupportedPreviewSizes();

		// 选取宽高比约为64:35的预览尺寸
		for (Camera.Size s : ps) {
			// Integer division makes this approximate: 1920x1080 gives 30 and 30 and matches,
			// while 640x480 gives 10 and 13 and does not; when nothing matches the preview size is
			// not set.
			if (s.width / 64 == s.height / 35) {
				previewSize = s;
				break;
			}
		}
		setLargestPictureSize(params);
		if (null != previewSize) {
			params.setPreviewSize(previewSize.width, previewSize.height);
		}
		// 设置优化参数
		cam.setParameters(params);
	}

	/**
	 * Compares only the first and last supported sizes and keeps the wider, so it does not depend
	 * on the list being sorted in either direction; the list must be non-empty, since get(0)
	 * throws otherwise.
	 */
	private void setLargestPictureSize(Camera.Parameters params) {
		List<Camera.Size> supportedPictureSizes = params.getSupportedPictureSizes();
		Camera.Size maxSize = supportedPictureSizes.get(0);
		Camera.Size crtSize = supportedPictureSizes.get(supportedPictureSizes.size() - 1);
		if (maxSize.width < crtSize.width) {
			maxSize = crtSize;
		}
		params.setPictureSize(maxSize.width, maxSize.height);
	}

	/**
	 * 设置闪光灯模式
	 */
	private void setFlashMode(final int modeIndex) {
		// modeIndex must be 0 to 2 to index flashModes; with no open camera neither the mode nor
		// the button image changes.
		if (null == camera) {
			return;
		}
		// 获取相机参数
		Camera.Parameters params = camera.getParameters();
		params.setFlashMode(flashModes[modeIndex]);
		camera.setParameters(params);
		// openDefaultCamera may run on a worker thread, so the button image changes on the UI
		// thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Auto and on share one button image; only off uses the closed image.
				if (modeIndex == 0) {
					flashButton.setBackgroundResource(ResourceIdUtils.getResourceId(FinalCameraUi.this, "drawable",
							"light_camra_selector"));
				} else if (modeIndex == 1) {
					flashButton.setBackgroundResource(ResourceIdUtils.getResourceId(FinalCameraUi.this, "drawable",
							"light_camra_selector"));
				} else {
					flashButton.setBackgroundResource(ResourceIdUtils.getResourceId(FinalCameraUi.this, "drawable",
							"light_camera_selector_close"));
				}
			}
		});
	}

	private Camera camera;

	/**
	 * Skipped when the camera cannot autofocus, is not open, or is already focusing.
	 */
	private void startAutoFocus() {
		if (!autoFocusSupported || null == camera || focusing) {
			return;
		}
		try {
			camera.autoFocus(autoFocusCallback);
			// The flag is set only if autoFocus did not throw; a thrown exception is swallowed and
			// leaves focusing false so later triggers can retry.
			focusing = true;
			handler.sendEmptyMessage(0);
		} catch (Exception e) {
		}
	}

	/**
	 * Only prepares views and listeners; the camera opens later in surfaceCreated.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();

		window.setBackgroundDrawableResource(ResourceIdUtils.getResourceId(this, "color", "black"));
		setContentView(ResourceIdUtils.getResourceId(this, "layout", "camera_ui"));

		readIntentExtras(savedInstanceState);

		findViews();

		initSurface();

		initButtons();

		initSensor();

		initCallbacks();
	}

	@Override
	protected void onDestroy() {

		releaseCamera();

		// Recycles the mask bitmap if the soft reference still holds it, then clears the frame
		// buffer.
		if (null != maskBitmapRef) {
			Bitmap bmp = maskBitmapRef.get();
			if (null != bmp) {
				bmp.recycle();
			}
		}

		lastFrame = null;

		super.onDestroy();

		System.gc();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The focus key starts one autofocus per press; focusKeyHeld is cleared in onKeyUp.
		if (keyCode == KeyEvent.KEYCODE_FOCUS && !focusKeyHeld) {
			focusKeyHeld = true;
			if (!focusing) {
				startAutoFocus();
			}
			return true;
		} else if ((keyCode == KeyEvent.KEYCODE_CAMERA || keyCode == KeyEvent.KEYCODE_DPAD_CENTER)
				&& event.getRepeatCount() == 0) {
			// Camera and d-pad centre keys take a picture only on the first key event, not on
			// auto-repeat.
			takePicture();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_FOCUS) {
			focusKeyHeld = false;
			return true;
		} else {
			return super.onKeyUp(keyCode, event);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	/**
	 * Stops preview and motion sampling; the camera stays open until its surface is destroyed.
	 */
	@Override
	protected void onPause() {
		try {
			if (camera != null) {
				camera.stopPreview();
			}
			unregisterSensor();
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onPause();
	}

	private void unregisterSensor() {
		if (null != sensorManager && null != accelerometer) {
			sensorManager.unregisterListener(sensorListener);
		}
	}

	/**
	 * Restarts preview only for a camera still open; the take-picture button is re-enabled because
	 * takePicture disables it.
	 */
	@Override
	protected void onResume() {
		try {
			if (camera != null) {
				startPreviewThread();
			}
			registerSensor();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 恢复拍照按钮可用
		takePictureButton.setEnabled(true);
		super.onResume();
	}

	/**
	 * Starting preview blocks, so it runs on a new thread; the 250 ms pause gives preview time to
	 * run before autofocus starts.
	 */
	private void startPreviewThread() {
		if (null == previewRestarter) {
			previewRestarter = new Runnable() {
				@Override
				public void run() {
					try {
						if (null == camera) {
							return;
						}
						camera.startPreview();
						Thread.sleep(250);
						startAutoFocus();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
		}
		new Thread(previewRestarter).start();
	}

	private void takePicture() {
		// During a focus the shutter is recorded in pendingCapture and onAutoFocus calls this
		// again after a successful focus.
		if (focusing) {
			pendingCapture = true;
		} else {
			pendingCapture = false;
			// Freezes lastFrame at the frame before the shutter, so later preview frames cannot
			// replace it.
			frameCaptureEnabled = false;
			if (null != camera) {
				try {
					camera.takePicture(null, null, pictureCallback);
					container.setVisibility(View.INVISIBLE);
					takePictureButton.setEnabled(false);
					focusLayout.setBackgroundColor(Color.BLACK);

					/** 关闭相关功能 不再进行旋转角度采样计算 */
					unregisterSensor();
				} catch (Exception e) {
					// Frame capture resumes when takePicture throws; the other steps in the try
					// block run only after a successful call.
					frameCaptureEnabled = true;
				}
			}
		}
	}

	/**
	 * Starts the screen for a result under requestCode tag; openBefore 1 opens the front camera
	 * and canSwitch controls the switch button.
	 */
	public static void launch(Activity activity, String outPath, int tag, int openBefore, boolean canSwitch) {
		Intent intent = new Intent(activity, FinalCameraUi.class);
		intent.putExtra("save_path", outPath);
		intent.putExtra("open_before", openBefore);
		intent.putExtra("can_control", canSwitch);
		// The same path is given as the save path and the preview frame output, so the default
		// camera always delivers preview frames when started this way.
		intent.putExtra("EXTRA_KEY_LAST_PREVIEW_FRAME_OUTPUT", outPath);
		activity.startActivityForResult(intent, tag);
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		// The camera reuses no buffer here, so keeping the reference keeps that frame.
		if (frameCaptureEnabled) {
			lastFrame = data;
		}
	}

	/**
	 * Ties the camera to the surface lifetime: open on create, preview on change, release on
	 * destroy.
	 */
	private class PreviewSurfaceCallback implements SurfaceHolder.Callback {

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			computeFocusArea();
			startPreviewThread();
		}

		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			container.setVisibility(View.VISIBLE);
			// openMode 1 opens the front camera; any other value opens the default camera.
			if (openMode == 1) {
				openFrontCamera(holder);
			} else {
				openDefaultCamera(holder);
			}
		}

		/**
		 * Releasing here frees the camera whenever the preview surface goes away, such as when the
		 * activity is hidden.
		 */
		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			releaseCamera();
		}
	}

}
