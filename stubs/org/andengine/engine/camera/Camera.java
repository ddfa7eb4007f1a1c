/*
 * Stand-in for AndEngine (GLES2): the camera, a view of the scene with its top-left edge, size and
 * centre, and the HUD that it updates and that takes touches first.
 */
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

public class Camera {

    private final float mInitialXMin;
    private final float mInitialYMin;
    private float mXMin;
    private float mYMin;
    private final float mWidth;
    private final float mHeight;
    private HUD mHUD;

    public Camera(float pX, float pY, float pWidth, float pHeight) {
        mInitialXMin = mXMin = pX;
        mInitialYMin = mYMin = pY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public float getXMin() {
        return mXMin;
    }

    public float getYMin() {
        return mYMin;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public float getCenterX() {
        return mXMin + mWidth / 2;
    }

    public float getCenterY() {
        return mYMin + mHeight / 2;
    }

    public void setCenter(float pCenterX, float pCenterY) {
        mXMin = pCenterX - mWidth / 2;
        mYMin = pCenterY - mHeight / 2;
    }

    /**
     * Moves the camera back to where it was created.
     */
    public void reset() {
        mXMin = mInitialXMin;
        mYMin = mInitialYMin;
    }

    public HUD getHUD() {
        return mHUD;
    }

    public void setHUD(HUD pHUD) {
        mHUD = pHUD;
        pHUD.setCamera(this);
    }

    public void onUpdate(float pSecondsElapsed) {
        if (mHUD != null) {
            mHUD.onUpdate(pSecondsElapsed);
        }
    }
}
