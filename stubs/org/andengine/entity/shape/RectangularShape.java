/*
 * Stand-in for AndEngine (GLES2): an entity with a width and a height; it is hit by its bounds and
 * collides with another shape when their bounds overlap.
 */
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;

/**
 * Hits and collisions use an axis-aligned, unscaled box at the scene position of the local origin,
 * whereas AndEngine's checks follow the shape's rotation and scale.
 */
public class RectangularShape extends Entity implements ITouchArea {

    private float mWidth;
    private float mHeight;

    public RectangularShape(float pX, float pY, float pWidth, float pHeight) {
        super(pX, pY);
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public void setWidth(float pWidth) {
        mWidth = pWidth;
    }

    public void setHeight(float pHeight) {
        mHeight = pHeight;
    }

    @Override
    public boolean contains(float pX, float pY) {
        final float[] topLeft = convertLocalToSceneCoordinates(0, 0);
        return pX >= topLeft[0] && pX <= topLeft[0] + mWidth && pY >= topLeft[1] && pY <= topLeft[1] + mHeight;
    }

    @Override
    public float[] convertSceneToLocalCoordinates(float pX, float pY) {
        final float[] topLeft = convertLocalToSceneCoordinates(0, 0);
        return new float[]{pX - topLeft[0], pY - topLeft[1]};
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        return false;
    }

    public boolean collidesWith(RectangularShape pOtherShape) {
        final float[] a = convertLocalToSceneCoordinates(0, 0);
        final float[] b = pOtherShape.convertLocalToSceneCoordinates(0, 0);
        return a[0] < b[0] + pOtherShape.mWidth && b[0] < a[0] + mWidth
                && a[1] < b[1] + pOtherShape.mHeight && b[1] < a[1] + mHeight;
    }
}
