/*
 * Stand-in for AndEngine (GLES2): a music track.
 */
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
}
