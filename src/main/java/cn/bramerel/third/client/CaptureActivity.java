/*
 * Runs a camera screen that decodes a code, checks it and returns its text to the activity that
 * started it through launch. onResume waits for the preview surface, then initCamera opens the
 * camera through CameraManager2 and creates the CaptureActivityHandler. onPause stops that handler
 * and closes the camera, so each resume and pause pair opens and releases the camera once.
 * handleDecode receives a decoded Result and either sends the restart_preview message to keep
 * scanning or packs the text into a result Intent and finishes. The beep flags and the player are
 * set up on every resume, and the player is released in onDestroy.
 */
package cn.bramerel.third.client;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.fenrator.dcb.Statistics;
import cn.bramerel.third.client.zxing.CameraManager2;
import cn.bramerel.third.client.zxing.CaptureActivityHandler;
import cn.bramerel.third.client.zxing.InactivityTimer2;
import cn.bramerel.third.client.zxing.ViewfinderView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.IOException;
import java.util.Vector;

@SuppressLint("NewApi")
public class CaptureActivity extends Activity implements SurfaceHolder.Callback {

	/**
	 * Created by initCamera once the camera opens and set back to null in onPause, so it is null
	 * while the camera is closed.
	 */
	private CaptureActivityHandler handler;

	private ViewfinderView viewfinderView;

	/**
	 * Set true by surfaceCreated and false by surfaceDestroyed; onResume uses it to choose between
	 * opening the camera at once and waiting for the surface callback.
	 */
	private boolean hasSurface;

	/**
	 * Only ever assigned null, in onResume, so every CaptureActivityHandler is built with null
	 * formats and a null character set.
	 */
	private Vector<BarcodeFormat> decodeFormats;

	private String characterSet;

	private InactivityTimer2 inactivityTimer;

	private MediaPlayer mediaPlayer;

	private boolean playBeep;

	private boolean vibrate;

	private Button qrCodeButton;
	private Button barcodeButton;
	private RadioGroup certTypeGroup;
	private TextView hintText;
	private String resultText;
	/**
	 * Read from the is_limit extra; when true the certificate type group is shown, and
	 * handleDecode requires a selection and a "52" prefix.
	 */
	private boolean isLimit;
	/**
	 * Read from the request_code extra; handleDecode also uses it as the result code in setResult.
	 */
	private int requestCode;
	private String showTitle;

	// 点击统计切面使用的连接点
	private static final JoinPoint.StaticPart backClickJoinPoint;
	private static final JoinPoint.StaticPart qrCodeClickJoinPoint;
	private static final JoinPoint.StaticPart barcodeClickJoinPoint;

	static {
		// The join-point descriptors are built once when the class loads; each onClick below
		// passes one to Statistics.aspectOf().onItemPreClick before doing its own work.
		Factory backFactory = new Factory("CaptureActivity.java", CaptureActivity.class);
		backClickJoinPoint = backFactory.makeSJP("method-execution",
				backFactory.makeMethodSig("1", "onClick", "cn.lorlario.third.client.CaptureActivity$2", "android.view.View", "v", "", "void"), 97);
		Factory qrCodeFactory = new Factory("CaptureActivity.java", CaptureActivity.class);
		qrCodeClickJoinPoint = qrCodeFactory.makeSJP("method-execution",
				qrCodeFactory.makeMethodSig("1", "onClick", "cn.lorlario.third.client.CaptureActivity$3", "android.view.View", "v", "", "void"), 155);
		Factory barcodeFactory = new Factory("CaptureActivity.java", CaptureActivity.class);
		barcodeClickJoinPoint = barcodeFactory.makeSJP("method-execution",
				barcodeFactory.makeMethodSig("1", "onClick", "cn.lorlario.third.client.CaptureActivity$4", "android.view.View", "v", "", "void"), 164);
	}

