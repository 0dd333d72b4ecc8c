/*
 * Wraps an SMS purchase SDK for a game. init stores the activity, builds an IAPHandler and an
 * IAPListener, and registers app info with the SDK. Each BuyBillingYiDongIAPn call posts a marker
 * object to a shared Handler, which picks the matching pay code, places the order and shows a wait
 * dialog. The pay code waits in the static mPayingCode until OnBillSuccess turns it into a
 * four-digit item id for native code and clears it. init must run before any purchase, because
 * order relies on the SDK instance, context and listener that init sets.
 */
package com.RenvoFen.LeiTing;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import java.text.SimpleDateFormat;
import java.util.Date;

import mm.sms.purchasesdk.SMSPurchase;

public class YiDongHelper {

    
    private static final String APPID = "YOUR_APP_ID";
    private static final String APPKEY = "YOUR_APP_KEY";

    // 计费代码
    private static final String PAYCODE_IAP1 = "30000841373103";
    private static final String PAYCODE_IAP2 = "";
    private static final String PAYCODE_IAP3 = "30000841373101";
    private static final String PAYCODE_IAP4 = "";
    private static final String PAYCODE_IAP5 = "30000841373102";
    private static final String PAYCODE_IAP6 = "30000841373104";
    private static final String PAYCODE_IAP7 = "";
    private static final String PAYCODE_IAP8 = "";
    // 当前计费代码
    public static String mPayingCode = "";
    /**
     * Set in init and used by order. A purchase made before init fails inside order's try block,
     * where the error is only printed.
     */
    public static SMSPurchase mSmsPurchase;

    /**
     * Activity used as the context for the SDK calls and for the wait dialog. Only init sets it.
     */
    private static GameActivity s_context;
    /**
     * The same listener is given to smsInit and to every smsOrder call, so SDK callbacks for setup
     * and for each order reach one object.
     */
    private static IAPListener mListener;
    /**
     * Holds the most recent dialog so that dismissProgressDialog can close it. Each
     * showProgressDialog call replaces this reference.
     */
    private static ProgressDialog mProgressDialog;

