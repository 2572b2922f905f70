/*
 * An animated sprite sheet stretched over the whole display. updateOrientation ignores the centred
 * position and size given to the parent and sets the display size at the origin.
 */
package fr.fenvitix.library.livewallpaper.objects.simple;

/**
 * An animated background that fills the whole display.
 */
public class BackgroundAnimated extends ImageAnimated
{
    public BackgroundAnimated(final int idRessource, final int nbColumns, final int nbRows)
    {
        super(idRessource, 0.5f, 0.5f, 1.0f, nbColumns, nbRows);
    }

    @Override
    public void updateOrientation(final float width, final float height)
    {
        setSize(width, height);
        setPosition(0, 0);
    }
}
