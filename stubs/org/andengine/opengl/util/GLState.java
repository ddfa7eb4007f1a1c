/*
 * Stand-in for AndEngine (GLES2): the OpenGL state; there is no OpenGL here, so it only keeps flags.
 */
package org.andengine.opengl.util;

public class GLState {

    private boolean mDitherEnabled;

    public void enableDither() {
        mDitherEnabled = true;
    }
}
