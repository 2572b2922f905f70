package org.andengine.opengl.font;

/**
 * Stand-in for the AndEngine drawing engine: nothing is drawn, so a font has nowhere to be loaded.
 */
public class FontManager
{
	public void loadFont(final Font pFont)
	{
	}
}
