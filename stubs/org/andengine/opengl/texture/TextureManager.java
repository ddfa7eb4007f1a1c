/*
 * Stand-in for AndEngine (GLES2): owns the loaded textures; there is no OpenGL here.
 */
package org.andengine.opengl.texture;

public class TextureManager {
}
