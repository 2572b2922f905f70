package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

/**
 * Stand-in for the AndEngine drawing engine (no renderer): a texture that bitmaps are placed on.
 */
public class BitmapTextureAtlas implements ITexture
{
	private final TextureManager mTextureManager;

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions)
	{
		// Size and options are ignored here, unlike in AndEngine.
		mTextureManager = pTextureManager;
	}

	@Override
	public void load()
	{
		mTextureManager.loadTexture(this);
	}
}
