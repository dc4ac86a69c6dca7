/*
 * Turns this UID's cumulative TrafficStats byte counters into KB/s speeds by diffing against the
 * previous call's bytes and time, with separate baselines for upload and download. Bytes are
 * divided by 1024 in integer math first, so 512000 bytes over 1000 ms gives 500 * 1000 / 1000.0 =
 * 500.0, while under 1024 bytes gives 0. Results are rounded to two places.
 */
package com.evmelia.dcbapm.traffic;

import android.net.TrafficStats;

import java.math.BigDecimal;

/**
 *
 * 流量统计实现类
 */
public class TrafficSpeed {
	// 上一次上传统计时间
	private long lastTxTime = 0;
	// 上一次的上传速度
	private float txSpeed = 0.0f;
	// 上一次上传字节数
	private long lastTxBytes = 0;
	// 保留的小数位数
	private int decimalPlaces = 2;

	// 下载
	// 下行字节增量
	private long rxDelta = 0;
	// 下行速度
	private float rxSpeed = 0.0f;
	// 上一次下载字节数
	private long lastRxBytes = 0;
	// 先前下载时间
	private long lastRxTime = 0;

	//返回下行速度
	public float getRxSpeed(int uidByApplication){
		//获取接收的byte总数
		long nowRxBytes = TrafficStats.getUidRxBytes(uidByApplication);
		//获取当前的时间毫秒数
		long nowTime = System.currentTimeMillis();
		//this call - lastcall
		rxDelta = nowRxBytes - lastRxBytes;
		//下行速度
		rxSpeed = new BigDecimal((rxDelta/1024)*1000/((nowTime - lastRxTime) * 1.0))
				.setScale(decimalPlaces, BigDecimal.ROUND_HALF_DOWN).floatValue();

		// Baselines start at zero, so the first call measures total bytes over the whole epoch
		// time and comes out near zero; later calls measure since the previous call.
		lastRxBytes = nowRxBytes;
		lastRxTime = nowTime;
		return rxSpeed;
	}

	/*返回上下行速度拼接*/
	public String getSpeedSummary(int uidByApplication) {
		// Upload is sampled before download and joined as "tx,rx", the order the float window
		// reads.
		return getTxSpeed(uidByApplication) + "," + getRxSpeed(uidByApplication);
	}

	/*返回上行速度*/
	public float getTxSpeed(int uidByApplication) {
		//当前发送的byte总数
		long nowTxBytes = TrafficStats.getUidTxBytes(uidByApplication);
		//当前时间毫秒数
		long nowTime = System.currentTimeMillis();
		//networkSpeed Unit -> kb/s
		txSpeed = new BigDecimal((nowTxBytes - lastTxBytes)/1024*1000 /((nowTime - lastTxTime) * 1.0))
				.setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP).floatValue();

		lastTxBytes = nowTxBytes;
		lastTxTime = nowTime;
		return txSpeed;
	}
}
