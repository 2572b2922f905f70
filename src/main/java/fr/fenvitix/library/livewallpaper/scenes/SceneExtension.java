/*
 * A scene that owns its element list and the steps shared by all scenes: loading every element and
 * passing scroll offsets on. Subclasses supply resource loading, preferences, updates, saving and
 * touches.
 */
package fr.fenvitix.library.livewallpaper.scenes;

import android.content.SharedPreferences;

import fr.fenvitix.library.livewallpaper.interactions.IOffsetsChanged;
import fr.fenvitix.library.livewallpaper.objects.simple.IEntity;

import java.util.ArrayList;

import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

/**
 * A scene of the wallpaper: it lists its elements, loads them and hands them the scroll offsets.
 */
public abstract class SceneExtension extends Scene
{
	protected final ArrayList<IEntity> mListBaseElement = new ArrayList<IEntity>();

	public abstract void loadResources();

	public abstract void sharedPreferenceChanged(SharedPreferences sharedPreferences, String key);

	public abstract void update();

	public abstract void save();

	public abstract void sceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);

	/**
	 * Loads each element's texture, attaches it to this scene and lays it out for the display size.
	 */
	protected void loadTextures()
	{
		for (IEntity element : mListBaseElement)
		{
			// Load must come first, because the entity attached next and the layout both use the
			// sprite that load creates.
			element.load();
			attachChild(element.getEntity());
			element.updateOrientation(BaseSceneManager.getDisplayWidth(), BaseSceneManager.getDisplayHeight());
		}
	}

	public void offsetsChanged(final float xOffset, final float xOffsetStep)
	{
		for (IEntity element : mListBaseElement)
		{
			// Elements that do not implement IOffsetsChanged are left where they are.
			if (element instanceof IOffsetsChanged)
			{
				((IOffsetsChanged) element).offsetsChanged(xOffset, xOffsetStep);
			}
		}
	}
}
