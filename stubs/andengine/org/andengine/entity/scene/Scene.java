package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for the AndEngine drawing engine (no renderer): the root entity, which hands touches on to
 * its touch listener.
 */
public class Scene extends Entity
{
	private IOnSceneTouchListener mOnSceneTouchListener;

	public Scene()
	{
		super(0, 0);
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener)
	{
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent)
	{
		// Unlike AndEngine, no touch areas are tried; only the listener gets touches.
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	public interface IOnSceneTouchListener
	{
		public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent);
	}
}
