/*
 * Stand-in for AndEngine (GLES2): the engine. Its update loop runs on the main Looper, a frame about
 * every 1/60 s with the seconds elapsed on the system clock: the queued update-thread runnables, the
 * engine's update handlers, then the scene and the camera's HUD. Touches go to the HUD first, then
 * to the scene. Nothing is drawn.
 */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {

    private static final long FRAME_MILLIS = 1000 / 60;

    private final Camera mCamera;
    private Scene mScene;
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
    private final List<Runnable> mUpdateThreadRunnables = new ArrayList<>();

    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final SoundManager mSoundManager = new SoundManager();
    private final MusicManager mMusicManager = new MusicManager();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mFrame = this::onTick;
    private boolean mRunning;
    private long mLastTick;

    public Engine(EngineOptions pEngineOptions) {
        mCamera = pEngineOptions.getCamera();
    }

    public void start() {
        if (!mRunning) {
            mRunning = true;
            mLastTick = SystemClock.uptimeMillis();
            // The frame runs on the main Looper, whereas AndEngine runs its updates on an update
            // thread of its own.
            mHandler.postDelayed(mFrame, FRAME_MILLIS);
        }
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mFrame);
    }

    private void onTick() {
        final long now = SystemClock.uptimeMillis();
        final float secondsElapsed = (now - mLastTick) / 1000f;
        mLastTick = now;
        mHandler.postDelayed(mFrame, FRAME_MILLIS);
        onUpdate(secondsElapsed);
    }

    protected void onUpdate(float pSecondsElapsed) {
        final Runnable[] runnables = mUpdateThreadRunnables.toArray(new Runnable[0]);
        mUpdateThreadRunnables.clear();
        for (Runnable runnable : runnables) {
            runnable.run();
        }
        for (IUpdateHandler updateHandler : mUpdateHandlers.toArray(new IUpdateHandler[0])) {
            updateHandler.onUpdate(pSecondsElapsed);
        }
        if (mScene != null) {
            mScene.onUpdate(pSecondsElapsed);
        }
        mCamera.onUpdate(pSecondsElapsed);
    }

    /**
     * The event's pixels are those of the camera's view: the HUD takes them as they are, the scene
     * adds the camera's left and top edge.
     */
    public void onTouchEvent(MotionEvent pMotionEvent) {
        // AndEngine scales the surface's pixels to the camera's width and height before adding its
        // left and top edge, while this stub only adds the edge.
        final TouchEvent touchEvent = new TouchEvent(pMotionEvent.getX() + mCamera.getXMin(),
                pMotionEvent.getY() + mCamera.getYMin(), pMotionEvent.getActionMasked());
        final HUD hud = mCamera.getHUD();
        if (hud != null && hud.onSceneTouchEvent(touchEvent)) {
            return;
        }
        if (mScene != null) {
            mScene.onSceneTouchEvent(touchEvent);
        }
    }

    public Scene getScene() {
        return mScene;
    }

    public void setScene(Scene pScene) {
        mScene = pScene;
    }

    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.remove(pUpdateHandler);
    }

    public void runOnUpdateThread(Runnable pRunnable) {
        mUpdateThreadRunnables.add(pRunnable);
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mVertexBufferObjectManager;
    }

    public TextureManager getTextureManager() {
        return mTextureManager;
    }

    public FontManager getFontManager() {
        return mFontManager;
    }

    /**
     * AndEngine throws here, and in getMusicManager, unless the engine options asked for sound or
     * music, while this stub always returns a manager.
     */
    public SoundManager getSoundManager() {
        return mSoundManager;
    }

    public MusicManager getMusicManager() {
        return mMusicManager;
    }
}
