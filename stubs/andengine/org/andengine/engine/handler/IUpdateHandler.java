package org.andengine.engine.handler;

/**
 * Stand-in for the AndEngine drawing engine (no renderer): something run on each engine update.
 */
public interface IUpdateHandler
{
	/**
	 * AndEngine's version also declares reset(), which is left out here.
	 */
	public void onUpdate(final float pSecondsElapsed);
}
