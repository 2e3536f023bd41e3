/*
 * Stand-in for the cocos2d-x engine's audio helper (stubs/, see README): there is no engine to play
 * music here, so each call reports through android.util.Log what the music was told.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxHelper {
	private static final String TAG = "Cocos2dxHelper";

	public static void pauseBackgroundMusic()
	{
		// Only logs. cocos2d-x pauses its music player here.
		Log.i(TAG, "background music paused");
	}

	public static void resumeBackgroundMusic()
	{
		Log.i(TAG, "background music resumed");
	}
}
