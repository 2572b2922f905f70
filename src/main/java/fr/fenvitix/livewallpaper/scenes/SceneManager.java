/*
 * Builds a scene manager for the given orientation, adds one Scene to its list and makes the
 * wallpaper the touch listener of getScene(), so touches reach onSceneTouchEvent.
 */
package fr.fenvitix.livewallpaper.scenes;

import fr.fenvitix.library.livewallpaper.scenes.BaseSceneManager;
import fr.fenvitix.library.livewallpaper.scenes.Orientation;
import fr.fenvitix.livewallpaper.LiveWallpaper;

public class SceneManager extends BaseSceneManager 
{
	public SceneManager(LiveWallpaper activity, int indexScene, Orientation orientation) 
	{
		super(activity, indexScene, orientation);
		mListScenes.add(new Scene());
		getScene().setOnSceneTouchListener(activity);
	}
}
