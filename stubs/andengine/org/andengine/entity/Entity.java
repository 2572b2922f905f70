package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.util.color.Color;

/**
 * Stand-in for the AndEngine drawing engine (no renderer): keeps position, size, scale, alpha,
 * visibility, colour, children and update handlers; nothing is drawn.
 */
public class Entity implements IEntity
{
	private float mX, mY, mWidth, mHeight;
	private float mScale = 1;
	private float mAlpha = 1;
	private boolean mVisible = true;
	private Color mColor = Color.WHITE;
	private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity(final float pX, final float pY)
	{
		mX = pX;
		mY = pY;
	}

	public float getX() { return mX; }

	public float getY() { return mY; }

	public void setPosition(final float pX, final float pY)
	{
		mX = pX;
		mY = pY;
	}

	public float getWidth() { return mWidth; }

	public float getHeight() { return mHeight; }

	public float getWidthScaled() { return mWidth * mScale; }

	public float getHeightScaled() { return mHeight * mScale; }

	public void setSize(final float pWidth, final float pHeight)
	{
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public void setScale(final float pScale) { mScale = pScale; }

	public float getAlpha() { return mAlpha; }

	public void setAlpha(final float pAlpha) { mAlpha = pAlpha; }

	@Override
	public boolean isVisible() { return mVisible; }

	@Override
	public void setVisible(final boolean pVisible) { mVisible = pVisible; }

	public Color getColor() { return mColor; }

	public void setColor(final Color pColor) { mColor = pColor; }

	/**
	 * Only appends. AndEngine throws IllegalStateException when the entity already has a parent,
	 * but this stub sets no parent and accepts the same child twice.
	 */
	public void attachChild(final IEntity pEntity)
	{
		mChildren.add(pEntity);
	}

	public int getChildCount() { return mChildren.size(); }

	public IEntity getChildByIndex(final int pIndex) { return mChildren.get(pIndex); }

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler)
	{
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void clearUpdateHandlers()
	{
		mUpdateHandlers.clear();
	}

	@Override
	public void onUpdate(final float pSecondsElapsed)
	{
		for (IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers))
		{
			updateHandler.onUpdate(pSecondsElapsed);
		}
		for (IEntity child : new ArrayList<IEntity>(mChildren))
		{
			child.onUpdate(pSecondsElapsed);
		}
	}
}
