/*
 * Stand-in for AndEngine (GLES2): the music tracks' manager.
 */
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioManager;

public class MusicManager extends BaseAudioManager {
}
