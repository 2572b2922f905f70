/*
 * Turns a broadcast into a notification. It picks the text, description, URL, token and icon,
 * preferring values stored in the NotifPref preferences and falling back to the intent's extras,
 * then passes them to CustomNotification.create.
 */
package fr.fenvitix.library.sdkDigiPush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

public class PushAdsReceiver extends BroadcastReceiver{
	/**
	 * These fields are filled anew on each onReceive and hold only that call's values.
	 */
	private String txt;
	private String dsc;
	private String url;
	private String token;
	private int icon;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if(context.getSharedPreferences("NotifPref", Context.MODE_PRIVATE) != null){
			SharedPreferences PushPrefs = context.getSharedPreferences("NotifPref", Context.MODE_PRIVATE); 
			// A stored value wins; the intent extra is used only when the key is absent. On this
			// branch the icon has no extra fallback and defaults to 0.
			txt = PushPrefs.getString("txt", intent.getStringExtra("txt"));
			dsc = PushPrefs.getString("dsc", intent.getStringExtra("dsc") );			
			url = PushPrefs.getString("url", intent.getStringExtra("url"));
			token = PushPrefs.getString("token", intent.getStringExtra("token"));	
			icon = PushPrefs.getInt("icon", 0);
			
		}else{
			txt = intent.getStringExtra("txt");
			dsc = intent.getStringExtra("dsc");
			url = intent.getStringExtra("txt");
			token = intent.getStringExtra("token");
			icon = intent.getIntExtra("icon", 0);
		}
		
		if(Config.TestMode || Config.DebugMode) Log.v(DigiPush.TAG, "PushAdsReceive: Create Notification ["+txt+"] ["+dsc+"] ["+url+"] ["+icon+"]");
		CustomNotification.create(context,txt,dsc,url,token,icon);
		
	}

}
