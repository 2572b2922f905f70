/*
 * Shows the URL from the launching intent in an AdsWebView. Outside test mode, it also reports
 * status 2 for the intent's token to Config.updService on a background task. The activity finishes
 * itself on back, on pause and on destroy, so it does not stay in the back stack once left.
 */
package fr.fenvitix.library.sdkDigiPush;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ViewAds extends Activity implements View.OnClickListener{
	private String token;
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		String url = intent.getStringExtra("url");
		// Kept in a field because display reads it when building the status request.
		token = intent.getStringExtra("token");
		setTitle("");
        display(url);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	if(Config.TestMode || Config.DebugMode) Log.v(DigiPush.TAG,"keydown");
    	// Back closes the ad and consumes the event; every other key gets the default handling.
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
    		finish();
    		return true;
    	} else {
    		return super.onKeyDown(keyCode, event);
    	}
    }
  
    private void display(String url) {
    	if(Config.TestMode || Config.DebugMode) Log.i(DigiPush.TAG,"ViewAds");
		AdsWebView webView = new AdsWebView(this);
		webView.loadUrl(url);
		setContentView(webView);
		// In test mode no status is sent.
		if(!Config.TestMode){
			final List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
			nameValuePair.add(new BasicNameValuePair("appid", Config.APPID)); 
			nameValuePair.add(new BasicNameValuePair("token", token)); 
			nameValuePair.add(new BasicNameValuePair("statut", "2")); 
			// A local class capturing the final list; the reply from Send is dropped, since no
			// onPostExecute is defined.
			class SendStatutTask extends AsyncTask<Void, Void, String>{

				@Override
				protected String doInBackground(Void... arg0) {
					// Runs off the main thread, where the blocking HTTP call is allowed.
					return HttpPostData.Send(Config.updService, nameValuePair);
				}
			}
			
			new SendStatutTask().execute();
		}
    }
    
    @Override
    protected void onPause() {
    	super.onPause();
    	// Leaving the screen ends the activity, so returning to the app does not show the ad
    	// again.
    	finish();
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	finish();
    }


	@Override
	public void onClick(View v) {
		if(Config.TestMode || Config.DebugMode) Log.i(DigiPush.TAG,"ViewAds: Click");
		
		
	}
    
}
