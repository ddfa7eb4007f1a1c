/*
 * Stand-in for AndEngine (GLES2): something updated on every frame.
 */
package org.andengine.engine.handler;

public interface IUpdateHandler {

    void onUpdate(float pSecondsElapsed);

    void reset();
}
