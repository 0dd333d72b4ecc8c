/*
 * Stand-in for the SMS billing service (not served): sends no SMS and charges nothing. Every
 * order is reported unpaid; only a test's own call to setOrderCode(PAID) makes it succeed.
 */
package mm.sms.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class SMSPurchase {
	public static final int INIT_OK = 0;
	public static final int PAID = 1001;
	public static final int UNPAID = 1002;

	private static final SMSPurchase sInstance = new SMSPurchase();
	private static int sOrderCode = UNPAID;

	private String mAppId;
	private String mAppKey;

	public static SMSPurchase getInstance() {
		return sInstance;
	}

	/** For tests only: the code that every later order reports. */
	public static void setOrderCode(int code) {
		sOrderCode = code;
	}

	public static String getReason(int code) {
		return code == PAID ? "paid" : code == INIT_OK ? "ready" : "not paid (" + code + ")";
	}

	public void setAppInfo(String appId, String appKey) {
		mAppId = appId;
		mAppKey = appKey;
	}

	public void smsInit(Context context, OnSMSPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void smsOrder(Context context, String payCode, OnSMSPurchaseListener listener, String channel) {
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("PayCode", payCode);
		// Reports at once on the calling thread using sOrderCode, and ignores context and channel,
		// where the real service answers only after its SMS exchange.
		listener.onBillingFinish(sOrderCode, result);
	}
}
