/*
 * Shows the wallpaper's preference screen, bound to the same preference file the wallpaper service
 * listens on, so edits made here reach the running wallpaper through its listener. The loop
 * checkbox is dropped when backgrounds are not animated. When ads are enabled, a banner is loaded
 * into the layout and taken out of it if loading fails. The activity's own change listener does
 * nothing; it is registered in onCreate and unregistered in onDestroy.
 */
package fr.fenvitix.livewallpaper;

import static fr.fenvitix.livewallpaper.constants.ConstantsLiveWallpaper.KEY_PREF_SCREEN;
import static fr.fenvitix.livewallpaper.constants.ConstantsLiveWallpaper.SHARED_PREFS_NAME;
import static fr.fenvitix.livewallpaper.constants.ConstantsScene.IMAGE_ANIMATED;
import static fr.fenvitix.livewallpaper.constants.ConstantsScene.KEY_BACKGROUND_ANIMATED_LOOP_PREF;
import static fr.fenvitix.livewallpaper.constants.ConstantsSmartAdServer.FORMAT_ID;
import static fr.fenvitix.livewallpaper.constants.ConstantsSmartAdServer.PAGE_ID;
import static fr.fenvitix.livewallpaper.constants.ConstantsSmartAdServer.PUB_ENABLED;
import static fr.fenvitix.livewallpaper.constants.ConstantsSmartAdServer.SITE_ID;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.widget.LinearLayout;

import com.smartadserver.android.library.SASBannerView;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.ui.SASAdView;

import fr.fenvitix.livewallpaper.LwTouchAstro.R;

public class LiveWallpaperSettings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener 
{
	private PreferenceScreen mPreferenceScreen;
	private CheckBoxPreference mCheckBoxSound;
	private CheckBoxPreference mCheckBoxLoop;
	private SASBannerView mBannerView;
	
	
	@Override
	protected void onCreate(Bundle icicle) 
	{
		super.onCreate(icicle);

		setContentView(R.layout.pref);
		
		// The name must be set before addPreferencesFromResource so the inflated preferences read
		// and write SHARED_PREFS_NAME instead of the default file.
		getPreferenceManager().setSharedPreferencesName(SHARED_PREFS_NAME);
		addPreferencesFromResource(R.xml.wallpaper_settings);
		getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
		
		
		mPreferenceScreen = (PreferenceScreen) findPreference(KEY_PREF_SCREEN);
		mCheckBoxSound = (CheckBoxPreference) findPreference("sound");
		mCheckBoxLoop = (CheckBoxPreference)findPreference(KEY_BACKGROUND_ANIMATED_LOOP_PREF);
		mBannerView = findViewById(R.id.banner);
		
		initPref();
	}
	
	private void initPref()
	{
		// Needs the screen and checkbox looked up in onCreate, so initPref must run after those
		// lookups.
		if(!IMAGE_ANIMATED) mPreferenceScreen.removePreference(mCheckBoxLoop);
		
		if(PUB_ENABLED)
		{
			final LinearLayout main = findViewById(R.id.pref);
			mBannerView.loadAd(SITE_ID, PAGE_ID, FORMAT_ID, true, "", new SASAdView.AdResponseHandler(){

				public void adLoadingCompleted(SASAdElement sasAdElement) 
				{
					
				}

				public void adLoadingFailed(Exception e) 
				{
					// View changes must happen on the UI thread, so the removal is posted there
					// whichever thread reports the failure.
					runOnUiThread(new Runnable(){
						public void run() 
						{
							main.removeView(mBannerView);
						}
					});
				}
			});
			
		}
		
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
	}


	@Override
	protected void onDestroy() 
	{
		// Unregistering before super.onDestroy keeps the preference file from holding a listener
		// on a destroyed activity.
		getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}
	
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) 
	{
		
	}
}
