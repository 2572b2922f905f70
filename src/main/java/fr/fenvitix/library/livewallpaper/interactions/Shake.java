/*
 * Plays a random sound when the accelerometer reports a shake. start and stop register and
 * unregister the listener, the constructor reads the "sound" checkbox once, and
 * sharedPreferenceChanged keeps it current. Each reading is turned into g and compared with the
 * threshold. A shake that passes the time gap creates a player, which is released when its sound
 * completes.
 */
package fr.fenvitix.library.livewallpaper.interactions;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.SystemClock;

import java.util.Random;

/**
 * Plays one of nbSound sounds, from firstSoundId, when the device is shaken, while sounds are
 * enabled and the "sound" checkbox of the named preferences is on.
 */
public class Shake implements SensorEventListener
{
	private static final String KEY_SOUND_PREF = "sound";
	/** Acceleration, in g, from which a movement is a shake. */
	private static final float SHAKE_THRESHOLD = 2.5f;
	/** Time in ms during which a second shake plays nothing. */
	private static final long SHAKE_INTERVAL = 500;

	private final Context mContext;
	private final boolean mSoundEnabled;
	private final int mFirstSoundId;
	private final int mNbSound;
	private final SensorManager mSensorManager;
	private final Random mRandom = new Random();
	private boolean mSoundChecked;
	private long mLastShake;

	public Shake(Context context, String sharedPrefsName, boolean soundEnabled, int firstSoundId, int nbSound)
	{
		mContext = context;
		mSoundEnabled = soundEnabled;
		mFirstSoundId = firstSoundId;
		mNbSound = nbSound;
		mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		// A null key makes the handler read the checkbox, which defaults to on when it was never
		// stored.
		sharedPreferenceChanged(context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE), null);
	}

	public void start()
	{
		mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
	}

	public void stop()
	{
		mSensorManager.unregisterListener(this);
	}

	public void sharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
	{
		if (key == null || KEY_SOUND_PREF.equals(key))
		{
			mSoundChecked = sharedPreferences.getBoolean(KEY_SOUND_PREF, true);
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event)
	{
		// Dividing by standard gravity gives g. A device at rest reads about 1, and (0, 9.81,
		// 24.5) m/s² reads about 2.69, which is above 2.5.
		final float x = event.values[0] / SensorManager.GRAVITY_EARTH;
		final float y = event.values[1] / SensorManager.GRAVITY_EARTH;
		final float z = event.values[2] / SensorManager.GRAVITY_EARTH;
		final long now = SystemClock.elapsedRealtime();
		// mLastShake starts at 0, so the first shake counts once more than 500 ms of elapsed
		// realtime have passed.
		if (Math.sqrt(x * x + y * y + z * z) > SHAKE_THRESHOLD && now - mLastShake > SHAKE_INTERVAL)
		{
			// The time is kept even when no sound plays, so a muted shake also blocks sound for
			// the next 500 ms.
			mLastShake = now;
			if (mSoundEnabled && mSoundChecked)
			{
				// Sound ids must be consecutive: with nbSound 3 the id is firstSoundId plus 0, 1
				// or 2. nbSound must be positive, because nextInt throws on zero.
				final MediaPlayer player = MediaPlayer.create(mContext, mFirstSoundId + mRandom.nextInt(mNbSound));
				player.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
				{
					@Override
					public void onCompletion(MediaPlayer mp)
					{
						// Each shake creates its own player, which frees itself when its sound
						// ends.
						mp.release();
					}
				});
				player.start();
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
	}
}
