package org.andengine.opengl.texture;

import java.util.ArrayList;

/**
 * Stand-in for the AndEngine drawing engine (no renderer): keeps the textures that are loaded.
 */
public class TextureManager
{
	private final ArrayList<ITexture> mTexturesLoaded = new ArrayList<ITexture>();

	public void loadTexture(final ITexture pTexture)
	{
		if (!mTexturesLoaded.contains(pTexture))
		{
			mTexturesLoaded.add(pTexture);
		}
	}

	public boolean isLoaded(final ITexture pTexture)
	{
		return mTexturesLoaded.contains(pTexture);
	}
}
