/*
 * Resolves a service host for a key: first the host kept in HostStore, otherwise the first entry
 * of a built-in backup list, formatted by HostFormatter. refreshHostList and syncHosts, once the
 * network check passes, probe candidate hosts with DNS lookups and record a reachable one in
 * HostStore through cacheReachableHost, so later getHost calls return it. hostBackups is shared
 * static state filled by the static initializer. A host counts as reachable only if every address
 * it resolves to passes isPublicAddress.
 */
package com.mob.commons;

import android.os.Looper;
import android.text.TextUtils;

import com.mob.MobSDK;
import com.mob.tools.MobLog;
import com.mob.tools.utils.DH;
import com.mob.tools.utils.ResultCallback;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class HostFallback {
	public static HashMap<String, List<String>> hostBackups;
	public static final String keyOne;
	public static final String keyTwo;
	public static final String keyThree;
	public static final String keyFour;
	public static final String keyFive;

	/**
	 * Falls back to the first backup host only when HostStore gives an empty value; returns null
	 * when the key has neither.
	 */
	private static String resolveHost(final String key, final String host) {
		String ip = HostStore.getInstance().get(key, host);
		if (TextUtils.isEmpty(ip)) {
			List<String> hosts = hostBackups.get(key);
			if(hosts!=null && hosts.size()>0){
				ip = hosts.get(0);
			}
		}
		return ip;
	}

	/**
	 * Rejects an empty address or one of the excluded forms; in the last prefix branch the second
	 * split section is parsed, values 16 through 31 are rejected, and an unparsable section is
	 * logged and accepted.
	 */
	private static boolean isPublicAddress(String ip) {
		if (TextUtils.isEmpty(ip)) {
			return false;
		} else if (ip.equals("")) {
			return false;
		} else if (ip.startsWith("")) {
			return false;
		} else if (ip.startsWith("")) {
			return false;
		} else if (ip.startsWith("")) {
			String[] sections = ip.split("");
			if (sections.length > 1) {
				try {
					int ipNo = Integer.parseInt(sections[1]);
					if (ipNo >= 16 && ipNo <= 31) {
						return false;
					}
				} catch (Throwable e) {
					MobLog.getInstance().d(e);
				}
			}
			return true;
		}
		return true;
	}

	/**
	 * The callback is invoked with null in the finally block, so it fires even when the network is
	 * down or loading throws.
	 */
	public static void refreshHostList(final ResultCallback<Void> callback) {
		DH.requester(MobSDK.getContext()).checkNetworkAvailable().request(new DH.DHResponder() {
			public void onResponse(DH.DHResponse res) {
				try {
					if (res.checkNetworkAvailable()) {
						HashMap<String, List<String>> ips = HostListLoader.load(StringDecoder.decode(""), null);
						// When the loader returns nothing, the backup lists are probed instead,
						// copied into a fresh map.
						if (ips == null || ips.isEmpty()) {
							ips = new HashMap<String, List<String>>();
							ips.putAll(hostBackups);
						}
						for (Map.Entry<String, List<String>> e : ips.entrySet()) {
							cacheReachableHost(e.getKey(), e.getValue());
						}
					}
				} catch (Throwable t) {
					MobLog.getInstance().d(t);
				} finally {
					callback.onResult(null);
				}
			}
		});
	}

	public static String getHost(final String key) {
		String host = resolveHost(key, null);
		return HostFormatter.format(host);
	}

	/**
	 * Blocks up to 200 ms for the responder; a timeout or interruption returns true, so only an
	 * explicit negative answer yields false.
	 */
	public static boolean syncHosts(final HashMap<String, List<String>> ips) {
		final LinkedBlockingQueue<Boolean> queue = new LinkedBlockingQueue<Boolean>();
		DH.requester(MobSDK.getContext()).checkNetworkAvailable().request(new DH.DHResponder() {
			public void onResponse(DH.DHResponse res) {
				if (!res.checkNetworkAvailable()) {
					queue.offer(false);
				} else if (ips == null || ips.isEmpty()) {
					queue.offer(false);
				} else if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
					// 主线程中不进行域名检测
					queue.offer(false);
				} else {
					// Probing does DNS lookups, which is why the main-thread branch above offers
					// false instead.
					for (Map.Entry<String, List<String>> kv : ips.entrySet()) {
						cacheReachableHost(kv.getKey(), kv.getValue());
					}
					queue.offer(true);
				}
			}
		});
		try {
			Boolean result = queue.poll(200, TimeUnit.MILLISECONDS);
			// Example: if the responder has not answered within 200 ms, poll returns null and this
			// returns true.
			return result == null ? true : result;
		} catch (Throwable t) {}
		return true;
	}

	/**
	 * Leaves HostStore untouched when the cached host still resolves; otherwise takes the first
	 * reachable host in list order, writing it only if it differs from the cached one.
	 */
	private static void cacheReachableHost(String key, List<String> ips) {
		if (ips == null || ips.size() == 0) {
			return;
		}
		String cacheHost = resolveHost(key, null);
		if (isHostReachable(cacheHost)) {
			return;
		} else if (isHostReachable(cacheHost)) {
			return;
		}
		for (String host : ips) {
			if (!isHostReachable(host)) {
				if (isHostReachable(host)) {
					if (!host.equals(cacheHost)) {
						MobLog.getInstance().d("" + key + "" + host);
						HostStore.getInstance().put(key, host);
					}
					return;
				}
			} else if (!host.equals(cacheHost)) {
				MobLog.getInstance().d("" + key + "" + host);
				HostStore.getInstance().put(key, host);
				return;
			} else {
				return;
			}
		}
	}

	/**
	 * Same as getHost(key) but passes defHost to HostStore as the default.
	 */
	public static String getHost(final String key, final String defHost) {
		String host = resolveHost(key, defHost);
		return HostFormatter.format(host);
	}

	/**
	 * A null name or a lookup failure such as an unknown host gives false, and a single non-public
	 * address among the results rejects the host.
	 */
	private static boolean isHostReachable(String key) {
		if (key != null) {
			try {
				InetAddress[] addresses = InetAddress.getAllByName(key);
				if (addresses != null) {
					for (InetAddress ia : addresses) {
						String ip = ia.getHostAddress();
						if (!isPublicAddress(ip)) {
							return false;
						}
					}
				}
				MobLog.getInstance().d("" + key);
				return true;
			} catch (Throwable t) {
				MobLog.getInstance().d(t);
			}
		}
		return false;
	}

	static {
		// The keys are assigned before the try block, so a throw while filling the lists leaves
		// them set and the map only partly filled.
		hostBackups = new HashMap();
		keyOne = StringDecoder.decode("");
		keyTwo = StringDecoder.decode("");
		keyThree = StringDecoder.decode("");
		keyFour = StringDecoder.decode("");
		keyFive = StringDecoder.decode("");

		try {
			hostBackups.put(keyThree, Arrays.asList(new String[]{StringDecoder.decode(""), StringDecoder.decode("")}));
			hostBackups.put(keyFour, Arrays.asList(new String[]{StringDecoder.decode(""), StringDecoder.decode("")}));
			hostBackups.put(keyFive, Arrays.asList(new String[]{"", ""}));
			hostBackups.put(keyOne, Arrays.asList(new String[]{StringDecoder.decode(""), StringDecoder.decode("")}));
			hostBackups.put(keyTwo, Arrays.asList(new String[]{StringDecoder.decode(""), StringDecoder.decode("")}));
			hostBackups.put("", Arrays.asList(new String[]{"", ""}));
		} catch (Throwable t) {
		}

	}
}
