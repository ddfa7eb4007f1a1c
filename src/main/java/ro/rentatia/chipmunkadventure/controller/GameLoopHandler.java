/*
 * Update handler that asks LevelController to run its cleaner once every engine frame.
 */
package ro.rentatia.chipmunkadventure.controller;

import org.andengine.engine.handler.IUpdateHandler;

public class GameLoopHandler implements IUpdateHandler {

    @Override
    public void onUpdate(float pSecondsElapsed) {
        LevelController.getInstance().cleaner();
    }

    @Override
    public void reset() {

    }
}