    public static void init(GameActivity ctx)
    {
        s_context = ctx;
        IAPHandler iapHandler = new IAPHandler(s_context);
        mListener = new IAPListener(s_context, iapHandler);

        // 获取purchase实例
        mSmsPurchase = SMSPurchase.getInstance();
        // Any exception from setAppInfo or smsInit is printed and swallowed, so init returns
        // normally even when the SDK was not set up.
        try {
            // 向计费SDK设置appId和appKey
            // 初始化应用
            mSmsPurchase.setAppInfo(APPID, APPKEY);
            mSmsPurchase.smsInit(s_context, mListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does not buy directly. It posts a marker object so the purchase runs later in handleMessage,
     * on the handler's looper thread.
     */
    public static void BuyBillingYiDongIAP1() {

        BuyBillingYiDongIAP1Arg arg = new BuyBillingYiDongIAP1Arg();
        Message m = new Message();
        m.obj = arg;
        handler.sendMessage(m);
    }

    /**
     * Empty marker type. handleMessage tells purchases apart only by the class of msg.obj.
     */
    public static class BuyBillingYiDongIAP1Arg {}
    public static void BuyBillingYiDongIAP2() {


        BuyBillingYiDongIAP2Arg arg = new BuyBillingYiDongIAP2Arg();
        Message m = new Message();
        m.obj = arg;
        handler.sendMessage(m);
    }
    public static class BuyBillingYiDongIAP2Arg {}
    public static void BuyBillingYiDongIAP3() {

        BuyBillingYiDongIAP3Arg arg = new BuyBillingYiDongIAP3Arg();
        Message m = new Message();
        m.obj = arg;
        handler.sendMessage(m);
    }
    public static class BuyBillingYiDongIAP3Arg {}
    public static void BuyBillingYiDongIAP4() {

        BuyBillingYiDongIAP4Arg arg = new BuyBillingYiDongIAP4Arg();
        Message m = new Message();
        m.obj = arg;
        handler.sendMessage(m);
    }
    public static class BuyBillingYiDongIAP4Arg {}
    public static void BuyBillingYiDongIAP5() {

        BuyBillingYiDongIAP5Arg arg = new BuyBillingYiDongIAP5Arg();
        Message m = new Message();
        m.obj = arg;
        handler.sendMessage(m);
    }
    public static class BuyBillingYiDongIAP5Arg {}
    public static void BuyBillingYiDongIAP6() {

        BuyBillingYiDongIAP6Arg arg = new BuyBillingYiDongIAP6Arg();
        Message m = new Message();
        m.obj = arg;
        handler.sendMessage(m);
    }
    public static class BuyBillingYiDongIAP6Arg {}
    public static void BuyBillingYiDongIAP7() {

        BuyBillingYiDongIAP7Arg arg = new BuyBillingYiDongIAP7Arg();
        Message m = new Message();
        m.obj = arg;
        handler.sendMessage(m);
    }
    public static class BuyBillingYiDongIAP7Arg {}
    public static void BuyBillingYiDongIAP8() {

        BuyBillingYiDongIAP8Arg arg = new BuyBillingYiDongIAP8Arg();
        Message m = new Message();
        m.obj = arg;
        handler.sendMessage(m);
    }


    public static class BuyBillingYiDongIAP8Arg {}


    /**
     * Implemented in native code. OnBillSuccess calls it with the item id and a result string.
     */
    public static native void nativeBuyBillingYiDongIAP(String code, String result);

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * first loads this class.
     */
    public static Handler handler = new Handler() {
        /* 获取消息时触发 */
        public void handleMessage(Message msg) {

            // mPayingCode is set before order() because order bills whatever code it reads there.
            // The dialog appears after the order call returns.
            if (msg.obj instanceof BuyBillingYiDongIAP1Arg) {
                mPayingCode = PAYCODE_IAP1;
                order();
                showProgressDialog();
            } else if (msg.obj instanceof BuyBillingYiDongIAP2Arg) {
                // 无计费代码，不下单
            } else if (msg.obj instanceof BuyBillingYiDongIAP3Arg) {
                mPayingCode = PAYCODE_IAP3;
                order();
                showProgressDialog();
            } else if (msg.obj instanceof BuyBillingYiDongIAP4Arg) {
                // 无计费代码，不下单
            } else if (msg.obj instanceof BuyBillingYiDongIAP5Arg) {
                mPayingCode = PAYCODE_IAP5;
                order();
                showProgressDialog();
            } else if (msg.obj instanceof BuyBillingYiDongIAP6Arg) {
                mPayingCode = PAYCODE_IAP6;
                order();
                showProgressDialog();
            } else  {
                mPayingCode = "";
            }

            System.out.println(msg.toString());
        }

    };

    /**
     * Sends the current mPayingCode together with the channel string from GameActivity. A failure
     * is printed and not reported back to the caller.
     */
    public static void order() {

        // 执行下单操作
        try {
            String channel = GameActivity.GetUMengChannel();
            mSmsPurchase.smsOrder(s_context, mPayingCode, mListener, channel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void showProgressDialog() {
        // This overload shows an indeterminate dialog with no title that cannot be cancelled, so
        // it stays until dismissProgressDialog runs.
        mProgressDialog = ProgressDialog.show(s_context, null, "请稍候...", true);
    }

    public static void dismissProgressDialog() {
        // Does nothing when no dialog was ever shown or the dialog is already closed.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }


    /**
     * Maps the pending pay code to an item id and passes it to native code with an empty result
     * string, then clears the code. For example, PAYCODE_IAP3 gives "0003". The first branch that
     * matches wins.
     */
    public static void OnBillSuccess() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date curDate = new Date();// 获取当前时间
        sdf.format(curDate);

        if (mPayingCode.equals(PAYCODE_IAP1)) {
            nativeBuyBillingYiDongIAP("0001", "");
            mPayingCode = "";
        } else if (mPayingCode.equals(PAYCODE_IAP2)) {
            nativeBuyBillingYiDongIAP("0002", "");
            mPayingCode = "";
        } else if (mPayingCode.equals(PAYCODE_IAP3)) {
            nativeBuyBillingYiDongIAP("0003", "");
            mPayingCode = "";
        } else if (mPayingCode.equals(PAYCODE_IAP4)) {
            nativeBuyBillingYiDongIAP("0004", "");
            mPayingCode = "";
        } else if (mPayingCode.equals(PAYCODE_IAP5)) {
            nativeBuyBillingYiDongIAP("0005", "");
            mPayingCode = "";
        } else if (mPayingCode.equals(PAYCODE_IAP6)) {
            nativeBuyBillingYiDongIAP("0006", "");
            mPayingCode = "";
        } else if (mPayingCode.equals(PAYCODE_IAP7)) {
            nativeBuyBillingYiDongIAP("0007", "");
            mPayingCode = "";
        } else if (mPayingCode.equals(PAYCODE_IAP8)) {
            nativeBuyBillingYiDongIAP("0008", "");
            mPayingCode = "";
        }
    }
}
