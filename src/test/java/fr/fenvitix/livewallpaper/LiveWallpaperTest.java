/*
 * Runs the LiveWallpaper service under Robolectric and drives it through the host's wallpaper
 * engine (mEngine), then checks the result on the AndEngine engine the service owns (getEngine()).
 * The tests cover the scene built for each surface size, taps stepping through twelve backgrounds,
 * shakes playing a sound, and the settings screen's sound box. setUp adds a fake accelerometer and
 * records every media player made before start() builds the service, so a played sound shows up as
 * a new entry in mPlayers. Unless a test writes it, the sound setting reads as ticked.
 */
package fr.fenvitix.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.CheckBoxPreference;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import fr.fenvitix.library.livewallpaper.scenes.BaseSceneManager;
import fr.fenvitix.library.livewallpaper.scenes.Orientation;
import fr.fenvitix.library.sdkDigiPush.Config;
import fr.fenvitix.livewallpaper.LwTouchAstro.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest
{
	private LiveWallpaper mWallpaper;
	private WallpaperService.Engine mEngine;

	/**
	 * Filled by the create listener in setUp, so its size is the number of players the wallpaper
	 * has made; an empty list means no sound was started.
	 */
	private final List<ShadowMediaPlayer> mPlayers = new ArrayList<ShadowMediaPlayer>();
	private Sensor mAccelerometer;

	@Before
	public void setUp()
	{
		mAccelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE)).addSensor(mAccelerometer);
		// Every source gets an empty media info, so players made from the wallpaper's raw sounds
		// can be prepared and started in the shadow.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		ShadowMediaPlayer.setCreateListener((player, shadow) -> mPlayers.add(shadow));
		start();
	}

	private void start()
	{
		mWallpaper = Robolectric.setupService(LiveWallpaper.class);
		mEngine = mWallpaper.onCreateEngine();
	}

	private void setSound(final boolean checked)
	{
		// Uses commit so the value is stored before the next call reads it; the file and key are
		// the ones the settings screen writes, as the last test checks.
		RuntimeEnvironment.getApplication().getSharedPreferences("lwsettings", Context.MODE_PRIVATE).edit().putBoolean("sound", checked).commit();
	}

	/** Shakes the device with the given acceleration, in g, a second after the last shake. */
	private void shake(final float g)
	{
		// Advancing the main looper by a second runs any pending engine ticks and puts a second of
		// uptime between shakes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		final SensorManager sensors = (SensorManager) mWallpaper.getSystemService(Context.SENSOR_SERVICE);
		// Only the x axis moves: shake(1) sends about 9.81 m/s² and shake(3) about 29.4, which
		// fall on the two sides of the threshold the sound test relies on.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(mAccelerometer).setValues(new float[] {g * SensorManager.GRAVITY_EARTH, 0, 0}).build());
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
				// A second visible child fails here; with no child visible the method returns -1.
				assertEquals(-1, shown);
				shown = i;
			}
		}
		return shown;
	}

	private void touch(final int action)
	{
		// Every event is at (100, 100), and only its action reaches the scene's touch listener.
		mEngine.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 100, 100, 0));
	}

	@Test
	public void startsOnTheFirstOfTwelveBackgroundsAndUpdatesWhileVisible()
	{
		assertEquals("APP_ID_PLACEHOLDER", Config.APPID);

		// A 480 by 800 surface is taller than it is wide, so the portrait scene is built.
		mEngine.onSurfaceChanged(null, 0, 480, 800);
		assertEquals(Orientation.PORTRAIT, BaseSceneManager.getOrientation());
		// There are twelve backgrounds, each sized to the surface, so the last one is 480 by 800.
		assertEquals(12, scene().getChildCount());
		final Sprite last = (Sprite) scene().getChildByIndex(11);
		assertEquals(480, last.getWidth(), 0);
		assertEquals(800, last.getHeight(), 0);
		assertEquals(0, shownBackground());

		// A second true adds no further update handler and false clears them, so visibility
		// toggles exactly one per-frame updater.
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
		// Tap 1 shows background 1, tap 11 shows 11, and tap 12 wraps back to 0, hence tap % 12.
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
		// Resizing to 800 by 480 replaces the scene instead of resizing the old one, and the
		// backgrounds take the landscape size.
		assertNotSame(portrait, scene());
		assertEquals(Orientation.LANDSCAPE, BaseSceneManager.getOrientation());
		assertEquals(800, BaseSceneManager.getDisplayWidth(), 0);
		final Sprite first = (Sprite) scene().getChildByIndex(0);
		assertEquals(800, first.getWidth(), 0);
		assertEquals(480, first.getHeight(), 0);
	}

	@Test
	public void aShakePlaysSon1WithTheSoundCheckedWhileVisible()
	{
		// The sound is turned off before a fresh service is built, so the setting holds from
		// creation; a 3 g shake then makes no player.
		setSound(false);
		start();
		mEngine.onVisibilityChanged(true);
		shake(3);
		assertTrue(mPlayers.isEmpty());

		setSound(true);
		// A 1 g shake stays below the threshold, while 3 g makes exactly one player, loaded from
		// son1 and already started.
		shake(1);
		assertTrue(mPlayers.isEmpty());
		shake(3);
		assertEquals(1, mPlayers.size());
		assertEquals(R.raw.son1, mPlayers.get(0).getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, mPlayers.get(0).getState());

		// Once the wallpaper is hidden, a shake makes no new player.
		mEngine.onVisibilityChanged(false);
		shake(3);
		assertEquals(1, mPlayers.size());
	}

	@Test
	public void theSettingsScreenTicksTheSoundOfTheRunningWallpaper()
	{
		// The settings screen shows the preference list but no banner, lacks the
		// image_animated_loop entry, and has sound ticked by default.
		final LiveWallpaperSettings settings = Robolectric.buildActivity(LiveWallpaperSettings.class).setup().get();
		assertNotNull(settings.findViewById(R.id.pref));
		assertNotNull(settings.findViewById(android.R.id.list));
		assertNull(settings.findViewById(R.id.banner));
		assertNull(settings.findPreference("image_animated_loop"));
		final CheckBoxPreference sound = (CheckBoxPreference) settings.findPreference("sound");
		assertTrue(sound.isChecked());

		mEngine.onVisibilityChanged(true);
		// Unticking the box writes false to lwsettings, and the wallpaper, already running, then
		// stays silent on a 3 g shake.
		sound.setChecked(false);
		assertFalse(settings.getSharedPreferences("lwsettings", Context.MODE_PRIVATE).getBoolean("sound", true));
		shake(3);
		assertTrue(mPlayers.isEmpty());
	}
}
