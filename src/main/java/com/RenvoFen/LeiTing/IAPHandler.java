/*
 * Turns the purchase callbacks that IAPListener posts into UI actions on this handler's thread.
 * Each handled code closes the progress dialog. Only BILL_SUCCESS also notifies YiDongHelper, and
 * BILL_TIMEOUT shows a long toast first.
 */
package com.RenvoFen.LeiTing;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

public class IAPHandler extends Handler {

	private Context context;
	/**
	 * 计费回调消息
	 */
	public static final int BILL_SUCCESS = 10001;
	public static final int BILL_FAILURE = 10011;
	public static final int BILL_TIMEOUT = 10012;
	public static final int INIT_FINISH = 10000;

	public IAPHandler(Context context) {
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// A what value outside the four constants falls through the switch and leaves the progress
		// dialog shown.
		int what = msg.what;
		switch (what) {
		case INIT_FINISH:
			YiDongHelper.dismissProgressDialog();
			break;
		case BILL_SUCCESS:
			YiDongHelper.OnBillSuccess();
			YiDongHelper.dismissProgressDialog();
			break;
			
		case BILL_TIMEOUT:
			Toast.makeText(context, "支持超时，请重试", Toast.LENGTH_LONG).show();
			YiDongHelper.dismissProgressDialog();
			break;
		case BILL_FAILURE:
			YiDongHelper.dismissProgressDialog();
			break;
		}
	}

}
