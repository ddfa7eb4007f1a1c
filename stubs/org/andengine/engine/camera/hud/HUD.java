/*
 * Stand-in for AndEngine (GLES2): the head-up display, a camera scene without background that the
 * camera keeps in view.
 */
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.CameraScene;

public class HUD extends CameraScene {

    public HUD() {
        setBackgroundEnabled(false);
    }
}
