package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

/**
 * Stand-in for the AndEngine drawing engine (no renderer): a typeface at a size, which measures text.
 */
public class Font
{
	private final FontManager mFontManager;
	private final ITexture mTexture;
	private final Paint mPaint = new Paint();

	public Font(final FontManager pFontManager, final ITexture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor)
	{
		mFontManager = pFontManager;
		mTexture = pTexture;
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setAntiAlias(pAntiAlias);
		mPaint.setColor(pColor);
	}

	public void load()
	{
		mTexture.load();
		mFontManager.loadFont(this);
	}

	public ITexture getTexture() { return mTexture; }

	public float getLineHeight()
	{
		return mPaint.getFontSpacing();
	}

	public float getTextWidth(final String pText)
	{
		return mPaint.measureText(pText);
	}
}
