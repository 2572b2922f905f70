package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/**
 * Stand-in for the AndEngine drawing engine (no renderer): a part of a texture, of a given size.
 */
public class TextureRegion
{
	private final ITexture mTexture;
	private final float mWidth, mHeight;

	/**
	 * No x or y in the texture, unlike AndEngine's region.
	 */
	public TextureRegion(final ITexture pTexture, final float pWidth, final float pHeight)
	{
		mTexture = pTexture;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public ITexture getTexture() { return mTexture; }

	public float getWidth() { return mWidth; }

	public float getHeight() { return mHeight; }
}
