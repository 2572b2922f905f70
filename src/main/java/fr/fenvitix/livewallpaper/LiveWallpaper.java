/*
 * Runs the live wallpaper on top of BaseLiveWallpaper, reading the private preference file and
 * passing each change to the scene manager and the shake-sound helper, while scene touches go to
 * the scene manager. While visible, a repeating engine timer calls the scene manager's update
 * every TIME_HANDLER seconds (0.2 s). Pause clears that timer and stops the shake helper; resume
 * registers the timer again and restarts the helper. One scene manager is built for each
 * orientation, starting at mIndexSceneInit.
 */
package fr.fenvitix.livewallpaper;

import static fr.fenvitix.livewallpaper.constants.ConstantsLiveWallpaper.SHARED_PREFS_NAME;
import static fr.fenvitix.livewallpaper.constants.ConstantsSound.FIRST_SOUND_ID;
import static fr.fenvitix.livewallpaper.constants.ConstantsSound.NB_SOUND;
import static fr.fenvitix.livewallpaper.constants.ConstantsSound.SOUND_ENABLED;

import android.content.SharedPreferences;

import fr.fenvitix.library.livewallpaper.BaseLiveWallpaper;
import fr.fenvitix.library.livewallpaper.interactions.Shake;
import fr.fenvitix.library.livewallpaper.scenes.BaseSceneManager;
import fr.fenvitix.library.livewallpaper.scenes.Orientation;
import fr.fenvitix.library.sdkDigiPush.DigiPush;
import fr.fenvitix.livewallpaper.LwTouchAstro.R;
import fr.fenvitix.livewallpaper.constants.ConstantsLiveWallpaper;
import fr.fenvitix.livewallpaper.scenes.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class LiveWallpaper extends BaseLiveWallpaper 
{
	private Shake mShake;
	
	@Override
	public void onCreate() 
	{
		super.onCreate();
		
		mSharedPreferences = getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE);
		mSharedPreferences.registerOnSharedPreferenceChangeListener(this);
		
		// Called once with a null key so current values are pushed at start; mShake is still null
		// here, so only a scene manager that already exists receives them.
		onSharedPreferenceChanged(mSharedPreferences, null);
		
		// Son
		mShake = new Shake(getBaseContext(), SHARED_PREFS_NAME, 
						SOUND_ENABLED, FIRST_SOUND_ID, NB_SOUND);
		
		// Push registration happens only when this string resource equals "true" in any letter
		// case; any other value skips creating DigiPush.
		boolean activated_push = getString(R.string.activated_push).equalsIgnoreCase("true");
		if(activated_push) new DigiPush(this,getString(R.string.app_id),false);
	}
	
	@Override
	protected BaseSceneManager iniSceneManagerPortrait() 
	{
		return new SceneManager(this, mIndexSceneInit, Orientation.PORTRAIT);
	}
	
	@Override
	protected BaseSceneManager iniSceneManagerLandscape() 
	{
		return new SceneManager(this, mIndexSceneInit, Orientation.LANDSCAPE);
	}
	
	@Override
	public void onPause() 
	{
		super.onPause();
		if (getEngine() != null) 
		{
			getEngine().clearUpdateHandlers();
		}

		if (mShake != null) 
		{
			mShake.stop();
		}
	}

	@Override
	public void onResume() 
	{
		super.onResume();
		updateScene();
		
		if (mShake != null) 
		{
			mShake.start();
		}
	}
	
	@Override
	public void onDestroy() 
	{
		super.onDestroy();
		
		if (mShake != null) 
		{
			mShake.stop();
		}
	}
	
	private void updateScene() 
	{
		if (getEngine() != null) 
		{	
			// Clearing first keeps repeated resumes from stacking several timers that would each
			// call update.
			getEngine().clearUpdateHandlers();
			getEngine().registerUpdateHandler(new TimerHandler(ConstantsLiveWallpaper.TIME_HANDLER,true, new ITimerCallback() 
			{
				@Override
				public void onTimePassed(final TimerHandler pTimerHandler)
				{
					if(mSceneManager != null) mSceneManager.update();
				}
			}));
		}
	}
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) 
	{
		if (mSceneManager != null) 
		{
			mSceneManager.sharedPreferenceChanged(sharedPreferences, key);
		}
		
		if (mShake != null) 
		{
			mShake.sharedPreferenceChanged(sharedPreferences, key);
		}
	}
	
	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) 
	{
		if (mSceneManager != null) 
		{
			mSceneManager.sceneTouchEvent(pScene, pSceneTouchEvent);
			// True marks the touch as handled; false is returned while no scene manager exists.
			return true;
		}

		return false;
	}
}
