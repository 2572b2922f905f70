package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * Stand-in for the AndEngine drawing engine (no renderer): a node of the scene graph.
 */
public interface IEntity extends IUpdateHandler
{
	public boolean isVisible();

	public void setVisible(final boolean pVisible);
}
