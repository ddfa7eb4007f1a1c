/*
 * Stand-in for AndEngine (GLES2): owns the loaded fonts; there is no OpenGL here.
 */
package org.andengine.opengl.font;

public class FontManager {
}
