/*
 * A WebView that the ad page shows; its constructor installs a default client before any page
 * loads.
 */
package fr.fenvitix.library.sdkDigiPush;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AdsWebView extends WebView{
	
	public AdsWebView(Context context) {
		super(context);
		// links open in this view, not in the browser
		setWebViewClient(new WebViewClient());
	}
}
