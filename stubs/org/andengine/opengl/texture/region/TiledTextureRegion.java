/*
 * Stand-in for AndEngine (GLES2): a rectangle of a texture atlas cut into equal tiles.
 */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {

    public TiledTextureRegion(BitmapTextureAtlas pTexture, float pTextureX, float pTextureY, float pTileWidth, float pTileHeight) {
        super(pTexture, pTextureX, pTextureY, pTileWidth, pTileHeight);
    }

    @Override
    public TiledTextureRegion deepCopy() {
        return new TiledTextureRegion(mTexture, mTextureX, mTextureY, mWidth, mHeight);
    }
}
