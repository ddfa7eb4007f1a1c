/*
 * Stand-in for AndEngine (GLES2): a texture that holds images placed on it. Loading it fails, as the
 * real one does, when one of its images could not be read.
 */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {

    private final int mWidth;
    private final int mHeight;
    private final TextureOptions mTextureOptions;
    String mUnreadableAssetPath;

    public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
        mWidth = pWidth;
        mHeight = pHeight;
        mTextureOptions = pTextureOptions;
    }

    public void load() {
        if (mUnreadableAssetPath != null) {
            throw new NullPointerException("Asset " + mUnreadableAssetPath + " returned a null Bitmap.");
        }
    }
}
