/*
 * Runs the game as a Cocos2d-x activity and links it to Java billing, exit and analytics. The
 * static methods DoBilling and ExitGame use the actInstance and runner references set in onCreate,
 * so they need the activity to be created first. Billing goes to PayInterface on the UI thread,
 * and its outcome returns to native code through callBack.
 */
package com.elvario.junglerunner.mm;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.text.Format;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class JungleRunner extends Cocos2dxActivity {
	static {
        // Runs once when the class is initialized, so the native methods declared below can bind
        // before any of them is called.
        System.loadLibrary("cocos2dcpp");
    }
	
        
	/**
	 * Returning true marks every message, such as the pay index DoBilling sends, as handled, so
	 * nothing further processes it.
	 */
	Handler mHandler = new Handler(new Handler.Callback(){
		public boolean handleMessage(Message msg){
			return true;
		}
	});
	
	private static final String LEASE_PAYCODE = "00000000000";
	
	private static String[][] DxData;
	private static String[][] LTData;
	
	static String[] mmjifeidaima;
	
	private Context context;
	public static Format format;
	private static boolean isOpenOtherDialog = false;
	
	static JungleRunner runner;
	
	public static native void handleOnWindowFocusChanged(boolean hasFocus);
	private static boolean isGoDX;
	private static int OperatorId = 0;
	public static JungleRunner actInstance;
	
	static int billnumber = 0;
	
	public static native void callBack(int payResult);
	
	 
	 /**
	  * Posts beginPay to the UI thread so the purchase starts there whatever thread calls this; it
	  * throws NullPointerException if onCreate has not yet set actInstance and runner.
	  */
	 public static void DoBilling(final int payIndex)
	 {
		 Log.e("DoBilling","ParamInt : "+payIndex);
		 
		 billnumber = payIndex;
		 isOpenOtherDialog = true;
		 actInstance.runOnUiThread(new Runnable() {
			 
			 @Override
			 public void run()
			 {
				PayInterface.beginPay(payIndex);
			 }
		 });
		 runner.mHandler.sendEmptyMessage(payIndex);
	 }
	 
	 public static void duoMengEvent(int nEvent)
	 {
		 
	 }
	 
	 /**
	  * nExit is ignored; the dialog is built on the UI thread, and only the positive button ends
	  * the process.
	  */
	 public static void ExitGame(int nExit)
	 {
		 actInstance.runOnUiThread(new Runnable() {
			 @Override
			 public void run()
			 {
				 new AlertDialog.Builder(getContext()).setTitle("是否退出游戏")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {					
							actInstance.exit();					
						}
					})
					.setNegativeButton("取消",new DialogInterface.OnClickListener(){

						@Override
						public void onClick(DialogInterface dialog, int which) {
							
						}
							
					})
					.show();
			 }
		 });
	 }
	 
	 public void exit()
		{
			System.exit(0);
		}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		runner = this;
		context = this;
		MobclickAgent.updateOnlineConfig(this);  
		PayInterface.init(this);
		actInstance = this;
	}

	@Override
    public void onPause() {
        super.onPause();
        Cocos2dxHelper.pauseBackgroundMusic();

        MobclickAgent.onPause(this);
    }
	
	@Override
    public void onResume() {
        super.onResume();
        Cocos2dxHelper.resumeBackgroundMusic();
        MobclickAgent.onResume(this);
    }

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		handleOnWindowFocusChanged(hasFocus);
	}

}
