/*
 * Cuts one drawable into a grid of equal tiles and shows them through an AndEngine animated
 * sprite. The tiled region replaces the plain one during load, so the sprite takes the size of one
 * tile rather than the whole sheet. animate and stopAnimation drive the frames.
 */
package fr.fenvitix.library.livewallpaper.objects.simple;

import fr.fenvitix.library.livewallpaper.scenes.BaseSceneManager;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * An image cut in nbColumns x nbRows frames, played by an animated sprite; its size is one frame's.
 */
public class ImageAnimated extends Image
{
    private final int mNbColumns;
    private final int mNbRows;

    public ImageAnimated(int idRessource, float pos_x, float pos_y, float size, int nbColumns, int nbRows)
    {
        super(idRessource, pos_x, pos_y, size);
        mNbColumns = nbColumns;
        mNbRows = nbRows;
    }

    @Override
    protected TextureRegion createTextureRegion()
    {
        // With 2 columns and 1 row, a 48x80 drawable gives 24x80 tiles.
        return BitmapTextureAtlasTextureRegionFactory.createTiledFromResource(getBitmapTextureAtlas(), BaseSceneManager.getContext(), mIdRessource, 0, 0, mNbColumns, mNbRows);
    }

    @Override
    public void createSprite()
    {
        // The cast holds because createTextureRegion above always makes a tiled region.
        mSprite = new AnimatedSprite(0, 0, (TiledTextureRegion) getTextureRegion(), BaseSceneManager.getVertexBufferObjectManager());
    }

    /**
     * frameTimes holds one duration in ms per frame. Without loop, the sprite stays on the last
     * frame, as the tests show with tile 1 after 200 ms.
     */
    public void animate(final long[] frameTimes, final boolean loop)
    {
        ((AnimatedSprite) mSprite).animate(frameTimes, loop);
    }

    public void stopAnimation()
    {
        ((AnimatedSprite) mSprite).stopAnimation();
    }
}
