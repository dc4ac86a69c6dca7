/*
 * Device and file helpers reached through a lazily built singleton that keeps the application
 * context. getDeviceIdOrMac builds on getImei and falls back to the Wi-Fi MAC address, and the
 * other methods copy files and read the phone model and the app's version name.
 */
package cn.bramerel.third.client;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class CommonUtils {

	private Context context;
	/**
	 * Volatile so that the double-checked locking in getInstance never hands another thread a
	 * partly constructed object.
	 */
	private static volatile CommonUtils instance;

	public CommonUtils(Context context) {
		this.context = context;
	}

	/**
	 * Only the first call's context is used, reduced to the application context so the singleton
	 * does not hold an Activity; later calls ignore their argument.
	 */
	public static CommonUtils getInstance(Context context) {
		if (instance == null) {
			synchronized (CommonUtils.class) {
				if (instance == null) {
					instance = new CommonUtils(context.getApplicationContext());
				}
			}
		}
		return instance;
	}

	/**
	 * Replaces to by deleting it, creating any missing parent directories, then streaming from in
	 * 1024-byte chunks. Any exception gives false, including a missing source or a destination
	 * with no parent, where new File(null) throws.
	 */
	public boolean copyFile(String from, String to) {
		try {
			final File src = new File(from);
			final File dest = new File(to);
			if (dest.exists())
				dest.delete();
			final File dirFile = new File(dest.getParent());
			if (!dirFile.exists())
				dirFile.mkdirs();
			dest.createNewFile();
			final FileInputStream fis = new FileInputStream(src);
			try {
				final FileOutputStream fos = new FileOutputStream(dest);
				try {
					int i;
					byte[] buff = new byte[1024];
					while ((i = fis.read(buff)) != -1) {
						fos.write(buff, 0, i);
					}
				} finally {
					fos.close();
				}
			} finally {
				fis.close();
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public String getImei() {
		return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
				.getDeviceId();
	}

	public String getDeviceIdOrMac() {
		String res = getImei();
		boolean isImei = true;
		// An empty IMEI makes Long.valueOf throw after isImei is already false. A non-numeric IMEI
		// also throws there, which skips the zero and length checks, so it is kept. Example: "0"
		// parses to zero and falls back to the MAC.
		try {
			if (TextUtils.isEmpty(res)) {
				isImei = false;
			}
			Long v = Long.valueOf(res);
			if (v == 0) {
				isImei = false;
			}
			if (res.length() < 3) {
				isImei = false;
			}
		} catch (Exception e) {
		}
		if (!isImei) {
			WifiManager wifi = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi.getConnectionInfo();
			res = info.getMacAddress();
		}
		return res;
	}

	public String getPhoneModel() {
		return Build.MODEL;
	}

	/**
	 * Returns the empty string when the package lookup fails.
	 */
	public String getVersionName() {
		String res = "";
		try {
			res = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (Exception ex) {
		}
		return res;
	}
}
