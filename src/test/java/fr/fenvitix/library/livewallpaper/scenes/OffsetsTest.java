/*
 * Checks, with the application's own wallpaper, that a home-screen scroll reaches every
 * IOffsetsChanged element of the current scene. The offset travels through the engine,
 * BaseLiveWallpaper and SceneExtension.
 */
package fr.fenvitix.library.livewallpaper.scenes;

import static org.junit.Assert.assertEquals;

import android.service.wallpaper.WallpaperService;

import fr.fenvitix.library.livewallpaper.objects.moving.Moving;
import fr.fenvitix.library.livewallpaper.objects.moving.OffsetDirection;
import fr.fenvitix.library.livewallpaper.objects.simple.ImageAnimatedMoved;
import fr.fenvitix.library.livewallpaper.objects.simple.ImageMoved;
import fr.fenvitix.livewallpaper.LiveWallpaper;
import fr.fenvitix.livewallpaper.LwTouchAstro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OffsetsTest
{
	@Test
	public void theHomeScreenScrollReachesEachMovingElementOfTheScene()
	{
		final LiveWallpaper wallpaper = Robolectric.setupService(LiveWallpaper.class);
		final WallpaperService.Engine engine = wallpaper.onCreateEngine();
		engine.onSurfaceChanged(null, 0, 480, 800);
		final SceneExtension scene = (SceneExtension) wallpaper.getEngine().getScene();
		// 48 px wide images, their centres at 240 px
		final ImageMoved moved = new ImageMoved(R.drawable.icon, OffsetDirection.NORMAL, 0.5f, 0.5f, 0.1f);
		final ImageAnimatedMoved animated = new ImageAnimatedMoved(R.drawable.icon, OffsetDirection.INVERSE, 0.5f, 0.5f, 0.1f, 2, 1);
		// The elements are added after the scene has loaded, so loadTextures is called again to
		// load, attach and lay them out.
		scene.mListBaseElement.add(moved);
		scene.mListBaseElement.add(animated);
		scene.loadTextures();
		moved.update(20, 400, Moving.LINEAR);
		animated.update(20, 400, Moving.LINEAR);

		// Only xOffset and its step are passed on, so the pixel offset of -120 has no effect. The
		// expected values are 216 + 80 x 0.25 = 236 for NORMAL and 228 + 80 x 0.75 = 288 for
		// INVERSE, with no time run and so no drift.
		engine.onOffsetsChanged(0.25f, 0, 0.25f, 0, -120, 0);
		assertEquals(216 + 80 * 0.25f, moved.getSprite().getX(), 0.01);
		assertEquals(228 + 80 * 0.75f, animated.getSprite().getX(), 0.01);
	}
}
