/*
 * Robolectric tests that host elements in a small wallpaper and check their layout and motion in
 * pixels. start puts the consumer in a static field, because the wallpaper creates the scene and
 * the scene fills its list from it during onSurfaceChanged. Each surface change builds a new scene
 * that loads the same elements again. Time passes by idling the main looper, and the size checks
 * show the drawable used throughout is 48x80.
 */
package fr.fenvitix.library.livewallpaper;

import static fr.fenvitix.livewallpaper.LwTouchAstro.R.drawable.anim;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import fr.fenvitix.library.livewallpaper.objects.moving.*;
import fr.fenvitix.library.livewallpaper.objects.simple.*;
import fr.fenvitix.library.livewallpaper.scenes.*;

import java.time.Duration;
import java.util.List;
import java.util.function.Consumer;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontFactory;
import org.andengine.util.color.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class ObjectsTest
{
    static Consumer<List<IEntity>> sElements;

    public static class TestScene extends SceneExtension
    {
        /**
         * Elements join the list and are loaded and laid out at once, each time the wallpaper's
         * surface changes.
         */
        public void loadResources() { sElements.accept(mListBaseElement); loadTextures(); }
        public void sharedPreferenceChanged(SharedPreferences p, String k) {}
        public void update() {}
        public void save() {}
        public void sceneTouchEvent(Scene s, TouchEvent e) {}
    }

    public static class Wallpaper extends BaseLiveWallpaper
    {
        /**
         * The initializer block adds the only scene, which matches index 0.
         */
        BaseSceneManager manager(Orientation o) { return new BaseSceneManager(this, 0, o) {{ mListScenes.add(new TestScene()); }}; }
        protected BaseSceneManager iniSceneManagerPortrait() { return manager(Orientation.PORTRAIT); }
        protected BaseSceneManager iniSceneManagerLandscape() { return manager(Orientation.LANDSCAPE); }
        public void onSharedPreferenceChanged(SharedPreferences p, String k) {}
        public boolean onSceneTouchEvent(Scene s, TouchEvent e) { return false; }
    }

    // A visible 480x800 wallpaper showing the elements
    private static WallpaperService.Engine start(Consumer<List<IEntity>> elements)
    {
        sElements = elements;
        var engine = Robolectric.setupService(Wallpaper.class).onCreateEngine();
        // 480x800 picks the portrait manager and sets the display size that the elements read.
        engine.onSurfaceChanged(null, 0, 480, 800);
        engine.onVisibilityChanged(true);
        return engine;
    }

    /**
     * Advances the looper's clock by ms and runs everything that falls due, which drives the
     * elements' timed updates.
     */
    private static void run(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

    /**
     * Checks a sprite's top-left corner to within a thousandth of a pixel.
     */
    private static void at(Entity e, float x, float y) { assertEquals(x, e.getX(), 0.001); assertEquals(y, e.getY(), 0.001); }

    /**
     * Rotating to 800x480 lays the image out again. 96 is 0.2 of the short 480 side, and 160 keeps
     * the 48:80 ratio. The centre at 0.25 x 800 = 200 and 0.5 x 480 = 240 puts the corner half the
     * size back.
     */
    @Test
    public void imageIsSizedAndCentredAgainOnRotation()
    {
        var image = new Image(anim, 0.25f, 0.5f, 0.2f);
        start(l -> l.add(image)).onSurfaceChanged(null, 0, 800, 480);
        assertEquals(96, image.getWidth(), 0);
        assertEquals(160, image.getHeight(), 0);
        at(image.getSprite(), 200 - 48, 240 - 80);
    }

    /**
     * At size 0.1 both images are 48x80 with their corner at (216, 360). An xOffset of 0.25 moves
     * the NORMAL image by 180 x 0.25 = 45 and the INVERSE image by 180 x 0.75.
     */
    @Test
    public void imageMovedDriftsWrapsBobsAndFollowsTheOffset()
    {
        var a = new ImageMoved(anim, OffsetDirection.NORMAL, 0.5f, 0.5f, 0.1f);
        var b = new ImageMoved(anim, OffsetDirection.INVERSE, 0.5f, 0.5f, 0.1f);
        var host = start(l -> { l.add(a); l.add(b); });
        a.update(6, 300, Moving.LINEAR); // 1 px per 20 ms tick
        b.update(6, 300, Moving.SINUSOIDAL, 20);
        host.onOffsetsChanged(0.25f, 0, 0.25f, 0, 0, 0);
        at(a.getSprite(), 180 * 0.25f + 216, 360);
        assertEquals(180 * 0.75f + 216, b.getSprite().getX(), 0.001);
        run(100);
        // 100 ms is 5 ticks, so the drift adds 5 px: 216 + 5 = 221.
        at(a.getSprite(), 45 + 221, 360);
        run(1600);
        // At 1700 ms, which is 85 ticks, the drift has wrapped and restarted one image width, 48
        // px, left of the origin.
        at(a.getSprite(), 45 - 48, 360);

        run(100); // 90 ticks: the top of the wave
        assertEquals(360 + 20, b.getSprite().getY(), 0.01);
        // 5400 ms is 270 ticks, the bottom of the wave. 90 and 270 are where a sine advancing one
        // degree per tick peaks and dips.
        run(3600);
        assertEquals(360 - 20, b.getSprite().getY(), 0.01);
    }

    @Test
    public void imageAnimatedMovedTakesTheTileSizeAndDrifts()
    {
        var image = new ImageAnimatedMoved(anim, OffsetDirection.NORMAL, 0.5f, 0.5f, 0.1f, 2, 1);
        var host = start(l -> l.add(image));
        assertEquals(160, image.getHeight(), 0); // a 24x80 tile 48 wide
        image.update(6, 300, Moving.LINEAR);
        host.onOffsetsChanged(0.25f, 0, 0.25f, 0, 0, 0);
        run(100);
        // The expected x is the 45 offset plus a base of 228 plus 5 px of drift after 100 ms. The
        // corner sits 80 px, half the 160 height, above the centre at 400.
        at(image.getSprite(), 45 + 228 + 5, 400 - 80);
    }

    /**
     * The image built with 0 fades by 0.25 per 40 ms: 0.75 at 40 ms, 0.25 at 120 ms, and 0 and
     * hidden at 160 ms. The image built with 60 stays opaque throughout.
     */
    @Test
    public void imageDisappearFadesAfterItsLifetimeAndClones()
    {
        var image = new ImageDisappear(anim, 0.5f, 0.5f, 0.2f, 0);
        var young = new ImageDisappear(anim, 0.2f, 60);
        start(l -> { l.add(image); l.add(young); });
        image.update(0.25f, 0.04f);
        young.update(0.25f, 0.04f);
        run(40);
        assertEquals(0.75f, image.getAlpha(), 0);
        run(80);
        assertEquals(0.25f, image.getAlpha(), 0);
        run(40);
        assertEquals(0, image.getAlpha(), 0);
        assertFalse(image.isVisible());
        assertEquals(1, young.getAlpha(), 0);

        // The clone shares the texture region and is centred on the given point: 100 - 24 and 200
        // - 40 for a 48x80 sprite.
        var copy = image.clone(100, 200);
        assertSame(image.getTextureRegion(), copy.getTextureRegion());
        at(copy.getSprite(), 100 - 24, 200 - 40);
    }

    /**
     * Native graphics mode gives real text measurement, so the wrapping can be checked. The centre
     * is at 0.5 x 480 = 240 and 0.25 x 800 = 200.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void textIsCentredWrappedAndChanged()
    {
        Text[] t = new Text[1];
        // The one-element array lets the lambda store the text, because a captured local must be
        // effectively final.
        start(l -> l.add(t[0] = new Text(0.5f, 0.25f, "Lorem ipsum dolor sit amet ".repeat(8), Typeface.DEFAULT, 0.05f)));
        var e = (org.andengine.entity.text.Text) t[0].getEntity();
        assertEquals(6, e.getLines().size());
        assertTrue(e.getWidth() <= 480);
        centred(e);

        // Changing the text rewraps the same entity to one line.
        t[0].setText("Lorem");
        t[0].setColor(Color.WHITE);
        assertEquals(1, e.getLines().size());
        assertSame(Color.WHITE, e.getColor());
        // Changing the font builds a new entity that keeps the text and colour. At size 48 its
        // height doubles, and it is centred again.
        t[0].setFont(FontFactory.create(BaseSceneManager.getFontManager(), BaseSceneManager.getTextureManager(), 256, 256, Typeface.DEFAULT, 48, -1));
        var f = (org.andengine.entity.text.Text) t[0].getEntity();
        assertEquals("Lorem", f.getText());
        assertSame(Color.WHITE, f.getColor());
        assertEquals(2 * e.getHeight(), f.getHeight(), 0.01);
        centred(f);
    }

    private static void centred(Entity e) { at(e, 240 - e.getWidth() / 2, 200 - e.getHeight() / 2); }

    /**
     * With frames of 40 and 60 ms, the sprite shows tile 1 after 40 ms and returns to tile 0 after
     * 60 ms more when looping. After stopAnimation the tile stays put, and without loop the sprite
     * rests on the last tile.
     */
    @Test
    public void backgroundAnimatedPlaysStopsAndHides()
    {
        var bg = new BackgroundAnimated(anim, 2, 1);
        start(l -> l.add(bg));
        var sprite = (AnimatedSprite) bg.getSprite();
        bg.animate(new long[] {40, 60}, true);
        run(40);
        assertEquals(1, sprite.getCurrentTileIndex());
        run(60);
        assertEquals(0, sprite.getCurrentTileIndex());
        bg.stopAnimation();
        run(40);
        assertEquals(0, sprite.getCurrentTileIndex());
        bg.animate(new long[] {40, 60}, false);
        run(200);
        assertEquals(1, sprite.getCurrentTileIndex());

        // visible passes straight through to the sprite.
        bg.visible(false);
        assertFalse(sprite.isVisible());
        bg.visible(true);
        assertTrue(sprite.isVisible());
    }
}
