/*
 * Stand-in for AndEngine (GLES2): a sound or music track. It keeps its state (playing, paused,
 * volume, looping); nothing is played aloud.
 */
package org.andengine.audio;

public class BaseAudioEntity {

    private boolean mPlaying;
    private boolean mPaused;
    private boolean mLooping;
    private float mVolume = 1.0f;

    public void play() {
        mPlaying = true;
        mPaused = false;
    }

    public void pause() {
        if (mPlaying) {
            mPlaying = false;
            mPaused = true;
        }
    }

    public void resume() {
        mPlaying = true;
        mPaused = false;
    }

    public void stop() {
        mPlaying = false;
        mPaused = false;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void setLooping(boolean pLooping) {
        mLooping = pLooping;
    }

    /**
     * Master volume is not applied here, unlike AndEngine.
     */
    public void setVolume(float pVolume) {
        mVolume = pVolume;
    }
}
