/*
 * Stand-in for AndEngine (GLES2): makes a sound from an audio asset, failing when it can't be opened.
 */
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {

    public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext, String pAssetPath) throws IOException {
        // pSoundManager is ignored; AndEngine loads the sound through it.
        pContext.getAssets().open(pAssetPath).close();
        return new Sound();
    }
}
