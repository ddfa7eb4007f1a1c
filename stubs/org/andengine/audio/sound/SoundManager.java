/*
 * Stand-in for AndEngine (GLES2): the sound effects' manager.
 */
package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioManager;

public class SoundManager extends BaseAudioManager {
}
