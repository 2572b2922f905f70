package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * Stand-in for the AndEngine drawing engine (no renderer): a node of the scene graph.
 */
public interface IEntity extends IUpdateHandler
{
	public float getX();

	public float getY();

	public void setPosition(final float pX, final float pY);

	public boolean isVisible();

	public void setVisible(final boolean pVisible);

	public IEntity getParent();

	public void setParent(final IEntity pParent);
}
