/*
 * Stand-in for AndEngine (GLES2): draws many sprites of one texture at once; it holds at most its
 * capacity. Nothing is drawn.
 */
package org.andengine.entity.sprite.batch;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteBatch extends Entity {

    private final BitmapTextureAtlas mTexture;
    private final int mCapacity;
    private int mIndex;

    public SpriteBatch(BitmapTextureAtlas pTexture, int pCapacity, VertexBufferObjectManager pVertexBufferObjectManager) {
        mTexture = pTexture;
        mCapacity = pCapacity;
    }

    public void draw(Sprite pSprite) {
        if (mIndex >= mCapacity) {
            throw new IllegalStateException("This SpriteBatch holds at most " + mCapacity + " sprites.");
        }
        mIndex++;
    }

    public void submit() {
    }
}
