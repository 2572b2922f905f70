package org.andengine.input.touch;

import android.view.MotionEvent;

/**
 * Stand-in for the AndEngine drawing engine (no renderer): a touch, keeping its action and position.
 */
public class TouchEvent
{
	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public static final int ACTION_UP = MotionEvent.ACTION_UP;
	public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;

	private final int mAction;
	private final float mX, mY;

	public TouchEvent(final MotionEvent pMotionEvent)
	{
		mAction = pMotionEvent.getActionMasked();
		mX = pMotionEvent.getX();
		mY = pMotionEvent.getY();
	}

	public int getAction() { return mAction; }

	public boolean isActionDown() { return mAction == ACTION_DOWN; }

	public boolean isActionUp() { return mAction == ACTION_UP; }

	public float getX() { return mX; }

	public float getY() { return mY; }
}
