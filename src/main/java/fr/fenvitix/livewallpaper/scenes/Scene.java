/*
 * One wallpaper scene holding NB_IMAGE (12) fixed backgrounds taken from consecutive drawable ids
 * starting at BACKGROUND_FIRST, all registered as scene elements, with one shown at a time. Each
 * finger lift advances mTouch and shows the next background, wrapping to the first after the last.
 */
package fr.fenvitix.livewallpaper.scenes;

import android.content.SharedPreferences;

import fr.fenvitix.library.livewallpaper.objects.simple.BackgroundAnimated;
import fr.fenvitix.library.livewallpaper.objects.simple.BackgroundFixed;
import fr.fenvitix.library.livewallpaper.scenes.SceneExtension;
import fr.fenvitix.livewallpaper.constants.ConstantsScene;

import java.util.ArrayList;

import org.andengine.input.touch.TouchEvent;

public class Scene extends SceneExtension 
{
	private ArrayList<BackgroundFixed> mListBackground;
	private ArrayList<BackgroundAnimated> mListBackgroundAnimated;
	private int mTouch;
	private boolean mLoop;
	
	@Override
	public void loadResources() 
	{
		// Background
		mListBackground = new ArrayList<BackgroundFixed>();

		// Background animated
		mListBackgroundAnimated = new ArrayList<BackgroundAnimated>();
		
		// Touch :
		// Cette variable est incrementee pour definir
		// quel background on affiche
		mTouch = 0;

		// Background
		for (int i = 0; i < ConstantsScene.NB_IMAGE; i++) 
		{
			// Image i uses id BACKGROUND_FIRST + i, so twelve ids counting up from the first one
			// are used.
			BackgroundFixed background = new BackgroundFixed(
					ConstantsScene.BACKGROUND_FIRST + i);
			mListBaseElement.add(background);
			mListBackground.add(background);
		}

		
		
		// Resources
		loadTextures();

					// Shows background 0 after the textures load, since mTouch was just reset to
					// 0.
					nextFrame();
 
	}
	
	@Override
	public void sharedPreferenceChanged(SharedPreferences sharedPreferences, String key) 
	{
		
	}

	@Override
	public void update()
	{
	
	
	}

	@Override
	public void save() 
	{
		
	}

	@Override
	public void sceneTouchEvent(org.andengine.entity.scene.Scene pScene, TouchEvent pSceneTouchEvent) 
	{
	
		// A tap advances the background once, when the finger is lifted.
		if (pSceneTouchEvent.isActionUp()) touch();
		 
	
		
	}
	
	private void touch() 
	{
		if (mListBackground != null) 
		{	

				mTouch++;

				// Example: at mTouch 11 the increment gives 12, equal to NB_IMAGE, so it wraps to
				// 0 and the first background shows again.
				if (mTouch >= ConstantsScene.NB_IMAGE) 
				{
					mTouch = 0;
				}

				nextFrame();

		
		}
	
	}
	
	
	private void nextFrame() 
	{
		if (mListBackground != null) 
		{
			for (BackgroundFixed background : mListBackground) 
			{
				background.visible(false);
			}

			// Hiding all and then showing index mTouch leaves exactly one visible; the wrap in
			// touch keeps mTouch within 0..NB_IMAGE-1.
			mListBackground.get(mTouch).visible(true);
		}
	}
	
	private void animation() 
	{
		if (mListBackgroundAnimated != null) 
		{
			for (BackgroundAnimated background : mListBackgroundAnimated) 
			{
				background.stopAnimation();
				background.visible(false);
			}
			BackgroundAnimated background = mListBackgroundAnimated.get(mTouch);

			background.visible(true);
			background.animate(ConstantsScene.BACKGROUND_ANIMATED_TIME, mLoop);
		}
	}

	
	
}
