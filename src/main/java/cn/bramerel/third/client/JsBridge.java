/*
 * Methods that WebView JavaScript calls through @JavascriptInterface, acting on the hosting
 * JARUseUI. Most work runs on a new background thread and reports back by calling a named
 * JavaScript function on the host with a status string, "sucess" or "failed", often echoing a
 * token the caller supplied. Most file operations first pass paths from the page through
 * insideStorage. Camera, scanner and gallery calls record request details on the host and start
 * another activity, whose result returns to the host under a fixed request code.
 */
package cn.bramerel.third.client;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

import org.json.JSONObject;

public class JsBridge {

	private JARUseUI host;

	public JsBridge(JARUseUI host) {
		this.host = host;
	}

	/**
	 * 页面给的路径是否在外部存储目录之内（桥的文件操作只在这里）
	 */
	public static boolean insideStorage(String path) {
		try {
			// Canonical paths resolve .. and symbolic links before the comparison. The appended
			// separator requires a strict child, so both the storage root itself and a sibling
			// whose name merely begins with the root's name are rejected. An IOException while
			// resolving counts as outside.
			return new File(path).getCanonicalPath().startsWith(Environment.getExternalStorageDirectory().getCanonicalPath() + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	@JavascriptInterface
	public void getPosition(final String jsCallbackFunc) {
		// Replies with the host's page title, or "failed" when the title is empty.
		new Thread(new Runnable() {
			@Override
			public void run() {
				String curLocation = host.getPageTitle();
				if (TextUtils.isEmpty(curLocation)) {
					curLocation = "failed";
				}
				host.callJsFunction(jsCallbackFunc, curLocation);
			}
		}).start();
	}

	@JavascriptInterface
	public void barcodeScan(String type, String data, String jsFuncName) {
		// Hands data, type and the callback name to the host before launching the scanner. type
		// must be a decimal integer string, since Integer.valueOf throws otherwise.
		host.setUserInfo2(data, type, jsFuncName);
		CaptureActivity.launch(host, true, Integer.valueOf(type),
				"请将您的驾驶证或者行驶证的条码放在扫描区域，请选择扫描证件类型。");
	}

	@JavascriptInterface
	public void turnAndroidWebView(String isTrue) {
	}

	@JavascriptInterface
	public void okPrompt(String code, String desc) {

	}

	@JavascriptInterface
	public void errorPrompt(String code, String desc) {

	}

	@JavascriptInterface
	public void surePrompt(String code, String desc, String sureMessage,
			String linkUrl) {

	}

	@JavascriptInterface
	public void exit(String code) {

	}

	@JavascriptInterface
	public void previewKouYa(String imgUrl, String imgIds, String url) {

	}

	@JavascriptInterface
	public void createDiretory(final String dirPath, final String jsFuncName) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// A directory that already exists also replies "sucess", the literal success reply
				// used throughout this class.
				if (!insideStorage(dirPath)) {
					host.callJsFunction(jsFuncName, "failed");
					return;
				}
				File dest = new File(dirPath);
				if (!dest.exists()) {
					// 创建目录
					if (!dest.mkdirs()) {
						host.callJsFunction(jsFuncName, "failed");
					} else {
						host.callJsFunction(jsFuncName, "sucess");
					}
				} else {
					host.callJsFunction(jsFuncName, "sucess");
				}
			}
		}).start();
	}

	@JavascriptInterface
	public void camera(final String rootPath, final String fileName,
			String userToken, String custId) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// rootPath and fileName are joined with no separator, so rootPath must end with
				// one. A rejected path returns without any JavaScript callback.
				if (!insideStorage(rootPath + fileName)) {
					return;
				}
				File dest = new File(rootPath);
				if (!dest.exists()) {
					dest.mkdirs();
				}
				// Recorded on the host before the capture starts; request code 998 marks the
				// result as coming from this call.
				host.setAppInfo(rootPath, fileName, userToken, custId);
				Intent cameraIntent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				File imgFile = new File(rootPath + fileName);
				Uri imgUri;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					imgUri = FileProvider.getUriForFile(host,
							"cn.lorlario.third.client.provider", imgFile);
				} else {
					imgUri = Uri.fromFile(imgFile);
				}
				cameraIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
				host.startActivityForResult(cameraIntent, 998);
			}
		}).start();
	}

	@JavascriptInterface
	public void cameraDevice(final String rootPath, final String fileName,
			String userToken, String custId, String sType, String sCamera) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Unlike camera, a slash is inserted between rootPath and fileName. sType and
				// sCamera must be integer strings, and sCamera equal to 1 passes true to the
				// launcher.
				if (!insideStorage(rootPath + "/" + fileName)) {
					return;
				}
				File dest = new File(rootPath);
				if (!dest.exists()) {
					dest.mkdirs();
				}
				host.setAppInfo(rootPath, fileName, userToken, custId);
				// Request code 997 distinguishes this capture's result from camera (998) and pick
				// (999).
				FinalCameraUi.launch(host, rootPath + "/" + fileName, 997,
						Integer.valueOf(sType), 1 == Integer.valueOf(sCamera));

			}
		}).start();
	}

	@JavascriptInterface
	public void pick(final String rootPath, final String fileName,
			String userToken, String custId) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// No path check here: the details are only recorded and the gallery picker is
				// started.
				host.setAppInfo(rootPath, fileName, userToken, custId);
				Intent albumIntent = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				host.startActivityForResult(albumIntent, 999);
			}
		}).start();
	}

	@JavascriptInterface
	public void getBase64ByImg(final String filePath, final String jsFuncName,
			String oldCode) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// oldCode comes back unchanged as the extra argument in every reply, so the page
				// can match each reply to its request.
				if (TextUtils.isEmpty(filePath) || !insideStorage(filePath)) {
					host.callJsFunctionWithArgs(jsFuncName, "failed", oldCode);
					return;
				}
				File file = new File(filePath);
				if (!file.exists()) {
					host.callJsFunctionWithArgs(jsFuncName, "failed", oldCode);
					return;
				}
				String s64 = Base64FileUtil.readFileAsBase64(filePath);
				host.callJsFunctionWithArgs(jsFuncName, s64, oldCode);
			}
		}).start();
	}

	@JavascriptInterface
	public void getImgByBase64(final String base64, final String filePath,
			final String jsFuncName, String oldCode) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// && short-circuits, so nothing is written for a path outside storage.
				boolean save = insideStorage(filePath) && Base64FileUtil.writeBase64ToFile(base64,
						filePath);
				host.callJsFunctionWithArgs(jsFuncName, save ? "sucess"
						: "failed", oldCode);
			}
		}).start();
	}

	@JavascriptInterface
	public void getPhoneInfo(final String callback) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				JSONObject obj = new JSONObject();
				try {
					// Any exception while gathering, such as a SecurityException from reading the
					// device ID without permission, replies "failed" instead of partial JSON.
					// os_name and version_num are fixed strings.
					String imei = CommonUtils.getInstance(host).getImei();
					obj.put("imei", imei);
					WifiManager wifi = (WifiManager) host
							.getSystemService(Context.WIFI_SERVICE);
					WifiInfo info = wifi.getConnectionInfo();
					obj.put("mac_address", info.getMacAddress());
					String phoneModel = CommonUtils.getInstance(host)
							.getPhoneModel();
					obj.put("phone_name", phoneModel);
					obj.put("os_name", "android");
					obj.put("version_num", "1.0");
				} catch (Exception e) {
					e.printStackTrace();
					host.callJsFunction(callback, "failed");
					return;
				}
				host
						.callJsFunction(callback, TextUtils.isDigitsOnly(obj
								.toString()) ? "failed" : obj.toString());
			}
		}).start();
	}

	@JavascriptInterface
	public void compressImg(final String src, final String dst,
			final String scale, final String callback, final String object) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Checks run in order: missing scale, then a missing or outside path, then a
				// missing source; each replies "failed" with object echoed. scale is parsed with
				// Integer.valueOf for the JPEG quality step.
				if (TextUtils.isEmpty(scale)) {
					host.callJsFunctionWithArgs(callback, "failed", object);
					return;
				}
				if (TextUtils.isEmpty(src) || !insideStorage(src) || !insideStorage(dst)) {
					host.callJsFunctionWithArgs(callback, "failed", object);
					return;
				}
				File file = new File(src);
				if (!file.exists()) {
					host.callJsFunctionWithArgs(callback, "failed", object);
					return;
				}

				Bitmap compressBitmap = BitmapUtils2.compressJpegQuality(src,
						Integer.valueOf(scale));
				boolean res = BitmapUtils2
						.saveBitmapAsJpeg(compressBitmap, dst);
				host.callJsFunctionWithArgs(callback, res ? "sucess"
						: "failed", object);
			}
		}).start();

	}

	@JavascriptInterface
	public void cropImage(final String src, final String dst,
			final String callback, final String scale, final String object) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (TextUtils.isEmpty(scale)) {
					host.callJsFunctionWithArgs(callback, "failed", object);
					return;
				}
				if (TextUtils.isEmpty(src) || !insideStorage(src) || !insideStorage(dst)) {
					host.callJsFunctionWithArgs(callback, "failed", object);
					return;
				}
				// dst is deleted before the source is checked, so a request whose src is missing
				// still removes an existing output file.
				File f = new File(dst);
				if (f.exists()) {
					f.delete();
				}
				File file = new File(src);
				if (!file.exists()) {
					host.callJsFunctionWithArgs(callback, "failed", object);
					return;
				}

				Bitmap compressBitmap = BitmapUtils2.cropToAspectRatio(src,
						Integer.valueOf(scale));
				boolean res = BitmapUtils2
						.saveBitmapAsJpeg(compressBitmap, dst);
				host.callJsFunctionWithArgs(callback, res ? "sucess"
						: "failed", object);
			}
		}).start();

	}

	@JavascriptInterface
	public void compressImageMax(final String old, final String newPaht,
			final String callback, final String size, final String object) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (TextUtils.isEmpty(size)) {
					host.callJsFunctionWithArgs(callback, "failed", object);
					return;
				}
				if (TextUtils.isEmpty(old) || !insideStorage(old) || !insideStorage(newPaht)) {
					host.callJsFunctionWithArgs(callback, "failed", object);
					return;
				}
				File file = new File(old);
				if (!file.exists()) {
					host.callJsFunctionWithArgs(callback, "failed", object);
					return;
				}
				File f = new File(newPaht);
				if (f.exists()) {
					f.delete();
				}
				// compressToFileSize is given the source path and size, and the bitmap saved to
				// newPaht is decoded from old only after that call returns.
				BitmapUtils2.compressToFileSize(old, Integer.valueOf(size));
				Bitmap compressBitmap = BitmapUtils2.decodeBitmap(old);
				boolean res = BitmapUtils2.saveBitmapAsJpeg(compressBitmap,
						newPaht);
				host.callJsFunctionWithArgs(callback, res ? "sucess"
						: "failed", object);
			}
		}).start();

	}

	@JavascriptInterface
	public void dial(String phoneNum) {
		// ACTION_DIAL opens the dialer with the number filled in but does not place the call.
		// Unlike most bridge methods, this one runs directly on the calling thread.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
				+ phoneNum));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		host.startActivity(intent);
	}

	@JavascriptInterface
	public void deleteDirectory(final String fileUrl, final String jsFuncName) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				File root = new File(fileUrl);
				// Existence is checked before containment, and either failure replies "failed".
				if (!root.exists() || !insideStorage(fileUrl)) {
					host.callJsFunction(jsFuncName, "failed");
					return;
				}
				// File.delete only removes empty directories, so subdirectories are emptied
				// through deleteFiles before each child, and finally root, is deleted. The reply
				// is "sucess" whatever those deletes return.
				if (root.isDirectory()) {
					File[] files = root.listFiles();
					if (files != null && files.length > 0) {
						for (int i = 0; i < files.length; i++) {
							if (files[i].isDirectory()) {
								deleteFiles(files[i]);
							}
							files[i].delete();
						}
					} else {
						root.delete();
					}
				} else {
					root.delete();
				}
				root.delete();
				host.callJsFunction(jsFuncName, "sucess");
			}
		}).start();
	}

	/**
	 * Depth-first: each child directory is emptied before it is deleted. When listFiles returns
	 * null, as for an unreadable directory, that directory is left untouched.
	 */
	private static void deleteFiles(File dir) {
		File[] children = dir.listFiles();
		if (children != null) {
			for (File child : children) {
				if (child.isDirectory()) {
					deleteFiles(child);
				}
				child.delete();
			}
		}
	}

	@JavascriptInterface
	public void compressZip(final String dirPath, final String jsCallbackFunc,
			String oldCode) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				File file = new File(dirPath);
				if (!file.exists() || !file.isDirectory() || !insideStorage(dirPath)) {
					host.callJsFunctionWithArgs(jsCallbackFunc, "failed",
							oldCode);
					return;
				}
				try {
					// Archives the directory's direct entries into a sibling file named dirPath
					// plus ".zip"; success is judged by that file having nonzero length.
					ZipUtils.zipFiles(file.listFiles(), dirPath + ".zip");
				} catch (Exception e) {
					e.printStackTrace();
					host.callJsFunctionWithArgs(jsCallbackFunc, "failed",
							oldCode);
					return;
				}
				File zip = new File(dirPath + ".zip");
				host.callJsFunctionWithArgs(jsCallbackFunc, zip.length() > 0 ? "sucess"
						: "failed", oldCode);
			}
		}).start();
	}
}
