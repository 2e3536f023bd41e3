/*
 * Stand-in for the analytics service (stubs/, see README), which no registry here serves: each
 * call reports through android.util.Log what it was told and for which context.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
	private static final String TAG = "MobclickAgent";

	public static void updateOnlineConfig(Context context)
	{
		// Fetches no online parameters, unlike the analytics library's own call.
		Log.i(TAG, "updateOnlineConfig " + context.getClass().getName());
	}

	public static void onResume(Context context)
	{
		Log.i(TAG, "onResume " + context.getClass().getName());
	}

	public static void onPause(Context context)
	{
		Log.i(TAG, "onPause " + context.getClass().getName());
	}
}
