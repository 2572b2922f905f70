/*
 * Receives the horizontal scroll offset and step that SceneExtension.offsetsChanged forwards to
 * the elements implementing it.
 */
package fr.fenvitix.library.livewallpaper.interactions;

/**
 * An element that follows the home screen's scroll offset.
 */
public interface IOffsetsChanged
{
	public void offsetsChanged(float xOffset, float xOffsetStep);
}
