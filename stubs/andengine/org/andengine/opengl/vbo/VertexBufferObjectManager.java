package org.andengine.opengl.vbo;

/**
 * Stand-in for the AndEngine drawing engine: there are no vertex buffers, since nothing is drawn.
 */
public class VertexBufferObjectManager
{
}
