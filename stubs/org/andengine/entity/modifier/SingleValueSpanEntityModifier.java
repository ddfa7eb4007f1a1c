/*
 * Stand-in for AndEngine (GLES2): moves one value of an entity linearly from a start to an end value
 * over a duration.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public abstract class SingleValueSpanEntityModifier implements IEntityModifier {

    private final float mDuration;
    private final float mFromValue;
    private final float mToValue;
    private float mSecondsElapsed;
    private boolean mFinished;

    public SingleValueSpanEntityModifier(float pDuration, float pFromValue, float pToValue) {
        mDuration = pDuration;
        mFromValue = pFromValue;
        mToValue = pToValue;
    }

    @Override
    public void onUpdate(float pSecondsElapsed, Entity pEntity) {
        if (!mFinished) {
            mSecondsElapsed = Math.min(mSecondsElapsed + pSecondsElapsed, mDuration);
            onSetValue(pEntity, mFromValue + (mToValue - mFromValue) * mSecondsElapsed / mDuration);
            mFinished = mSecondsElapsed >= mDuration;
        }
    }

    protected abstract void onSetValue(Entity pEntity, float pValue);

    @Override
    public boolean isFinished() {
        return mFinished;
    }

    @Override
    public void reset() {
        mSecondsElapsed = 0;
        mFinished = false;
    }
}
