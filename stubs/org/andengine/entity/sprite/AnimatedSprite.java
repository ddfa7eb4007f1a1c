/*
 * Stand-in for AndEngine (GLES2): a tiled sprite that steps through its tiles, each shown for its
 * own duration, once or in a loop.
 */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends TiledSprite {

    private boolean mAnimationRunning;
    private long[] mFrameDurations;
    private int mFirstTileIndex;
    private boolean mLoop;
    private long mAnimationMilliseconds;

    public AnimatedSprite(float pX, float pY, float pWidth, float pHeight, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    /**
     * pLastTileIndex is ignored: the frames run from pFirstTileIndex for as many tiles as
     * pFrameDurations holds, whereas AndEngine animates the tiles pFirstTileIndex through
     * pLastTileIndex.
     */
    public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, boolean pLoop) {
        mFrameDurations = pFrameDurations;
        mFirstTileIndex = pFirstTileIndex;
        mLoop = pLoop;
        mAnimationMilliseconds = 0;
        mAnimationRunning = true;
        setCurrentTileIndex(pFirstTileIndex);
    }

    public boolean isAnimationRunning() {
        return mAnimationRunning;
    }

    public void stopAnimation() {
        mAnimationRunning = false;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        if (mAnimationRunning) {
            long total = 0;
            for (long duration : mFrameDurations) {
                total += duration;
            }
            mAnimationMilliseconds += (long) (pSecondsElapsed * 1000);
            if (mAnimationMilliseconds >= total) {
                if (mLoop) {
                    mAnimationMilliseconds %= total;
                } else {
                    mAnimationRunning = false;
                    setCurrentTileIndex(mFirstTileIndex + mFrameDurations.length - 1);
                    return;
                }
            }
            long elapsed = mAnimationMilliseconds;
            int frame = 0;
            while (elapsed >= mFrameDurations[frame]) {
                elapsed -= mFrameDurations[frame];
                frame++;
            }
            setCurrentTileIndex(mFirstTileIndex + frame);
        }
    }
}
