package org.andengine.opengl.texture;

/**
 * Stand-in for the AndEngine drawing engine (no renderer): a texture, loaded once it is used.
 */
public interface ITexture
{
	public void load();
}
