/*
 * Reads the app id and an activation string from resources, and starts DigiPush only when that
 * string equals "true", ignoring case.
 */
package fr.fenvitix.library.sdkDigiPush;

import android.app.Activity;
import android.os.Bundle;

public class sdkDigiPush extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        String s_appid = getString(R.string.app_id);
        boolean b_activated = getString(R.string.activated_push).equalsIgnoreCase("true");
        
        if (b_activated) {
        	// The instance is not kept; its constructor does all the work, with the legacy flag
        	// set to true.
        	new DigiPush(this, s_appid, false);
        }
    }
}
