/*
 * Starts the push service. A constructor stores the app context and the appid and test settings in
 * shared static state, then startSDK runs. When online, startSDK launches a CallServer task and
 * arms an hourly inexact repeating alarm to AlarmReceiver. When offline, it schedules a one-shot
 * retry through restartSDK. After an online start, today's date is saved under the Request key of
 * the sdkPrefs preferences, which requestSendToday and isFirstTime read back. restartSDK is static
 * and depends on mContext having been set by an earlier constructor call.
 */
package fr.fenvitix.library.sdkDigiPush;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DigiPush extends Activity{
	public static String TAG = "DigiPush";
	/**
	 * Static so the static restartSDK can reach a Context; every constructor overwrites it, so the
	 * most recently created DigiPush supplies it.
	 */
	private static Context mContext;
	
	/**
	 * 
	 * @param ctx  	 The app Context
	 * @param appid	 AppId
	 * @param test	 Test Mode or not
	 */
	
	public DigiPush (Context ctx, String appid, boolean test ){
		mContext = ctx;
		Config.APPID = appid;
		Config.TestMode = test;
		// The three-argument form always passes true as the legacy flag.
		startSDK(true);
	}
	
	/**
	 * 
	 * @param ctx  	 The app Context
	 * @param appid	 AppId
	 * @param test	 Test Mode or not
	 * @param legacy flag passed on to the server call
	 */
	public DigiPush(Context ctx, String appid, boolean test, boolean legacy) {
		mContext = ctx;
		Config.APPID = appid;
		Config.TestMode = test;
		startSDK(legacy);
	}

	/**
	 * Use for calling startSDK later
	 * @param intervalInMilliseconds delay in milliseconds
	 */
	public static void restartSDK(int intervalInMilliseconds ) {

		if(Config.TestMode || Config.DebugMode)
			Log.v(TAG,"restartSDK in "+intervalInMilliseconds+" milliseconds...");
		// Uses the same receiver and request code 0 as startSDK; Android matches PendingIntents on
		// these and not on extras.
		Intent intent = new Intent(mContext, AlarmReceiver.class);
		intent.putExtra("APPID",Config.APPID);
		intent.putExtra("TestMode",Config.TestMode);
		PendingIntent sender = PendingIntent.getBroadcast(mContext, 0, intent, 0);
		AlarmManager am = (AlarmManager)mContext.getSystemService(ALARM_SERVICE);
		Calendar cal = Calendar.getInstance();
		// The alarm time is wall-clock now plus the interval, so 60000 fires one minute later;
		// RTC_WAKEUP wakes a sleeping device.
		cal.add(Calendar.MILLISECOND, intervalInMilliseconds);
		am.set(AlarmManager.RTC_WAKEUP, cal.getTime().getTime(), sender);
	}
	
	
	/**
	 * Start PushAd
	 */
	public void startSDK(boolean legacy){
		// Only the online branch contacts the server and records the request; the offline branch
		// only reschedules.
		if(isOnline()){
			CallServer task = new CallServer();
			task.setContext(mContext);
			task.execute(legacy);
			Intent intent = new Intent(mContext, AlarmReceiver.class);
			intent.putExtra("APPID",Config.APPID);
			intent.putExtra("TestMode",Config.TestMode);
			// FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, so
			// the cancel and new schedule below act on the current APPID and TestMode.
			PendingIntent sender = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			
			
			AlarmManager am = (AlarmManager)mContext.getSystemService(ALARM_SERVICE);
			// Cancelling first drops any earlier schedule, so each start re-bases the repeating
			// alarm instead of keeping the old timing.
			am.cancel(sender);
			Calendar cal = Calendar.getInstance();
			cal.add(Calendar.MILLISECOND, Config.defaultTime);
			// First fire is Config.defaultTime ms from now, then about hourly; inexact repeating
			// lets the system shift and batch the times.
			am.setInexactRepeating(AlarmManager.RTC_WAKEUP,  cal.getTime().getTime(), AlarmManager.INTERVAL_HOUR, sender);
			if(Config.TestMode || Config.DebugMode) Log.v(TAG,"Start SDK Repeating 1/hour");
			// Written as soon as the task is started, before its result is known.
			saveRequest(mContext);
		}else{
			if(Config.TestMode || Config.DebugMode)  Log.v(TAG,"Internet is OFF");
			// Offline path: one retry after Config.restartTime ms; no repeating alarm is set here.
			restartSDK(Config.restartTime);
		}
	}

	
	public boolean isOnline() {
	    ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    // A null active network means offline; a network that is still connecting counts as
	    // online.
	    return netInfo != null && netInfo.isConnectedOrConnecting();
	}
	
	/**
	 * 
	 * Check if the request was sent today
	 * 1 true/ 0 false
	 * 
	 */
	public static boolean requestSendToday(Context ctx){
		boolean sent = false;
		if(!ctx.getSharedPreferences("sdkPrefs", Context.MODE_PRIVATE).equals(null)){
			 Date uDate = new Date();
		     // Uses the same dd.MM.yyyy pattern as saveRequest, so plain string equality works; a
		     // stamp saved late in the day stops matching after local midnight.
		     SimpleDateFormat simpleFormat = new SimpleDateFormat("dd.MM.yyyy");
		     String today = simpleFormat.format(uDate);
			 SharedPreferences SDKPrefs = ctx.getSharedPreferences("sdkPrefs", Context.MODE_PRIVATE); 
			 if(SDKPrefs.contains("Request")){
				 // The default is never returned, because contains was checked first.
				 String date = SDKPrefs.getString("Request", "00.00.0000");
				 if(date.equals(today)){
					 sent = true;
				 }
			 }
		}
		 
		 return sent;
	}
	
	
	public static boolean isFirstTime(Context ctx){
		// True until saveRequest has written the Request key once, and false from then on while
		// the key remains.
		return (ctx.getSharedPreferences("sdkPrefs", Context.MODE_PRIVATE).equals(null) || !ctx.getSharedPreferences("sdkPrefs", Context.MODE_PRIVATE).contains("Request")); 
	}
	
	/**
	 * 
	 * Save Request
	 * format: dd.MM.yyyy
	 *  
	 */
	public static void saveRequest(Context ctx){
		Date uDate = new Date();
		SimpleDateFormat simpleFormat = new SimpleDateFormat("dd.MM.yyyy");
		String date = simpleFormat.format(uDate);
		SharedPreferences SDKPrefs = ctx.getSharedPreferences("sdkPrefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor SDKPrefsEditor = SDKPrefs.edit();
		// The single key is overwritten on every call, so only the latest date is kept.
		SDKPrefsEditor.putString("Request", date);
		// Save
		SDKPrefsEditor.commit();
	}
	 

	private boolean haveNetworkConnection(){
	    boolean haveConnectedWifi = false;
	    boolean haveConnectedMobile = false;

	    ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo[] netInfo = cm.getAllNetworkInfo();
	    for (NetworkInfo ni : netInfo) {
	        if (ni.getTypeName().equalsIgnoreCase("WIFI"))
	            if (ni.isConnected())
	                haveConnectedWifi = true;
	        if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
	            if (ni.isConnected())
	                haveConnectedMobile = true;
	    }
	    return haveConnectedWifi || haveConnectedMobile;
	}


	/**
	 * The lifecycle hooks only log; the SDK's work starts in the constructors, not here.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.v(TAG,"onCreate");
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.v("test","ondestroy");
	}
	
	@Override
	public void onPause() {
		super.onPause();
		Log.v("test","onpause");
	}
	
	@Override
	public void onStart() {
		super.onStart();
		Log.v("test","onStart");
	}
	
}
