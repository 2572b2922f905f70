/*
 * A single image stretched over the whole display: on each layout it takes the display's size and
 * sits at the origin.
 */
package fr.fenvitix.library.livewallpaper.objects.simple;

/**
 * A background that fills the whole display.
 */
public class BackgroundFixed extends Element
{
    public BackgroundFixed(final int idRessource)
    {
        super(idRessource);
    }

    @Override
    public void updateOrientation(final float width, final float height)
    {
        setSize(width, height);
        setPosition(0, 0);
    }
}
