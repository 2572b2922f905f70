/*
 * Runs a live wallpaper whose picture comes from a scene manager chosen by the surface's shape.
 * Each surface change records the display size, builds a fresh manager, loads its current scene
 * and installs it in the engine, then replays the preferences into it. Scroll offsets go to that
 * scene, and preferences registered with this service are unregistered on destroy.
 */
package fr.fenvitix.library.livewallpaper;

import android.content.SharedPreferences;

import fr.fenvitix.library.livewallpaper.scenes.BaseSceneManager;

import org.andengine.entity.scene.Scene;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;

/**
 * A live wallpaper drawn by a scene manager, built for the orientation of the surface that the host
 * gives; preferences, touches, scrolling and updates go to that manager.
 */
public abstract class BaseLiveWallpaper extends BaseLiveWallpaperService implements SharedPreferences.OnSharedPreferenceChangeListener, Scene.IOnSceneTouchListener
{
	protected SharedPreferences mSharedPreferences;
	protected BaseSceneManager mSceneManager;
	protected int mIndexSceneInit = 0;

	protected abstract BaseSceneManager iniSceneManagerPortrait();

	protected abstract BaseSceneManager iniSceneManagerLandscape();

	@Override
	protected void onSurfaceChanged(final int width, final int height)
	{
		BaseSceneManager.setDisplaySize(width, height);
		// A surface wider than it is high picks landscape: 800x480 gives landscape, while 480x800
		// and a square surface give portrait. The display size must be set first, because elements
		// lay themselves out from it while they load.
		mSceneManager = (width > height) ? iniSceneManagerLandscape() : iniSceneManagerPortrait();
		mSceneManager.getScene().loadResources();
		getEngine().setScene(mSceneManager.getScene());
		if (mSharedPreferences != null)
		{
			// A null key stands for every key, so the new scene reads all its settings, as Shake
			// does with the same null.
			onSharedPreferenceChanged(mSharedPreferences, null);
		}
	}

	@Override
	public void onOffsetsChanged(final float xOffset, final float yOffset, final float xOffsetStep, final float yOffsetStep, final int xPixelOffset, final int yPixelOffset)
	{
		// Offsets can arrive before the first surface change, when there is no manager yet. Only
		// the horizontal offset and its step are passed on.
		if (mSceneManager != null)
		{
			mSceneManager.getScene().offsetsChanged(xOffset, xOffsetStep);
		}
	}

	@Override
	public void onDestroy()
	{
		if (mSharedPreferences != null)
		{
			mSharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
		}
		super.onDestroy();
	}
}
