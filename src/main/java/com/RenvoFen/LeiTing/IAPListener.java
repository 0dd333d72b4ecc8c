/*
 * Adapts the SMS purchase SDK's callbacks into IAPHandler messages, so the follow-up work runs on
 * the handler's thread; each message carries a text result in obj.
 */
package com.RenvoFen.LeiTing;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

public class IAPListener implements OnSMSPurchaseListener {

	private final String TAG = "IAPListener";
	private IAPHandler iapHandler;

	public IAPListener(Context context, IAPHandler iapHandler) {
		this.iapHandler = iapHandler;
	}

	@Override
	public void onInitFinish(int code) {
		Log.d(TAG, "Init finish, status code = " + code);
		Message message = iapHandler.obtainMessage(IAPHandler.INIT_FINISH);
		String result = "初始化结果：" + SMSPurchase.getReason(code);
		message.obj = result;
		message.sendToTarget();
	}

	@Override
	public void onBillingFinish(int code, HashMap arg1) {
		Log.d(TAG, "billing finish, status code = " + code);
		// Billing code 1001 becomes BILL_SUCCESS, 1214 becomes BILL_TIMEOUT, 1201 sends no message
		// at all, and every other code becomes BILL_FAILURE with the SDK's reason text.
		if (code == 1001) {
			String result = "订购成功";
			Message message = iapHandler.obtainMessage(IAPHandler.BILL_SUCCESS);
			message.obj = result;
			message.sendToTarget();
		} else if (code == 1214){
			String result = "订购超时";
			Message message = iapHandler.obtainMessage(IAPHandler.BILL_TIMEOUT);
			message.obj = result;
			message.sendToTarget();
		} else if (code != 1201) {
			String result = "订购结果：" + SMSPurchase.getReason(code);
			Message message = iapHandler.obtainMessage(IAPHandler.BILL_FAILURE);
			message.obj = result;
			message.sendToTarget();
		}
	}

}
