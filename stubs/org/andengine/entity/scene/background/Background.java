/*
 * Stand-in for AndEngine (GLES2): a scene's background, a plain colour; nothing is drawn.
 */
package org.andengine.entity.scene.background;

public class Background {

    private float mRed;
    private float mGreen;
    private float mBlue;

    public Background() {
    }

    public Background(float pRed, float pGreen, float pBlue) {
        mRed = pRed;
        mGreen = pGreen;
        mBlue = pBlue;
    }

    public void onUpdate(float pSecondsElapsed) {
    }
}
