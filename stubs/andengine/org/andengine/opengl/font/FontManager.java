package org.andengine.opengl.font;

import java.util.ArrayList;

/**
 * Stand-in for the AndEngine drawing engine (no renderer): keeps the fonts that are loaded.
 */
public class FontManager
{
	private final ArrayList<Font> mFontsLoaded = new ArrayList<Font>();

	public void loadFont(final Font pFont)
	{
		if (!mFontsLoaded.contains(pFont))
		{
			mFontsLoaded.add(pFont);
		}
	}
}
