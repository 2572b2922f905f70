package org.andengine.input.touch;

import android.view.MotionEvent;

/**
 * Stand-in for the AndEngine drawing engine (no renderer): a touch, keeping its action.
 */
public class TouchEvent
{
	/**
	 * AndEngine also keeps the coordinates; only the action is kept here.
	 */
	private final int mAction;

	public TouchEvent(final MotionEvent pMotionEvent)
	{
		mAction = pMotionEvent.getActionMasked();
	}

	public boolean isActionUp() { return mAction == MotionEvent.ACTION_UP; }
}
