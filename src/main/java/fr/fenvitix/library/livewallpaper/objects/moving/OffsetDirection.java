/*
 * Whether an image follows the scroll offset or runs against it. The tests place NORMAL at offset
 * x and INVERSE at 1 - x.
 */
package fr.fenvitix.library.livewallpaper.objects.moving;

public enum OffsetDirection
{
	NORMAL, INVERSE
}
