/*
 * Stand-in for AndEngine (GLES2): keeps the master volume of sounds or music.
 */
package org.andengine.audio;

public class BaseAudioManager {

    private float mMasterVolume = 1.0f;

    public float getMasterVolume() {
        return mMasterVolume;
    }

    public void setMasterVolume(float pMasterVolume) {
        mMasterVolume = pMasterVolume;
    }
}
