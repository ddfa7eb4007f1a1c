/*
 * Stand-in for AndEngine (GLES2): sound options, kept only.
 */
package org.andengine.engine.options;

public class SoundOptions {

    private int mMaxSimultaneousStreams;

    public SoundOptions setMaxSimultaneousStreams(int pMaxSimultaneousStreams) {
        mMaxSimultaneousStreams = pMaxSimultaneousStreams;
        return this;
    }
}
