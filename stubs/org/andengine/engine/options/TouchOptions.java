/*
 * Stand-in for AndEngine (GLES2): touch options, kept only.
 */
package org.andengine.engine.options;

public class TouchOptions {

    private boolean mNeedsMultiTouch;

    public TouchOptions setNeedsMultiTouch(boolean pNeedsMultiTouch) {
        mNeedsMultiTouch = pNeedsMultiTouch;
        return this;
    }
}
