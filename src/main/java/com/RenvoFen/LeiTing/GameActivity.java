/*
 * Hosts the game's GL view and gives its code a set of static entry points for device, package and
 * UI services. The UI-facing entry points wrap their arguments in small holder objects and post
 * them to handler. Handler checks the holder's type and does the dialog, toast, browser, SMS,
 * download or install work on the thread that created the activity. Other static getters read
 * telephony, Wi-Fi and package data directly and keep the results in static fields. Every static
 * method reaches the activity through sGameActivity, so all of them need onCreate to have run
 * first.
 */
package com.RenvoFen.LeiTing;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Toast;

import com.syvonia.LeiTing.xztx.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.io.File;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class GameActivity extends Cocos2dxActivity implements View.OnClickListener
{
	public static class MessageOpenUrlArg
	{
		public String Url;
	};

	public static class ToastMessageArg
	{
		public String Msg;
	};

	public static class AlertMessageArg
	{
		public String Msg;
		public String Title;
	};

	public static class ShowWebviewFormArg
	{
		public String Url;
	};
	
	public static class DownloadMessageArg {
		public String RemoteURL;
		public String SaveName;
	}
	
	public static class InstallMessageArg {
		public String FileName;
	}

	public static class SendTextArg
	{
		public String Content;
		public String To;
	}
	
	private static native void nativeWeiXinShareSuccess();

	private static native void nativeWeiXinTimeLineSuccess();

	private static native void nativeExchangeScore(int Score);
	private static native void nativeExchangeScoreEveryday(int Score);

	static native void nativeOnSendTextFail(String Content, String To);
	static native void nativeOnSendTextSuccess(String Content, String To);

	
	/**
	 * Set in onCreate from the layout; the pause and resume callbacks forward to it, and the SMS
	 * receivers queue native calls onto it.
	 */
	public Cocos2dxGLSurfaceView mGLView;
	/**
	 * Loads the native libraries when the class is initialised, before any native method declared
	 * here can be called.
	 */
	static
	{
		System.loadLibrary("cocosdenshion");
		System.loadLibrary("helloworld");

	}

	/**
	 * Built with the no-argument constructor, so it runs on the looper of the thread constructing
	 * the activity; messages are told apart only by the runtime type of msg.obj, and an obj of any
	 * other type falls through every branch.
	 */
	public Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg) 
		{			
			if(msg.obj instanceof ShowWebviewFormArg)
			{
				ShowWebviewFormArg Arg = (ShowWebviewFormArg) msg.obj;
				ShowWebviewForm(Arg.Url);
			}
			else if(msg.obj instanceof AlertMessageArg)
			{
				AlertMessageArg Arg = (AlertMessageArg)msg.obj;
				
				// Uses the shared activity as context; the OK button has no listener, so pressing
				// it only closes the dialog.
				Dialog dialog = new AlertDialog.Builder(Cocos2dxActivity.sGameActivity)
				.setTitle(Arg.Title)
				.setMessage(Arg.Msg)
				.setPositiveButton("OK", null)
				.create();

				dialog.show();
			}
			else if(msg.obj instanceof MessageOpenUrlArg)
			{
				MessageOpenUrlArg Arg = (MessageOpenUrlArg)msg.obj;
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(Arg.Url));
				startActivity(i);
			}
			else if(msg.obj instanceof ToastMessageArg)
			{
				ToastMessageArg Arg = (ToastMessageArg)msg.obj;
				Toast.makeText(getApplicationContext(), Arg.Msg, Toast.LENGTH_SHORT).show();
			}
			else if(msg.obj instanceof SendTextArg)
			{				
				SendTextArg Arg = (SendTextArg)msg.obj;
				InternalSendText(Arg.Content, Arg.To);
			}
			else if(msg.obj instanceof DownloadMessageArg)
			{
				DownloadMessageArg Arg = (DownloadMessageArg)msg.obj;
				// The file is saved under the root of external storage with the given name, the
				// same place OnNativeInstall and OnNativeCheckFileExists look for it.
				DownloadManager.Request request = new DownloadManager.Request(Uri.parse(Arg.RemoteURL));
				request.setDestinationUri(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), Arg.SaveName)));
				((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
			}
			else if(msg.obj instanceof InstallMessageArg)
			{
				InstallMessageArg Arg = (InstallMessageArg)msg.obj;
				Intent i = new Intent(Intent.ACTION_VIEW);
				// The package-archive MIME type sends this view intent to the package installer
				// for the file under the external storage root.
				i.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), Arg.FileName)), "application/vnd.android.package-archive");
				startActivity(i);
			}
		}
	};
	
	/**
	 * Reports only the Wi-Fi network's connected state; a connected mobile network still gives
	 * false.
	 */
	public boolean 		isWifiConnect() {
		// 获得网络状态管理器  
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);  
        NetworkInfo mWifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);  
        return mWifi.isConnected(); 
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		// Assigned before super.onCreate so the shared field already points to this activity while
		// the base class sets itself up.
		GameActivity.sGameActivity = this;
		super.onCreate(savedInstanceState);

		Cocos2dxActivity.sGameActivity = this;
		
		String packageName = this.getApplication().getPackageName();		
		super.setPackageName(packageName);

		// Keeps the screen on for as long as this activity's window is visible.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.game_demo);
		this.mGLView = (Cocos2dxGLSurfaceView) findViewById(R.id.helloworld_gl_surfaceview);
		this.mGLView.m_Activity = this;
		this.mGLView.setTextField((Cocos2dxEditText) findViewById(R.id.textField));
		
		// Fills SIMTYPE once at start-up; the return value is not needed here because the field
		// holds it.
		GetSIMTYPE();
		YiDongHelper.init(this);
		
		UmengUpdateAgent.update(this);
		MobclickAgent.updateOnlineConfig(this);
		
	}

	@Override
	protected void onPause() 
	{
		super.onPause();
		// Forwards the lifecycle to the GL surface so its rendering pauses and resumes with the
		// activity.
		mGLView.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() 
	{
		super.onResume();
		mGLView.onResume();
		MobclickAgent.onResume(this);
	}

	public static void OnNativeEvent(String Event) 
	{
		Message m = new Message();
		m.obj = new String(Event);		
		((GameActivity) sGameActivity).handler.sendMessage(m);
	}

	/**
	 * Only posts the request; the SMS is sent later by InternalSendText on the handler's thread.
	 */
	public static void SendText(String Content, String To) 
	{
		Message m = new Message();
		SendTextArg Arg = new SendTextArg();
		Arg.Content = new String(Content);
		Arg.To = new String(To);
		m.obj = Arg;
		((GameActivity) sGameActivity).handler.sendMessage(m);
	}

	/**
	 * Shows the progress dialog, registers receivers for the send and delivery broadcasts, then
	 * splits Content into SMS-sized parts and sends each with the same pending intents. Success or
	 * failure reaches native code through the GL view's event queue, not directly from the
	 * receiver.
	 */
	public static void InternalSendText(final String Content, final String To) 
	{
		YiDongHelper.showProgressDialog();
		
		String SENT_SMS_ACTION = "SENT_SMS_ACTION";
		Intent sentIntent = new Intent(SENT_SMS_ACTION);
		PendingIntent sentPI = PendingIntent.getBroadcast(sGameActivity, 0, sentIntent,0);
		// Set to the number of parts below; the receiver unregisters after the last part's report.
		final int[] PartsLeft = new int[1];
		sGameActivity.registerReceiver(new BroadcastReceiver() 
		{
			@Override
			public void onReceive(Context _context, Intent _intent) 
			{
				// Each part's send report arrives here, so a message split into three parts
				// dismisses the dialog and queues a native callback three times.
				if(--PartsLeft[0] == 0)
					_context.unregisterReceiver(this);
				YiDongHelper.dismissProgressDialog();
				
				// Only RESULT_OK counts as success; every other result code, including the
				// SmsManager error codes, is reported as a failure.
				int ResultCode = getResultCode();
				switch (ResultCode) 
				{
					// Native callbacks are queued on the GL view so they run on its render thread
					// rather than the thread delivering the broadcast.
					case Activity.RESULT_OK:
					{
						((GameActivity) sGameActivity).mGLView.queueEvent(new Runnable() 
						{
							public void run()
							{
								nativeOnSendTextSuccess(Content, To);
							}
						});
						break;
					}
					default:
					{
						((GameActivity) sGameActivity).mGLView.queueEvent(new Runnable() 
						{
							public void run() 
							{
								nativeOnSendTextFail(Content, To);
							}
						});
						break;
					}
				}
			}
		}, new IntentFilter(SENT_SMS_ACTION));
	

		// register for delivery report broadcast
		String DELIVERED_SMS_ACTION = "DELIVERED_SMS_ACTION";
		// Delivery reports are ignored; the receiver unregisters at the first one.
		Intent deliverIntent = new Intent(DELIVERED_SMS_ACTION);
		PendingIntent deliverPI = PendingIntent.getBroadcast(sGameActivity, 0, deliverIntent, 0);
		sGameActivity.registerReceiver(new BroadcastReceiver()
		{
			@Override
			public void onReceive(Context _context, Intent _intent) 
			{	
				_context.unregisterReceiver(this);
			}
		}, new IntentFilter(DELIVERED_SMS_ACTION));

		// get an instance of SmsManager
		SmsManager smsManager = SmsManager.getDefault();
		List<String> divideContents = smsManager.divideMessage(Content);
		// The count is stored before the first part is sent, so it is in place before any send
		// report can be delivered.
		PartsLeft[0] = divideContents.size();
		for (String text : divideContents) 
		{
		    // A null service centre address makes the platform use the SIM's default.
		    smsManager.sendTextMessage(To, null, text, sentPI, deliverPI);
		}
	}

	public static void OnNativeCheckNetwork() 
	{
	}

	/**
	 * Posts the alert to the handler, since the dialog has to be built on the UI thread.
	 */
	public static void OnNativeAlert(String Title, String Msg) 
	{
		AlertMessageArg Arg = new AlertMessageArg();
		Arg.Title = new String(Title);
		Arg.Msg = new String(Msg);

		Message m = new Message();
		m.obj = Arg;
		((GameActivity) sGameActivity).handler.sendMessage(m);
	}
	
	/**
	 * Static results written by the getters below and kept across calls.
	 */
	static public String macAddr = "";
	static public String imei = "";
	static public String guid = "";
	static public String IMSI;
	static public String IMSI1;
	static public String IMSI2;
	
	static public String SIMTYPE;
    //中国移动
    static final public String SIMTYPE_CHINAMOBILE = "yd";
    //中国联通
    static final public String SIMTYPE_CHINAUNICON = "lt";
    //中国电信
    static final public String SIMTYPE_CHINATELE   = "dx";
    /**
     * Value left in SIMTYPE when the carrier cannot be told from the SIM.
     */
    static final public String SIMTYPE_NONE = "0";
    

	static public String sNativeFileName;
	
	/**
	 * Resets SIMTYPE to SIMTYPE_NONE first, so an unknown code, a missing reading or any exception
	 * leaves "0". The subscriber ID is matched by prefix because it starts with the five-digit
	 * network code, e.g. 460021234567890 starts with 46002 and gives "yd"; the SIM operator string
	 * is compared whole because it is only that code.
	 */
	public static String GetSIMTYPE()
	{
		try
		{	
			SIMTYPE = SIMTYPE_NONE;
			TelephonyManager telManager = (TelephonyManager) sGameActivity.getSystemService(Context.TELEPHONY_SERVICE);
			//获取SIM卡的IMSI码
			String imsi= telManager.getSubscriberId();
			if(imsi!=null)
			{
				if(imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46007") || imsi.startsWith("46020"))
					SIMTYPE = SIMTYPE_CHINAMOBILE;
				else if(imsi.startsWith("46001") || imsi.startsWith("46006"))
					SIMTYPE = SIMTYPE_CHINAUNICON;
				else if(imsi.startsWith("46003") || imsi.startsWith("46005"))
					SIMTYPE = SIMTYPE_CHINATELE;
			}	
			else
			{
				String operator= telManager.getSimOperator();
				if(operator!=null)
				{
			        if(operator.equals("46000") || operator.equals("46002") || operator.equals("46007") || operator.equals("46020"))
			        	SIMTYPE = SIMTYPE_CHINAMOBILE;
			        else if(operator.equals("46001") || operator.equals("46006"))
			        	SIMTYPE = SIMTYPE_CHINAUNICON;
			        else if(operator.equals("46003") || operator.equals("46005"))
			        	SIMTYPE = SIMTYPE_CHINATELE;
				}
			}
		}
		catch(Exception e)
		{
			
		}
		return SIMTYPE;
	}
	
    /**
     * Returns "" rather than null when no subscriber ID is available or the lookup throws; IMSI
     * keeps the raw value, which can be null.
     */
    public static String GetIMSI()
    {
    	String s="";
        try
        {	
        	TelephonyManager telManager = (TelephonyManager)sGameActivity.getSystemService(Context.TELEPHONY_SERVICE);
        	//获取SIM卡的IMSI码
			IMSI = telManager.getSubscriberId();
			if(IMSI!=null)
				s = IMSI;
        }
        catch(Exception e)
        {
        	
        }
        return s;
    }
    
	/**
	 * Tries a telephony service registered as "phone1" first; getSystemService returns null for a
	 * name the device does not know, and then the default telephony service is used, so on such a
	 * device the result equals GetIMSI's.
	 */
	public static String GetIMSI1() {
		String s = "";
		try {
			TelephonyManager telManager = (TelephonyManager) sGameActivity
					.getSystemService("phone1");
			// 获取SIM卡的IMSI码
			IMSI1 = telManager != null ? telManager.getSubscriberId() : null;
			if (IMSI1 != null)
				s = IMSI1;
			else {
				telManager = (TelephonyManager) sGameActivity
						.getSystemService(Context.TELEPHONY_SERVICE);
				IMSI1 = telManager.getSubscriberId();
				if (IMSI1 != null)
					s = IMSI1;
			}
		} catch (Exception e) {
		}
		return s;
	}
    
	/**
	 * Same lookup as GetIMSI1, with the "phone2" service name and the IMSI2 field.
	 */
	public static String GetIMSI2() {
		String s = "";
		try {
			TelephonyManager telManager = (TelephonyManager) sGameActivity
					.getSystemService("phone2");
			// 获取SIM卡的IMSI码
			IMSI2 = telManager != null ? telManager.getSubscriberId() : null;
			if (IMSI2 != null)
				s = IMSI2;
			else {
				telManager = (TelephonyManager) sGameActivity
						.getSystemService(Context.TELEPHONY_SERVICE);
				IMSI2 = telManager.getSubscriberId();

				if (IMSI2 != null)
					s = IMSI2;
			}
		} catch (Exception e) {

		}
		return s;
	}
	
	/**
	 * Returns 0 if the package manager cannot find this package.
	 */
	public static int GetVersionCode()
	{
		int versionCode = 0;
        try
        {
            PackageInfo pi = sGameActivity.getPackageManager().getPackageInfo(sGameActivity.getPackageName(), 0);

            versionCode  = pi.versionCode;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }

        return versionCode;
	}
	
	public void OnDownLoaded()
	{
		
	}
	
	static public void OnNativeDownloadAndInstall()
	{
		
	}
	/**
	 * Posts a download only when both the file name and the URL are non-empty; otherwise the call
	 * does nothing.
	 */
	static public void OnNativeDownload(String ApkNAME,String ApkURL) 
	{		
		if(ApkURL.length()>0 && ApkNAME.length()>0)
		{
			DownloadMessageArg Arg = new DownloadMessageArg();
			Arg.RemoteURL = new String(ApkURL);
			Arg.SaveName = new String(ApkNAME);

			Message m = new Message();
			m.obj = Arg;
			((GameActivity) sGameActivity).handler.sendMessage(m);
		}		
		
	}
	
	/**
	 * Posts the install intent only if the file exists under the external storage root; a missing
	 * file makes the call do nothing.
	 */
	static public void OnNativeInstall(String ApkNAME) 
	{   
		if(new File(Environment.getExternalStorageDirectory(),ApkNAME).exists())
		{
			InstallMessageArg Arg = new InstallMessageArg();
			Arg.FileName = ApkNAME;
	
			Message m = new Message();
			m.obj = Arg;
			((GameActivity) Cocos2dxActivity.sGameActivity).handler.sendMessage(m);
		}
	}
	
	/**
	 * Returns the name unchanged when the file exists under the external storage root and ""
	 * otherwise, also leaving that result in sNativeFileName.
	 */
	static public String OnNativeCheckFileExists(String FileName) 
	{
		sNativeFileName = "";
		if(new File(Environment.getExternalStorageDirectory(),FileName).exists())
		{
			sNativeFileName = FileName;
		}
		return sNativeFileName;
	}
	
	
	
	/**
	 * Shows a short toast through the handler, using the application context.
	 */
	public static void OnNativeToast(String Msg)
	{
		ToastMessageArg Arg = new ToastMessageArg();
		Arg.Msg = new String(Msg);

		Message m = new Message();
		m.obj = Arg;
		((GameActivity) sGameActivity).handler.sendMessage(m);
	}
	
	/**
	 * Opens the URL with an ACTION_VIEW intent from the handler, letting the system pick the app
	 * that handles it.
	 */
	public static void OnNativeOpenUrl(String Url)
	{
		MessageOpenUrlArg Arg = new MessageOpenUrlArg();
		Arg.Url = new String(Url);

		Message m = new Message();
		m.obj = Arg;
		((GameActivity) sGameActivity).handler.sendMessage(m);
		
	}
	
	static public void OnNativeBuyItem(String Url)
	{

		
	}

	@Override
	public void onClick(View arg0) 
	{
		
	}
	
	/**
	 * Strips the colons from the Wi-Fi MAC, so six colon-separated hex pairs become a 12-character
	 * string. When Wi-Fi, its connection info or the address is missing or empty, macAddr is set
	 * to "none" and returned.
	 */
	public static String GetMacAddress() 
	{
		WifiManager wifi = (WifiManager) sGameActivity.getSystemService(Context.WIFI_SERVICE);
		if (wifi != null) 
		{
			WifiInfo info = wifi.getConnectionInfo();
			if (info != null) 
			{
				macAddr = info.getMacAddress();				
				if(macAddr!=null)
					macAddr = macAddr.replace(":", "");
				if(macAddr!=null && macAddr.length()>0)
				{
					Log.v("mjzb","mac "+macAddr);
					return macAddr;
				}
			}
		}
		Log.v("mjzb","mac none");
		macAddr = "none";		
		return macAddr;
	}
	
	/**
	 * Returns the device ID when it is non-empty; otherwise it returns whatever imei already
	 * holds, which is "" until a call succeeds.
	 */
	public static String GetIMEI()
	{
		Log.v("mjzb", "Getting IMEI");
		TelephonyManager tm = (TelephonyManager) sGameActivity.getSystemService(Context.TELEPHONY_SERVICE);
		if(tm != null)
		{
			String deviceId = tm.getDeviceId();
			if(deviceId!=null && deviceId.length()>0)
			{
				imei = deviceId;
				Log.v("mjzb","imei "+imei);
				return imei;
			}		
		}
		
		return imei;
	}
	
	/**
	 * Prefers the device ID and falls back to the subscriber ID, storing either in guid; the
	 * fallback result can be null.
	 */
	public static String GetGUID()
	{
		Log.v("mjzb", "Getting GUID");
		TelephonyManager tm = (TelephonyManager) sGameActivity.getSystemService(Context.TELEPHONY_SERVICE);
		if(tm != null)
		{
			guid = tm.getDeviceId();		
			if(guid!=null && guid.length()>0)
			{
				Log.v("mjzb","guid "+guid);		
				return guid;
			}	
		}
		guid = tm.getSubscriberId();
		return guid;
		
	}
	
    public static String metadata="";
    /**
     * For "Activity" the Key is not used: it reads the meta-data key "metadata" of this activity.
     * For "Application" it reads Key from the application's meta-data. Any other Section, or a
     * failed package lookup, returns the value left in metadata by the previous call.
     */
    public static String GetApplicationMetaData(String Section,String Key)
    {
		if("Activity".equals(Section))
		{
	    	try 
	    	{
	    		ActivityInfo ai = sGameActivity.getPackageManager().getActivityInfo(sGameActivity.getComponentName(), PackageManager.GET_META_DATA);
	    		metadata = ai.metaData.getString("metadata");
	    		System.out.println("metadata:"+metadata);
			} 
	    	catch (PackageManager.NameNotFoundException e) 
			{
			}
			
		}
		else if("Application".equals(Section))
		{
			
			try 
			{
				ApplicationInfo appInfo = sGameActivity.getPackageManager().getApplicationInfo(sGameActivity.getPackageName(),PackageManager.GET_META_DATA);
	    		metadata = appInfo.metaData.getString(Key);
	    		System.out.println("metadata:"+metadata);
			} 
			catch (PackageManager.NameNotFoundException e) 
			{
			}
		}

		return metadata;
    	
    }
    
	public static String UMengChannel="";
 	/**
 	 * Reads UMENG_CHANNEL from the application meta-data while the field still holds its initial
 	 * empty literal, then returns the stored value on later calls without a new lookup.
 	 */
 	public static String GetUMengChannel()
    {
		if(UMengChannel=="")
		{
			try 
			{
				ApplicationInfo appInfo = sGameActivity.getPackageManager().getApplicationInfo(sGameActivity.getPackageName(),PackageManager.GET_META_DATA);
				UMengChannel = appInfo.metaData.getString("UMENG_CHANNEL");
	    		System.out.println("UMengChannel:"+UMengChannel);
			} 
			catch (PackageManager.NameNotFoundException e) 
			{
			}			
		}
		return UMengChannel;
    }
 	
 	public static String identifier="";
 	/**
 	 * Has to run on the UI thread, which is why OnWebViewOpenUrl reaches it through handler.
 	 */
 	public void ShowWebviewForm(String url)
 	{
 		DisplayMetrics dm = new DisplayMetrics();
 		getWindowManager().getDefaultDisplay().getMetrics(dm);
 		AlertDialog.Builder builder = new AlertDialog.Builder(this);
 		View view = LayoutInflater.from(this).inflate(R.layout.webviewform, null);
 		builder.setView(view);
 		AlertDialog dialog = builder.create();
 		dialog.show();
 		// Sized after show() so the dialog window already exists; it is 10 pixels smaller than the
 		// screen each way, e.g. a 1080 by 1920 screen gives 1070 by 1910.
 		dialog.getWindow().setLayout(dm.widthPixels - 10, dm.heightPixels - 10);
 		WebView webview_nav = (WebView) view.findViewById(R.id.webView_nav);
 		webview_nav.loadUrl(url);
 		
 	}
 	
 	/**
 	 * Posts the URL so ShowWebviewForm runs on the handler's thread.
 	 */
 	public static void OnWebViewOpenUrl(String Url)
	{
 		ShowWebviewFormArg Arg = new ShowWebviewFormArg();
 		Arg.Url = new String(Url);

 		Message m = new Message();
 		m.obj = Arg;
 		((GameActivity) sGameActivity).handler.sendMessage(m);
		
	}

	class MJZBClickListener implements View.OnClickListener
	{
		GameActivity m_Activity;
	    public MJZBClickListener(GameActivity A)
	    {
	    	m_Activity=A;
	    }
		@Override
		public void onClick(View arg0) {
			
		}

	}

	/**
	 * Turns a dialog cancel into a back-key press on the given activity with a null KeyEvent, so
	 * that activity's back handling has to accept a null event.
	 */
	static class AlixOnCancelListener implements DialogInterface.OnCancelListener
	{

	    Activity mcontext;

	    AlixOnCancelListener(Activity context)
	    {
	        mcontext = context;
	    }

	    public void onCancel(DialogInterface dialog)
	    {
	    	mcontext.onKeyDown(KeyEvent.KEYCODE_BACK,null);
	    }
	}
	
}
