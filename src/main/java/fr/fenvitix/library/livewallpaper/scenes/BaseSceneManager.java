/*
 * Owns a list of scenes and forwards update, preference and touch events to the one at its fixed
 * index. In static fields it also keeps the context, engine, orientation and display size that
 * elements read while loading. Each new manager overwrites the context, engine and orientation,
 * and the wallpaper sets the size before building one. The static getters for the engine's
 * managers therefore fail until a manager has been constructed.
 */
package fr.fenvitix.library.livewallpaper.scenes;

import android.content.Context;
import android.content.SharedPreferences;

import fr.fenvitix.library.livewallpaper.BaseLiveWallpaper;

import java.util.ArrayList;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Holds the wallpaper's scenes and hands them the wallpaper's events. What the elements need to lay
 * themselves out (orientation, display size, context, engine managers) is kept statically for the
 * manager in use.
 */
public abstract class BaseSceneManager
{
	private static Orientation sOrientation = Orientation.PORTRAIT;
	private static float sDisplayWidth;
	private static float sDisplayHeight;
	private static Context sContext;
	private static Engine sEngine;

	/**
	 * Subclasses fill this list, for example in an initializer block, and indexScene must fall
	 * within its size.
	 */
	protected final ArrayList<SceneExtension> mListScenes = new ArrayList<SceneExtension>();
	private final int mIndexScene;

	public BaseSceneManager(final BaseLiveWallpaper wallpaper, final int indexScene, final Orientation orientation)
	{
		sContext = wallpaper;
		sEngine = wallpaper.getEngine();
		sOrientation = orientation;
		mIndexScene = indexScene;
	}

	public static void setDisplaySize(final float width, final float height)
	{
		sDisplayWidth = width;
		sDisplayHeight = height;
	}

	public SceneExtension getScene()
	{
		// Throws IndexOutOfBoundsException when fewer scenes were added than the index needs: a
		// manager built with index 0 needs at least one scene.
		return mListScenes.get(mIndexScene);
	}

	/**
	 * Only the current scene is updated.
	 */
	public void update()
	{
		getScene().update();
	}

	public void sharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key)
	{
		getScene().sharedPreferenceChanged(sharedPreferences, key);
	}

	public void sceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent)
	{
		getScene().sceneTouchEvent(pScene, pSceneTouchEvent);
	}

	public static Orientation getOrientation() { return sOrientation; }

	public static float getDisplayWidth() { return sDisplayWidth; }

	public static float getDisplayHeight() { return sDisplayHeight; }

	public static Context getContext() { return sContext; }

	public static TextureManager getTextureManager() { return sEngine.getTextureManager(); }

	public static FontManager getFontManager() { return sEngine.getFontManager(); }

	public static VertexBufferObjectManager getVertexBufferObjectManager() { return sEngine.getVertexBufferObjectManager(); }
}
