package org.andengine.opengl.texture;

/**
 * Stand-in for the AndEngine drawing engine: nothing is drawn, so a texture has nowhere to be loaded.
 */
public class TextureManager
{
	public void loadTexture(final ITexture pTexture)
	{
	}
}
