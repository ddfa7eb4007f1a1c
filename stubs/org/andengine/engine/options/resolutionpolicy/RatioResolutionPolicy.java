/*
 * Stand-in for AndEngine (GLES2): keeps the view at the camera's ratio; there is no surface to size.
 */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {

    private final float mRatio;

    public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
        mRatio = pWidthRatio / pHeightRatio;
    }
}
