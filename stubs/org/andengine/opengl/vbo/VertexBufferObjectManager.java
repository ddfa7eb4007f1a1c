/*
 * Stand-in for AndEngine (GLES2): owns the vertex buffers of the entities; there are none here.
 */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
