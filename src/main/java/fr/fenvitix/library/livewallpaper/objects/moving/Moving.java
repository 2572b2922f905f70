/*
 * The kinds of motion passed to a moving image's update. The tests drift an image with LINEAR and
 * bob it vertically with SINUSOIDAL.
 */
package fr.fenvitix.library.livewallpaper.objects.moving;

public enum Moving
{
	LINEAR, SINUSOIDAL
}
