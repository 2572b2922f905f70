package org.andengine.engine.handler.timer;

/**
 * Stand-in for the AndEngine drawing engine (no renderer): called when a timer's seconds have passed.
 */
public interface ITimerCallback
{
	public void onTimePassed(final TimerHandler pTimerHandler);
}
