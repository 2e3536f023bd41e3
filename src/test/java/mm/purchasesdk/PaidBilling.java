/*
 * Shares Purchase's package so it can write the package-private billingResult.
 */
package mm.purchasesdk;

/** Tests alone set the billing stand-in's answer, to paid or back to unpaid. */
public class PaidBilling {
	public static void answer(int code)
	{
		Purchase.getInstance().billingResult = code;
	}
}
