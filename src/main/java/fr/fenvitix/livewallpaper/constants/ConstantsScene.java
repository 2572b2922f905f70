package fr.fenvitix.livewallpaper.constants;

import fr.fenvitix.livewallpaper.LwTouchAstro.R;

public class ConstantsScene 
{
	/**
	 * SET TRUE IF YOU USE BACKGROUNDS ANIMATED
	 */
	public static final boolean IMAGE_ANIMATED = false;
	
    /**
	 * SET IF YOUR LAST ANIMATED FRAME LOOP OR NOT (IMAGE_ANIMATED, ONLY)
	 */
    public static final String KEY_BACKGROUND_ANIMATED_LOOP_PREF = "image_animated_loop";
    
	/**
	 * LIST OF YOUR BACKGROUNDS
	 */
	public static final int BACKGROUND_FIRST = R.drawable.anim;
	/**
	 * Backgrounds are loaded as resource IDs BACKGROUND_FIRST through BACKGROUND_FIRST + 11.
	 */
	public static final int NB_IMAGE = 12;

	/**
	 * LIST OF YOUR ANIMATED BACKGROUNDS
	 */
	public static final int BACKGROUND_ANIMATED_FIRST = R.drawable.anim;
	public static final int BACKGROUND_ANIMATED_NB_COLUMNS = 7;
	public static final int BACKGROUND_ANIMATED_NB_ROWS = 1;
	/**
	 * One duration in ms per frame. There are 7 entries for 7 columns by 1 row, and the last frame
	 * is held 600 ms.
	 */
	public static final long BACKGROUND_ANIMATED_TIME[] = {100, 100, 100, 100, 100, 100, 600};			
	
}
