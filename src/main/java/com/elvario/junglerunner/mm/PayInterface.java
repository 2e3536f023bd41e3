/*
 * Wraps the MM purchase SDK: init registers app info and one listener, and beginPay turns a game
 * item index into a billing code and orders it with the same activity and listener. These are
 * static fields, so init must run before beginPay. The listener reports each billing result to
 * native code through JungleRunner.callBack.
 */
package com.elvario.junglerunner.mm;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class PayInterface {
	private static Activity m_activity = null;
	private static int Index = 0;
	private static String BuyingCode = "";
	private static  OnPurchaseListener mListener = null;
	
	public static void init(Activity act)
	{
		m_activity = act;
		Purchase purchase = Purchase.getInstance();  
        // 设置appid和appkey信息  
        purchase.setAppInfo("YOUR_MM_APP_ID", "YOUR_MM_APP_KEY");  
        mListener = new OnPurchaseListener() {
			@Override
			public void onAfterApply() {
				
			}

			@Override
			public void onAfterDownload() {
				
			}

			@Override
			public void onBeforeApply() {
				
			}

			@Override
			public void onBeforeDownload() {
				
			}

			@Override
			public void onBillingFinish(int code, HashMap result) {
				// Success needs both a code of 102, 104 or 1001 and a non-null Paycode entry in
				// result; a null result or a missing Paycode reports 1 even for those codes.
				if(code==102||code==104||code==1001)
				{
					if(null!=result)
					{
						String Paycode = (String)result.get("Paycode");
			            if(null!=Paycode)
			            {
			            	JungleRunner.callBack(0);
			            	return;			            	
			            }
					}
				}
				
				JungleRunner.callBack(1);
			}

			@Override
			public void onInitFinish(int code) {
				Log.e("MM SDK Init", "Init result : "+code);
			}

			@Override
			public void onQueryFinish(int code, HashMap result) {
				
			}

			@Override
			public void onUnsubscribeFinish(int code) {
				
			}
		};
        purchase.init(m_activity, mListener);  
	}
	
	public static void beginPay(final int index)
	{
		Index = index;
		// getCode sets BuyingCode as a side effect, so it must run before order reads it.
		getCode(Index);
		Purchase purchase = Purchase.getInstance();  
		purchase.order(m_activity,BuyingCode,mListener);
	}
		
	/**
	 * Indexes 1 to 10 each map to one code; any other value, including 0 or a negative, falls to
	 * default and gets the same code as 10.
	 */
	private static void getCode(int param)
	{
		
		switch(param)
		{
		case 1:
			BuyingCode = "30000883498808";
			break;
		case 2:
			BuyingCode = "30000883498807";
			break;
		case 3:
			BuyingCode = "30000883498806";
			break;
		case 4:
			BuyingCode = "30000883498805";
			break;
		case 5:
			BuyingCode = "30000883498804";
			break;
		case 6:
			BuyingCode = "30000883498801";
			break;
		case 7:
			BuyingCode = "30000883498803";
			break;
		case 8:
			BuyingCode = "30000883498802";
			break;
		case 9:
			BuyingCode = "30000883498810";
			break;		
		case 10:
		default:
			BuyingCode = "30000883498809";
			break;
		}
	}
	
}
