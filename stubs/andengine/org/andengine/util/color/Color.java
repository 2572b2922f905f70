package org.andengine.util.color;

/**
 * Stand-in for the AndEngine drawing engine (no renderer): a colour of red, green, blue and alpha
 * from 0 to 1.
 */
public class Color
{
	public static final Color WHITE = new Color(1, 1, 1);
	public static final Color BLACK = new Color(0, 0, 0);

	/**
	 * No getters read these back, unlike AndEngine's Color.
	 */
	private final float mRed, mGreen, mBlue, mAlpha;

	public Color(final float pRed, final float pGreen, final float pBlue)
	{
		this(pRed, pGreen, pBlue, 1);
	}

	public Color(final float pRed, final float pGreen, final float pBlue, final float pAlpha)
	{
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
		mAlpha = pAlpha;
	}

}
