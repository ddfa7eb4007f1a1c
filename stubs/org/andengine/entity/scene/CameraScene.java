/*
 * Stand-in for AndEngine (GLES2): a scene laid out in the camera's view, whatever part of the world
 * the camera shows; it turns scene touches into view coordinates.
 */
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;

public class CameraScene extends Scene {

    private Camera mCamera;

    public CameraScene() {
    }

    public CameraScene(Camera pCamera) {
        mCamera = pCamera;
    }

    public Camera getCamera() {
        return mCamera;
    }

    public void setCamera(Camera pCamera) {
        mCamera = pCamera;
    }

    @Override
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        final float xMin = mCamera.getXMin();
        final float yMin = mCamera.getYMin();
        pSceneTouchEvent.offset(-xMin, -yMin);
        final boolean handled = super.onSceneTouchEvent(pSceneTouchEvent);
        pSceneTouchEvent.offset(xMin, yMin);
        return handled;
    }
}
