/*
 * Opens the system live-wallpaper chooser as soon as the activity is created, shows a long toast
 * made of an install text and the app name, and closes itself once the chooser returns.
 */
package fr.fenvitix.livewallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import fr.fenvitix.library.sdkDigiPush.R;

public class Launcher extends Activity 
{

	private final int REQUEST_CODE = 1;
	@Override
	public void onCreate(Bundle icicle) 
	{
		super.onCreate(icicle);

		Intent i = new Intent();
		i.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);

		startActivityForResult(i, REQUEST_CODE);

		Toast.makeText(this,
					getString(fr.fenvitix.livewallpaper.LwTouchAstro.R.string.text_install) + " " + getString(R.string.app_name),
					Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Any result code, cancel included, finishes the activity; only the request code is
		// checked.
		if (requestCode == REQUEST_CODE) 
		{
			finish();
		}
	}
}
