/*
 * Stand-in for AndEngine (GLES2): a sound effect.
 */
package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioEntity;

public class Sound extends BaseAudioEntity {
}
