/*
 * Stand-in for AndEngine (GLES2): audio options, kept only.
 */
package org.andengine.engine.options;

public class AudioOptions {

    private final SoundOptions mSoundOptions = new SoundOptions();
    private boolean mNeedsMusic;
    private boolean mNeedsSound;

    public AudioOptions setNeedsMusic(boolean pNeedsMusic) {
        mNeedsMusic = pNeedsMusic;
        return this;
    }

    public AudioOptions setNeedsSound(boolean pNeedsSound) {
        mNeedsSound = pNeedsSound;
        return this;
    }

    public SoundOptions getSoundOptions() {
        return mSoundOptions;
    }
}
