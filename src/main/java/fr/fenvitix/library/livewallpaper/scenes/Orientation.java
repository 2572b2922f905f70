/*
 * The orientation a scene manager was built for, stored statically by BaseSceneManager.
 */
package fr.fenvitix.library.livewallpaper.scenes;

public enum Orientation
{
	PORTRAIT, LANDSCAPE
}
