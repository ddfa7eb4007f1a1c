/*
 * Stand-in for AndEngine (GLES2): a menu laid out in the camera's view. buildAnimations stacks the
 * items in the middle of the camera; a touch that is released on an item calls the click listener
 * with it.
 */
package org.andengine.entity.scene.menu;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

public class MenuScene extends CameraScene {

    private final List<IMenuItem> mMenuItems = new ArrayList<>();
    private IOnMenuItemClickListener mOnMenuItemClickListener;

    public MenuScene(Camera pCamera) {
        super(pCamera);
    }

    public void addMenuItem(IMenuItem pMenuItem) {
        mMenuItems.add(pMenuItem);
        registerTouchArea(pMenuItem);
    }

    public void setOnMenuItemClickListener(IOnMenuItemClickListener pOnMenuItemClickListener) {
        mOnMenuItemClickListener = pOnMenuItemClickListener;
    }

    public void buildAnimations() {
        float totalHeight = 0;
        for (IMenuItem menuItem : mMenuItems) {
            totalHeight += menuItem.getHeight();
        }
        float y = (getCamera().getHeight() - totalHeight) / 2;
        for (IMenuItem menuItem : mMenuItems) {
            menuItem.setPosition((getCamera().getWidth() - menuItem.getWidth()) / 2, y);
            y += menuItem.getHeight();
        }
    }

    @Override
    protected boolean onAreaTouchEvent(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY, ITouchArea pTouchArea) {
        // AndEngine also marks the item selected on down and move and unselected on release, while
        // this stub skips that.
        if (pSceneTouchEvent.isActionUp() && mOnMenuItemClickListener != null) {
            return mOnMenuItemClickListener.onMenuItemClicked(this, (IMenuItem) pTouchArea, pTouchAreaLocalX, pTouchAreaLocalY);
        }
        return true;
    }

    public interface IOnMenuItemClickListener {
        boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
    }
}
