/*
 * Stand-in for AndEngine (GLES2): makes a music track from an audio asset, failing when it can't be
 * opened.
 */
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {

    public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext, String pAssetPath) throws IOException {
        // pMusicManager is ignored; AndEngine registers the track with it.
        pContext.getAssets().open(pAssetPath).close();
        return new Music();
    }
}
