/*
 * Stand-in for the billing SDK (stubs/, see README): billing services are not rebuilt. There is no
 * billing service here, so every order ends unpaid; only a test may set another result.
 */
package mm.purchasesdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class Purchase {
	private static final String TAG = "Purchase";
	public static final int INIT_DONE = 0;
	public static final int NOT_PAID = -1;

	private static Purchase instance = null;
	private String appId = null;
	/** The result every order reports; set by tests alone. */
	int billingResult = NOT_PAID;

	public static synchronized Purchase getInstance()
	{
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	public void setAppInfo(String appId, String appKey)
	{
		this.appId = appId;
	}

	public void init(Context context, OnPurchaseListener listener)
	{
		Log.i(TAG, "init " + appId);
		listener.onInitFinish(INIT_DONE);
	}

	public void order(Context context, String paycode, OnPurchaseListener listener)
	{
		Log.i(TAG, "order " + paycode);
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", paycode);
		// Answers at once on the caller's thread, with no payment step, unlike the SDK's
		// asynchronous order.
		listener.onBillingFinish(billingResult, result);
	}
}
