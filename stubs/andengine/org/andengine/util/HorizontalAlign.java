package org.andengine.util;

/**
 * Stand-in for the AndEngine drawing engine (no renderer): how lines of a text are aligned.
 */
public enum HorizontalAlign
{
	LEFT, CENTER, RIGHT
}
