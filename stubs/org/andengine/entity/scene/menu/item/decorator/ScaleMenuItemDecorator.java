/*
 * Stand-in for AndEngine (GLES2): a menu item that would scale while selected; there is no drawing,
 * so it hands everything to its item.
 */
package org.andengine.entity.scene.menu.item.decorator;

import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

/**
 * Passes every call to the wrapped item and never applies the two stored scales, whereas
 * AndEngine's decorator scales the item when it is selected and unselected.
 */
public class ScaleMenuItemDecorator implements IMenuItem {

    private final IMenuItem mMenuItem;
    private final float mSelectedScale;
    private final float mUnselectedScale;

    public ScaleMenuItemDecorator(IMenuItem pMenuItem, float pSelectedScale, float pUnselectedScale) {
        mMenuItem = pMenuItem;
        mSelectedScale = pSelectedScale;
        mUnselectedScale = pUnselectedScale;
    }

    @Override
    public int getID() {
        return mMenuItem.getID();
    }

    @Override
    public float getX() {
        return mMenuItem.getX();
    }

    @Override
    public float getY() {
        return mMenuItem.getY();
    }

    @Override
    public float getWidth() {
        return mMenuItem.getWidth();
    }

    @Override
    public float getHeight() {
        return mMenuItem.getHeight();
    }

    @Override
    public void setWidth(float pWidth) {
        mMenuItem.setWidth(pWidth);
    }

    @Override
    public void setHeight(float pHeight) {
        mMenuItem.setHeight(pHeight);
    }

    @Override
    public void setPosition(float pX, float pY) {
        mMenuItem.setPosition(pX, pY);
    }

    @Override
    public boolean contains(float pX, float pY) {
        return mMenuItem.contains(pX, pY);
    }

    @Override
    public float[] convertSceneToLocalCoordinates(float pX, float pY) {
        return mMenuItem.convertSceneToLocalCoordinates(pX, pY);
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        return mMenuItem.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }
}
