package org.andengine.entity.text;

/**
 * Stand-in for the AndEngine drawing engine (no renderer): whether a text wraps, and how.
 */
public enum AutoWrap
{
	/**
	 * AndEngine also has LETTERS and CJK wrapping, which are missing here.
	 */
	NONE, WORDS
}
