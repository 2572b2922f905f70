/*
 * Sizes a textured element so its width is a fixed fraction of the display, using the display
 * width in portrait and the display height in landscape, then centres it on a base position given
 * as display fractions. Scaling always runs before updatePosition, so the centring uses the size
 * the element reports after scaling.
 */
package fr.fenvitix.library.livewallpaper.objects.simple;

import fr.fenvitix.library.livewallpaper.scenes.BaseSceneManager;
import fr.fenvitix.library.livewallpaper.scenes.Orientation;

public class Image extends Element
{
    protected float mSize;

    public Image(final int idRessource, final float size)
    {
        super(idRessource);
        mSize = size;
    }

    public Image(int idRessource, float pos_x, float pos_y, float size)
    {
        super(idRessource, pos_x, pos_y);
        mSize = size;
    }

    @Override
    public void updateOrientation(final float width, final float height)
    {
        if (BaseSceneManager.getOrientation() == Orientation.PORTRAIT)
        {
            // With mSize 0.25, width 1080 and a base width of 270, the scale is 0.25 * 1080 / 270
            // = 1.0.
            final float ratioSize = (mSize * width) / getBaseWidth();
            setScale(ratioSize);
            updatePosition(width, height);
        }
        else
        {
            final float ratioSize = (mSize * height) / getBaseWidth();
            setScale(ratioSize);
            updatePosition(width, height);
        }
    }

    protected void updatePosition(final float width, final float height)
    {
        // mBaseX and mBaseY are fractions of the display; subtracting half the size centres the
        // element on that point, e.g. 0.5 * 1080 - 200 / 2 = 440, truncated to an int.
        final int x = (int) ((mBaseX * width) - (getWidth()/2));
        final int y = (int) ((mBaseY * height) - (getHeight()/2));
        setPosition(x, y);
    }

    public float getSize()
    {
        return mSize;
    }
}
