/*
 * Stand-in for AndEngine (GLES2): a camera that may be kept within bounds; no bounds are set here,
 * so it moves like a plain camera.
 */
package org.andengine.engine.camera;

public class BoundCamera extends Camera {

    public BoundCamera(float pX, float pY, float pWidth, float pHeight) {
        super(pX, pY, pWidth, pHeight);
    }
}
