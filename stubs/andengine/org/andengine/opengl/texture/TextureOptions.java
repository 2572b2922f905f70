package org.andengine.opengl.texture;

/**
 * Stand-in for the AndEngine drawing engine (no renderer): how a texture is filtered.
 */
public enum TextureOptions
{
	DEFAULT, BILINEAR
}
