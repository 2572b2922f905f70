/*
 * What a scene needs from each element: load it once, lay it out for each display size, and expose
 * its texture, visibility and AndEngine entity.
 */
package fr.fenvitix.library.livewallpaper.objects.simple;

import org.andengine.opengl.texture.ITexture;

/**
 * An element of a scene: loaded once, then laid out again for each display size.
 */
public interface IEntity
{
    public void load();

    public void updateOrientation(float width, float height);

    public ITexture getTexture();

    public boolean isVisible();

    public void visible(boolean visible);

    /**
     * This is the node attached to the scene, and it must exist once load has returned.
     */
    public org.andengine.entity.IEntity getEntity();
}
