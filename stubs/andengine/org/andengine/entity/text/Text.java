package org.andengine.entity.text;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;

/**
 * Stand-in for the AndEngine drawing engine (no renderer): a text whose lines and size are measured
 * with its font, wrapped by words to its wrap width.
 */
public class Text extends Entity
{
	private final Font mFont;
	private CharSequence mText;
	private AutoWrap mAutoWrap;
	private float mAutoWrapWidth;
	private final ArrayList<String> mLines = new ArrayList<String>();

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX, pY);
		mFont = pFont;
		mText = pText;
		mAutoWrap = pTextOptions.mAutoWrap;
		mAutoWrapWidth = pTextOptions.mAutoWrapWidth;
		measure();
	}

	public CharSequence getText() { return mText; }

	/**
	 * Accepts text of any length. AndEngine's Text throws OutOfCharactersException when the new
	 * text has more characters than the maximum fixed at construction.
	 */
	public void setText(final CharSequence pText)
	{
		mText = pText;
		measure();
	}

	public void setAutoWrap(final AutoWrap pAutoWrap)
	{
		mAutoWrap = pAutoWrap;
		measure();
	}

	public void setAutoWrapWidth(final float pAutoWrapWidth)
	{
		mAutoWrapWidth = pAutoWrapWidth;
		measure();
	}

	/** Alignment only changes where lines are drawn, and nothing is drawn. */
	public void setHorizontalAlign(final HorizontalAlign pHorizontalAlign)
	{
	}

	public ArrayList<String> getLines() { return mLines; }

	private void measure()
	{
		mLines.clear();
		for (String paragraph : mText.toString().split("\n", -1))
		{
			String line = "";
			for (String word : paragraph.split(" "))
			{
				final String longer = line.isEmpty() ? word : line + " " + word;
				if (mAutoWrap == AutoWrap.WORDS && !line.isEmpty() && mFont.getTextWidth(longer) > mAutoWrapWidth)
				{
					mLines.add(line);
					line = word;
				}
				else
				{
					line = longer;
				}
			}
			mLines.add(line);
		}
		float width = 0;
		for (String line : mLines)
		{
			width = Math.max(width, mFont.getTextWidth(line));
		}
		setSize(width, mLines.size() * mFont.getLineHeight());
	}
}
