/*
 * Stand-in for AndEngine (GLES2): runs a modifier again each time it finishes, without end.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class LoopEntityModifier implements IEntityModifier {

    private final IEntityModifier mEntityModifier;

    public LoopEntityModifier(IEntityModifier pEntityModifier) {
        mEntityModifier = pEntityModifier;
    }

    @Override
    public void onUpdate(float pSecondsElapsed, Entity pEntity) {
        // Leftover time is dropped here; AndEngine carries it into the next round.
        mEntityModifier.onUpdate(pSecondsElapsed, pEntity);
        if (mEntityModifier.isFinished()) {
            mEntityModifier.reset();
        }
    }

    @Override
    public boolean isFinished() {
        return false;
    }

    @Override
    public void reset() {
        mEntityModifier.reset();
    }
}
