package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Stand-in for the AndEngine drawing engine (no renderer): texture regions made from drawables, of
 * the bitmap's real size (a tiled one: one tile's).
 */
public class BitmapTextureAtlasTextureRegionFactory
{
	public static TextureRegion createFromResource(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final int pDrawableResourceID, final int pTextureX, final int pTextureY)
	{
		return createTiledFromResource(pBitmapTextureAtlas, pContext, pDrawableResourceID, pTextureX, pTextureY, 1, 1);
	}

	public static TiledTextureRegion createTiledFromResource(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final int pDrawableResourceID, final int pTextureX, final int pTextureY, final int pTileColumns, final int pTileRows)
	{
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		options.inScaled = false;
		BitmapFactory.decodeResource(pContext.getResources(), pDrawableResourceID, options);
		// Unlike AndEngine, no bitmap is placed on the atlas, and the texture position is ignored.
		return new TiledTextureRegion(pBitmapTextureAtlas, options.outWidth / pTileColumns, options.outHeight / pTileRows);
	}
}
