package fr.fenvitix.livewallpaper.constants;

import fr.fenvitix.livewallpaper.LwTouchAstro.R;

public class ConstantsSound 
{
	/**
	 * SET TRUE IF YOU HAVE ENABLED SOUNDS
	 */
	public static final boolean SOUND_ENABLED= true;
	
	/**
	 * LIST OF YOUR SOUNDS
	 */
	public static final int FIRST_SOUND_ID = R.raw.son1;
	/**
	 * Passed with FIRST_SOUND_ID to Shake when the wallpaper is created.
	 */
	public static final int NB_SOUND = 1;

}
