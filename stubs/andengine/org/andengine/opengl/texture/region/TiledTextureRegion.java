package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/**
 * Stand-in for the AndEngine drawing engine (no renderer): a texture region cut in equal tiles; its
 * size is one tile's.
 */
public class TiledTextureRegion extends TextureRegion
{
	public TiledTextureRegion(final ITexture pTexture, final float pTileWidth, final float pTileHeight)
	{
		// One tile only, unlike AndEngine's tile list.
		super(pTexture, pTileWidth, pTileHeight);
	}
}
