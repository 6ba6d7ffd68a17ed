/*
 * Holds one partial wake lock and one high-performance Wi-Fi lock for a single download. The task
 * acquires both when it starts and releases both when it ends.
 */
package com.taldaro.downloader;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.PowerManager;

public class DownloadLocks
{
	private static final String WAKE_LOCK_TAG = ":BookWakeLock";
	private static final String WIFI_LOCK_TAG = ":BookWifiLock";

	private PowerManager.WakeLock wakeLock;
	private WifiManager.WifiLock wifiLock;

	public void acquireWakeLock(Context context)
	{
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, WAKE_LOCK_TAG);
		// Times out by itself after 5 * 60 * 1000 = 300,000 ms, even if it is never released.
		wakeLock.acquire(5 * 60 * 1000);
	}

	public void acquireWifiLock(Context context)
	{
		WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		try
		{
			wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, WIFI_LOCK_TAG);
			wifiLock.acquire();
		}
		catch(RuntimeException e)
		{
			e.printStackTrace();
		}
	}

	public void releaseWakeLock()
	{
		// Release failures, such as a null or timed-out lock, are printed and swallowed so that
		// finishing a task does not throw here.
		try
		{
			wakeLock.release();
		}
		catch(RuntimeException e)
		{
			e.printStackTrace();
		}
	}

	public void releaseWifiLock()
	{
		try
		{
			wifiLock.release();
		}
		catch(RuntimeException e)
		{
			e.printStackTrace();
		}
	}
}
