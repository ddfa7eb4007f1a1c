/*
 * Stand-in for AndEngine (GLES2): the game activity. It creates the engine from the game's options,
 * creates the game through the IGameInterface callbacks on the first resume, runs the engine while
 * resumed and hands touches to it. There is no render surface: nothing is drawn.
 */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface {

    protected Engine mEngine;
    private boolean mGameCreated;

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        mEngine = new Engine(onCreateEngineOptions());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The game is created synchronously here on the first resume, whereas AndEngine creates it
        // on the rendering thread once its render surface exists.
        if (!mGameCreated) {
            mGameCreated = true;
            onCreateGame();
        }
        mEngine.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        mEngine.stop();
    }

    private void onCreateGame() {
        final OnPopulateSceneCallback onPopulateSceneCallback = () -> {
        };
        final OnCreateSceneCallback onCreateSceneCallback = pScene -> {
            mEngine.setScene(pScene);
            run(() -> onPopulateScene(pScene, onPopulateSceneCallback));
        };
        run(() -> onCreateResources(() -> run(() -> onCreateScene(onCreateSceneCallback))));
    }

    private interface GameStep {
        void run() throws Exception;
    }

    private static void run(GameStep pStep) {
        try {
            pStep.run();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent pMotionEvent) {
        mEngine.onTouchEvent(pMotionEvent);
        return true;
    }

    public MusicManager getMusicManager() {
        return mEngine.getMusicManager();
    }

    public SoundManager getSoundManager() {
        return mEngine.getSoundManager();
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mEngine.getVertexBufferObjectManager();
    }
}
