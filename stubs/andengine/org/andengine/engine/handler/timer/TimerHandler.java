package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * Stand-in for the AndEngine drawing engine (no renderer): fires its callback each time its seconds
 * pass in engine time, again and again when it repeats.
 */
public class TimerHandler implements IUpdateHandler
{
	private final float mTimerSeconds;
	private final boolean mAutoReset;
	private final ITimerCallback mTimerCallback;
	private float mSecondsPassed;
	private boolean mDone;

	public TimerHandler(final float pTimerSeconds, final boolean pAutoReset, final ITimerCallback pTimerCallback)
	{
		mTimerSeconds = pTimerSeconds;
		mAutoReset = pAutoReset;
		mTimerCallback = pTimerCallback;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed)
	{
		mSecondsPassed += pSecondsElapsed;
		while (!mDone && mSecondsPassed >= mTimerSeconds)
		{
			mSecondsPassed -= mTimerSeconds;
			mDone = !mAutoReset || mTimerSeconds <= 0;
			mTimerCallback.onTimePassed(this);
		}
	}
}
