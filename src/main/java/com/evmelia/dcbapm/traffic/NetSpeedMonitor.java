/*
 * Periodically gathers traffic speed, ping latency and heap sizes on a Timer thread and hands them
 * to a Handler as one comma-joined string. start schedules a NetSpeedTask with the configured
 * delay and period. The Handler's looper thread then receives each sample as a Message.
 */
package com.evmelia.dcbapm.traffic;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.evmelia.netdiag.NetworkUtils2;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 *
 *
 * 网络流量计时器
 */
public class NetSpeedMonitor {
	//计时器延迟
	private long delayMs = 1000;
	//重复时间间隔
	private long periodMs = 1000;
	//默认
	private int messageWhat = -101011010;
	private Context context;
	private NetSpeedTask task;
	/**
	 * Shared by all monitors: a FloatWindow's setUp replaces its monitor, so a new monitor's start
	 * must stop the timer of the one it replaced.
	 */
	private static Timer timer;
	private TrafficSpeed trafficSpeed;
	private Handler handler;

	public NetSpeedMonitor(Context context,TrafficSpeed ts,Handler handler){
		this.context = context;
		this.trafficSpeed = ts;
		this.handler = handler;
	}

	/**
	 * The setters return this for chaining and affect only later start calls, since start reads
	 * the fields then.
	 */
	public NetSpeedMonitor setDelay(long delay){
		this.delayMs = delay;
		return this;
	}

	public NetSpeedMonitor setPeriod(long periodMs){
		this.periodMs = periodMs;
		return this;
	}

	/**
	 * Each call cancels the Timer that any monitor started last, then creates a new Timer thread and
	 * task.
	 */
	public void start(){
		if (timer != null)
			timer.cancel();
		timer = new Timer();
		task = new NetSpeedTask(context,trafficSpeed,handler,messageWhat);
		timer.schedule(task, delayMs,periodMs);
	}

	/**
	 * 内部类流量任务
	 */
	private static class NetSpeedTask extends TimerTask {
		private Context context;
		private TrafficSpeed trafficSpeed;
		private Handler handler;
		private int messageWhat;
		public NetSpeedTask(Context context,TrafficSpeed trafficSpeed,Handler handler,int messageWhat){
			this.context = context;
			this.handler = handler;
			this.trafficSpeed = trafficSpeed;
			this.messageWhat = messageWhat;
		}
		@Override
		public void run() {
			// With a null speed source or handler, the tick does nothing.
			if (trafficSpeed != null && handler != null) {
				Message message = handler.obtainMessage();
				// -101011010 marks the default; messageWhat is never reassigned here, so the what
				// is always 101010.
				if (messageWhat != -101011010)
					message.what = messageWhat;
				else
					message.what = 101010;
				String ping_delay = null;
				// On IOException the ping field becomes empty, leaving "tx,rx,,max,total".
				try {
					ping_delay = NetworkUtils2.pingLatency();
				} catch (IOException e) {
					e.printStackTrace();
					ping_delay = "";
				}
				// Integer MB: a 268435456-byte maxMemory gives 256; totalMemory is the heap
				// currently reserved.
				int maxMemory = (int) (Runtime.getRuntime().maxMemory() * 1.0 / (1024 * 1024));
				int selfMemory = (int) (Runtime.getRuntime().totalMemory() * 1.0 / (1024 * 1024));
				String strSpeed = trafficSpeed.getSpeedSummary(context.getApplicationInfo().uid) + "," + ping_delay + "," + maxMemory + "," + selfMemory;
				message.obj = strSpeed;
				// Delivered to the Handler's looper thread rather than handled on the timer
				// thread.
				handler.sendMessage(message);
			}
		}
	}
}
