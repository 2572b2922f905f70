package fr.fenvitix.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import fr.fenvitix.library.livewallpaper.scenes.BaseSceneManager;
import fr.fenvitix.library.livewallpaper.scenes.Orientation;
import fr.fenvitix.library.sdkDigiPush.Config;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest
{
	private LiveWallpaper mWallpaper;
	private WallpaperService.Engine mEngine;

	@Before
	public void setUp()
	{
		mWallpaper = Robolectric.setupService(LiveWallpaper.class);
		mEngine = mWallpaper.onCreateEngine();
	}

	private Scene scene()
	{
		return mWallpaper.getEngine().getScene();
	}

	/** The index of the one background on show; fails when not exactly one is. */
	private int shownBackground()
	{
		int shown = -1;
		for (int i = 0; i < scene().getChildCount(); i++)
		{
			if (scene().getChildByIndex(i).isVisible())
			{
				assertEquals(-1, shown);
				shown = i;
			}
		}
		return shown;
	}

	private void touch(final int action)
	{
		mEngine.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 100, 100, 0));
	}

	@Test
	public void startsOnTheFirstOfTwelveBackgroundsAndUpdatesWhileVisible()
	{
		assertEquals("APP_ID_PLACEHOLDER", Config.APPID);

		mEngine.onSurfaceChanged(null, 0, 480, 800);
		assertEquals(Orientation.PORTRAIT, BaseSceneManager.getOrientation());
		assertEquals(12, scene().getChildCount());
		final Sprite last = (Sprite) scene().getChildByIndex(11);
		assertEquals(480, last.getWidth(), 0);
		assertEquals(800, last.getHeight(), 0);
		assertEquals(0, shownBackground());

		mEngine.onVisibilityChanged(true);
		assertEquals(1, mWallpaper.getEngine().getUpdateHandlerCount());
		mEngine.onVisibilityChanged(true);
		assertEquals(1, mWallpaper.getEngine().getUpdateHandlerCount());
		mEngine.onVisibilityChanged(false);
		assertEquals(0, mWallpaper.getEngine().getUpdateHandlerCount());
	}

	@Test
	public void eachTapShowsTheNextBackgroundAndWrapsAfterTheTwelfth()
	{
		mEngine.onSurfaceChanged(null, 0, 480, 800);
		for (int tap = 1; tap <= 12; tap++)
		{
			touch(MotionEvent.ACTION_DOWN);
			touch(MotionEvent.ACTION_MOVE);
			touch(MotionEvent.ACTION_UP);
			assertEquals(tap % 12, shownBackground());
		}
	}

	@Test
	public void aWiderSurfaceBuildsTheLandscapeScene()
	{
		mEngine.onSurfaceChanged(null, 0, 480, 800);
		final Scene portrait = scene();

		mEngine.onSurfaceChanged(null, 0, 800, 480);
		assertNotSame(portrait, scene());
		assertEquals(Orientation.LANDSCAPE, BaseSceneManager.getOrientation());
		assertEquals(800, BaseSceneManager.getDisplayWidth(), 0);
		final Sprite first = (Sprite) scene().getChildByIndex(0);
		assertEquals(800, first.getWidth(), 0);
		assertEquals(480, first.getHeight(), 0);
	}
}
