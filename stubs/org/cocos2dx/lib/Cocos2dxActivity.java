/*
 * Stand-in for the cocos2d-x engine's activity (stubs/, see README): the engine and its renderer
 * are not rebuilt. It keeps only what the game calls: the running activity behind getContext().
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
	private static Context sContext = null;

	public static Context getContext()
	{
		return sContext;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Builds no GL view or native engine, unlike the cocos2d-x onCreate.
		super.onCreate(savedInstanceState);
		sContext = this;
	}
}