	/**
	 * 初始化声音
	 */
	private void initBeep() {
		// A player is only built when beeping is allowed and none exists yet, so repeated onResume
		// calls reuse one MediaPlayer until onDestroy releases it.
		if (playBeep && mediaPlayer == null) {
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(completionListener);
			// The sound is the raw resource named beep, looked up by name at runtime; the
			// descriptor is closed once setDataSource has taken its offset and length.
			AssetFileDescriptor file = getResources().openRawResourceFd(ResourceIdUtils.getResourceId(this, "raw", "beep"));
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				file.close();
				// Plays at a tenth of full volume on both channels, and is prepared synchronously
				// so playBeepAndVibrate can call start() directly.
				mediaPlayer.setVolume(0.10f, 0.10f);
				mediaPlayer.prepare();
			} catch (IOException e) {
				// When loading fails the player is dropped, and playBeepAndVibrate then skips the
				// sound but still vibrates.
				mediaPlayer = null;
			}
		}
	}

	private static final long VIBRATE_DURATION = 200L;

	private final MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mediaPlayer) {
			// Rewinds after each playback so the next start() plays the beep from the beginning.
			mediaPlayer.seekTo(0);
		}
	};

	/**
	 * If opening the camera throws, a toast is shown and no handler is created, so scanning does
	 * not start; a handler that already exists is kept.
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			CameraManager2.get().openDriver(surfaceHolder);
		} catch (IOException ioe) {
			Toast.makeText(CaptureActivity.this, "相机打开失败", Toast.LENGTH_SHORT).show();
			return;
		} catch (RuntimeException e) {
			Toast.makeText(CaptureActivity.this, "相机打开失败", Toast.LENGTH_SHORT).show();
			return;
		}
		if (handler == null) {
			handler = new CaptureActivityHandler(this, decodeFormats, characterSet);
		}
	}

	/**
	 * 播放声音，震动
	 */
	private void playBeepAndVibrate() {
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(VIBRATE_DURATION);
		}
	}

	/**
	 * Starts the scanner for a result and passes the limit flag, request code and hint text as
	 * extras, which onCreate reads back.
	 */
	public static void launch(Activity act, boolean isLimitSfz,int requestCode, String showHint) {
		Intent it = new Intent(act, CaptureActivity.class);
		it.putExtra("is_limit", isLimitSfz);
		it.putExtra("request_code", requestCode);
		it.putExtra("show_title", showHint);
		act.startActivityForResult(it,requestCode);
	}

	public void refreshViewfinder() {
		viewfinderView.drawViewfinder();
	}

	public Handler getHandler() {
		return handler;
	}

	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	public void handleDecode(Result result, Bitmap barcode) {

		// In limit mode a certificate type must be chosen first; a checked id of zero or less
		// means nothing is selected, and the preview restarts without using the result.
		if(isLimit){
			if(certTypeGroup.getCheckedRadioButtonId()<=0){
				Toast.makeText(CaptureActivity.this, "请选择证件类型", Toast.LENGTH_SHORT).show();
				// The id resolved for restart_preview is sent to the handler as the message code.
				handler.sendEmptyMessage(ResourceIdUtils.getResourceId(this, "id", "restart_preview"));
				return;
			}
		}
		// Runs for every result that passed the type check, including one whose text turns out
		// empty below.
		inactivityTimer.onActivity();
		playBeepAndVibrate();

		resultText=result.getText();
		if(TextUtils.isEmpty(resultText)){
			Toast.makeText(CaptureActivity.this, "扫描失败", Toast.LENGTH_SHORT).show();
			handler.sendEmptyMessage(ResourceIdUtils.getResourceId(this, "id", "restart_preview"));
		}else{
			if(isLimit){
				// Texts shorter than two characters are refused before substring(0, 2), which
				// would throw on them; for example "5" is refused here, while "520101" passes this
				// step.
				if(resultText.length()<2){
					Toast.makeText(CaptureActivity.this, "不是合法的证件", Toast.LENGTH_SHORT).show();
					handler.sendEmptyMessage(ResourceIdUtils.getResourceId(this, "id", "restart_preview"));
					return;
				}
				// In limit mode only texts whose first two characters are "52" are accepted; any
				// other text shows a toast and restarts the preview.
				if(!resultText.substring(0,2).equals("52")){
					Toast.makeText(CaptureActivity.this, "不是贵州的不能处理", Toast.LENGTH_SHORT).show();
					handler.sendEmptyMessage(ResourceIdUtils.getResourceId(this, "id", "restart_preview"));
					return;
				}
			}
			Intent it=new Intent();
			it.putExtra("tiaoxingma", resultText);
			// type is 0 when the xingzhizheng button is checked and 1 otherwise, including when
			// nothing is checked outside limit mode.
			it.putExtra("type", certTypeGroup.getCheckedRadioButtonId()==ResourceIdUtils.getResourceId(this, "id", "xingzhizheng")?0:1);
			it.putExtra("title", showTitle);
			// The request code doubles as the result code, so the caller gets back the same number
			// it passed to launch.
			setResult(requestCode, it);
			finish();
		}
	}


	protected TextView leftTopButton;
	protected TextView headTitle;
	/**
	 * Finds the header views by resource name; only leftTopButton and headTitle are kept in fields
	 * for onCreate to set up.
	 */
	protected void initViews() {
		RelativeLayout rel = findViewById(ResourceIdUtils.getResourceId(this, "id", "head_view_layout"));
		leftTopButton = findViewById(ResourceIdUtils.getResourceId(this, "id", "btn_leftTop"));
		// 右上角按钮
		TextView rightTopButton = findViewById(ResourceIdUtils.getResourceId(this, "id", "btn_rightTop"));
		// 标题
		headTitle = findViewById(ResourceIdUtils.getResourceId(this, "id", "tv_head"));

	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceIdUtils.getResourceId(this, "layout", "capture"));
		initViews();
		headTitle.setVisibility(View.VISIBLE);
		headTitle.setText("扫一扫");

		leftTopButton.setVisibility(View.VISIBLE);
		leftTopButton.setBackground(getDrawable(ResourceIdUtils.getResourceId(this, "drawable", "bg_btn_back")));
		leftTopButton.setOnClickListener(new View.OnClickListener() {

			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				// Reports the click with its join point before closing the screen, then passes the
				// view to the auto-track helper.
				Statistics.aspectOf().onItemPreClick(Factory.makeJP(backClickJoinPoint, this, this, v));
				CaptureActivity.this.finish();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}

		});
		// These are the extras written by launch; missing ones fall back to false, 0 and null, and
		// a null or empty title leaves the layout's hint text as it is.
		isLimit=getIntent().getBooleanExtra("is_limit", false);
		requestCode=getIntent().getIntExtra("request_code", 0);
		showTitle=getIntent().getStringExtra("show_title");
		// Initialised here, before any CameraManager2.get() call in initCamera or onPause.
		CameraManager2.init(getApplication());

		viewfinderView = findViewById(ResourceIdUtils.getResourceId(this, "id", "viewfinder_view"));
		qrCodeButton=findViewById(ResourceIdUtils.getResourceId(this, "id", "btn_erweima_scan"));
		barcodeButton=findViewById(ResourceIdUtils.getResourceId(this, "id", "btn_tiaoxingma_scan"));
		certTypeGroup=findViewById(ResourceIdUtils.getResourceId(this, "id", "zhengjianleixing"));
		hintText=findViewById(ResourceIdUtils.getResourceId(this, "id", "tishiwenzi"));

		hasSurface = false;
		inactivityTimer = new InactivityTimer2(this);

		if(!TextUtils.isEmpty(showTitle)){
			hintText.setText(showTitle);
		}
		// The certificate type choice is only visible in limit mode, which matches the checks in
		// handleDecode.
		certTypeGroup.setVisibility(isLimit?View.VISIBLE:View.GONE);
	}

	@Override
	protected void onDestroy() {
		inactivityTimer.shutdown();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The handler is stopped and cleared before the camera closes; because the field is null,
		// the next initCamera creates a new handler.
		if (handler != null) {
			handler.quitSynchronously();
			handler = null;
		}
		CameraManager2.get().closeDriver();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SurfaceView surfaceView = findViewById(ResourceIdUtils.getResourceId(this, "id", "preview_view"));
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		// If the surface survived the pause the camera opens now; otherwise this activity
		// registers as the surface callback and surfaceCreated opens it.
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		decodeFormats = null;
		characterSet = null;

		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// Beeping is turned off when the ringer is in any mode other than normal, while vibration
		// is always turned on.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		initBeep();
		vibrate = true;
		// The listeners are attached again on every resume; each one sets the viewfinder's SAOMIAO
		// type to ERWEIMA or TIAOXINGMA.
		qrCodeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				Statistics.aspectOf().onItemPreClick(Factory.makeJP(qrCodeClickJoinPoint, this, this, v));
				viewfinderView.setSaoMiaoType(ViewfinderView.SAOMIAO.ERWEIMA);
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});

		barcodeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				Statistics.aspectOf().onItemPreClick(Factory.makeJP(barcodeClickJoinPoint, this, this, v));
				viewfinderView.setSaoMiaoType(ViewfinderView.SAOMIAO.TIAOXINGMA);
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The camera opens only when the flag changes from false to true, and the flag then lets a
		// later onResume open it directly.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Clearing the flag makes the next onResume wait for surfaceCreated before it opens the
		// camera.
		hasSurface = false;

	}

	@SensorsDataInstrumented
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Passes the new intent to the push tracking helper after the framework has handled it.
		PushAutoTrackHelper.onNewIntent(this,intent);
	}

}
