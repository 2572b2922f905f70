package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

/**
 * Stand-in for the AndEngine drawing engine (no renderer): how a text wraps and aligns.
 */
public class TextOptions
{
	final AutoWrap mAutoWrap;
	final float mAutoWrapWidth;

	/**
	 * Unlike AndEngine, the alignment argument is dropped.
	 */
	public TextOptions(final AutoWrap pAutoWrap, final float pAutoWrapWidth, final HorizontalAlign pHorizontalAlign)
	{
		mAutoWrap = pAutoWrap;
		mAutoWrapWidth = pAutoWrapWidth;
	}
}
