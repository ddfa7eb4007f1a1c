/*
 * Stand-in for AndEngine (GLES2): a node of the scene tree with a top-left position relative to its
 * parent, children, update handlers, entity modifiers and visibility. Updating it runs its
 * modifiers, then its handlers, then its children; the lists may change while they are walked.
 */
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {

    private float mX;
    private float mY;
    private float mRotation;
    private boolean mVisible = true;
    private boolean mCullingEnabled;
    private Entity mParent;
    private final List<Entity> mChildren = new ArrayList<>();
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
    private final List<IEntityModifier> mEntityModifiers = new ArrayList<>();

    public Entity() {
    }

    public Entity(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public void setX(float pX) {
        mX = pX;
    }

    public void setY(float pY) {
        mY = pY;
    }

    public void setPosition(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    public void setRotation(float pRotation) {
        mRotation = pRotation;
    }

    public void setVisible(boolean pVisible) {
        mVisible = pVisible;
    }

    public void setCullingEnabled(boolean pCullingEnabled) {
        mCullingEnabled = pCullingEnabled;
    }

    public void attachChild(Entity pEntity) {
        if (pEntity.mParent != null) {
            throw new IllegalStateException("pEntity already has a parent!");
        }
        mChildren.add(pEntity);
        pEntity.mParent = this;
    }

    public boolean detachChild(Entity pEntity) {
        if (mChildren.remove(pEntity)) {
            pEntity.mParent = null;
            return true;
        }
        return false;
    }

    public boolean detachSelf() {
        return mParent != null && mParent.detachChild(this);
    }

    public int getChildCount() {
        return mChildren.size();
    }

    public Entity getChildByIndex(int pIndex) {
        return mChildren.get(pIndex);
    }

    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    public void clearUpdateHandlers() {
        mUpdateHandlers.clear();
    }

    public void registerEntityModifier(IEntityModifier pEntityModifier) {
        mEntityModifiers.add(pEntityModifier);
    }

    public void clearEntityModifiers() {
        mEntityModifiers.clear();
    }

    /**
     * Turns a point of this entity into the coordinates of the scene that holds it.
     */
    public float[] convertLocalToSceneCoordinates(float pX, float pY) {
        // Only the offsets add up here, while AndEngine also applies each entity's rotation and
        // scale on the way to the scene.
        final float x = mX + pX;
        final float y = mY + pY;
        return mParent == null ? new float[]{x, y} : mParent.convertLocalToSceneCoordinates(x, y);
    }

    public final void onUpdate(float pSecondsElapsed) {
        onManagedUpdate(pSecondsElapsed);
    }

    protected void onManagedUpdate(float pSecondsElapsed) {
        for (IEntityModifier entityModifier : mEntityModifiers.toArray(new IEntityModifier[0])) {
            entityModifier.onUpdate(pSecondsElapsed, this);
            if (entityModifier.isFinished()) {
                mEntityModifiers.remove(entityModifier);
            }
        }
        for (IUpdateHandler updateHandler : mUpdateHandlers.toArray(new IUpdateHandler[0])) {
            updateHandler.onUpdate(pSecondsElapsed);
        }
        for (Entity child : mChildren.toArray(new Entity[0])) {
            child.onUpdate(pSecondsElapsed);
        }
    }
}
