/*
 * Posts the app id, test mode and legacy flag to the push service off the main thread. Back on the
 * main thread, it stores a returned push in the NotifPref preferences and broadcasts to
 * PushAdsReceiver. setContext must be called before execute, and Config.APPID must be set, since
 * both are read during the run.
 */
package fr.fenvitix.library.sdkDigiPush;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * Asks the push server for a push, and hands it on to PushAdsReceiver
 *
 */
public class CallServer extends AsyncTask<Boolean, Void, String>{
	private Context mContext;
	
	public void setContext(Context ctx){
		mContext = ctx;
	}
	
	@Override
	protected String doInBackground(Boolean... legacy) {
		List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(3);
		nameValuePair.add(new BasicNameValuePair("appid", Config.APPID));
		nameValuePair.add(new BasicNameValuePair("test", String.valueOf(Config.TestMode)));
		// execute needs at least one Boolean, and only the first is sent.
		nameValuePair.add(new BasicNameValuePair("legacy", String.valueOf(legacy[0])));
		return HttpPostData.Send(Config.pushService, nameValuePair);
	}
	
	/**
	 * answer: {"txt":..., "dsc":..., "url":..., "token":...}, or no txt when there is no push
	 */
	@Override
	protected void onPostExecute(String answer) {
		// A null answer, as when the server cannot be reached, leaves preferences and
		// notifications untouched.
		if(answer == null) return;
		try {
			JSONObject push = new JSONObject(answer);
			if(!push.has("txt")) return;
			SharedPreferences.Editor PushPrefsEditor = mContext.getSharedPreferences("NotifPref", Context.MODE_PRIVATE).edit();
			for(String key : new String[]{"txt", "dsc", "url", "token"}){
				// If any of the four keys is missing, getString throws, commit is never reached,
				// and nothing is stored or broadcast.
				PushPrefsEditor.putString(key, push.getString(key));
			}
			PushPrefsEditor.commit();
			mContext.sendBroadcast(new Intent(mContext, PushAdsReceiver.class));
		} catch (JSONException e) {
			Log.e(DigiPush.TAG, e.getMessage()+"");
		}
	}
}
