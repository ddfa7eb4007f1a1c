/*
 * Stand-in for AndEngine (GLES2): the root of a scene tree. Updating it updates its background, its
 * handlers and children, then its child scene. A touch goes to the child scene first, then to the
 * touch areas, topmost first, until one takes it, then to the scene touch listener.
 */
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {

    private Background mBackground = new Background();
    private boolean mBackgroundEnabled = true;
    private Scene mChildScene;
    private IOnSceneTouchListener mOnSceneTouchListener;
    private final List<ITouchArea> mTouchAreas = new ArrayList<>();
    private boolean mTouchAreaBindingOnActionDownEnabled;

    public Background getBackground() {
        return mBackground;
    }

    public void setBackground(Background pBackground) {
        mBackground = pBackground;
    }

    public void setBackgroundEnabled(boolean pEnabled) {
        mBackgroundEnabled = pEnabled;
    }

    public Scene getChildScene() {
        return mChildScene;
    }

    public void setChildScene(Scene pChildScene) {
        mChildScene = pChildScene;
    }

    public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener) {
        mOnSceneTouchListener = pOnSceneTouchListener;
    }

    public void registerTouchArea(ITouchArea pTouchArea) {
        mTouchAreas.add(pTouchArea);
    }

    /**
     * The flag is only kept: AndEngine then sends a touch's later moves and release to the area
     * that took its down, even outside it.
     */
    public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
        mTouchAreaBindingOnActionDownEnabled = pEnabled;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        if (mBackgroundEnabled) {
            mBackground.onUpdate(pSecondsElapsed);
        }
        super.onManagedUpdate(pSecondsElapsed);
        if (mChildScene != null) {
            mChildScene.onUpdate(pSecondsElapsed);
        }
    }

    /**
     * Takes the touch in this scene's coordinates.
     */
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        if (mChildScene != null && mChildScene.onSceneTouchEvent(pSceneTouchEvent)) {
            return true;
        }
        final ITouchArea[] touchAreas = mTouchAreas.toArray(new ITouchArea[0]);
        for (int i = touchAreas.length - 1; i >= 0; i--) {
            final ITouchArea touchArea = touchAreas[i];
            if (touchArea.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
                final float[] local = touchArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
                if (onAreaTouchEvent(pSceneTouchEvent, local[0], local[1], touchArea)) {
                    return true;
                }
            }
        }
        return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
    }

    protected boolean onAreaTouchEvent(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY, ITouchArea pTouchArea) {
        return pTouchArea.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }
}
