/*
 * Stand-in for AndEngine (GLES2): the wake lock the game asks for.
 */
package org.andengine.engine.options;

public enum WakeLockOptions {
    SCREEN_BRIGHT
}
