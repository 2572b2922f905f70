/*
 * Builds the Launcher activity with Robolectric and checks two things: setting it up opens the
 * live wallpaper chooser for a result and shows a toast naming the wallpaper, and the activity
 * finishes only once the chooser returns.
 */
package fr.fenvitix.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest
{
	@Test
	public void opensTheChooserShowsTheToastAndFinishesWhenItReturns()
	{
		final Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
		final ShadowActivity shadow = shadowOf(launcher);
		final ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();

		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, chooser.intent.getAction());
		assertEquals(1, chooser.requestCode);
		assertEquals("Choose in the list: Touch Astro", ShadowToast.getTextOfLatestToast());
		assertFalse(launcher.isFinishing());

		// A cancelled result with no data is enough to finish the launcher, so the test needs no
		// wallpaper to be picked.
		shadow.receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
		assertTrue(launcher.isFinishing());
	}
}
