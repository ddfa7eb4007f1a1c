/*
 * Stand-in for AndEngine (GLES2): changes an entity over time while it is updated.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public interface IEntityModifier {

    void onUpdate(float pSecondsElapsed, Entity pEntity);

    boolean isFinished();

    void reset();
}
