/*
 * Stand-in for AndEngine (GLES2): a typeface at a size and colour; its glyphs are not rendered.
 */
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class Font {

    private final BitmapTextureAtlas mTexture;
    private final Typeface mTypeface;
    private final float mSize;
    private final int mColor;

    public Font(FontManager pFontManager, BitmapTextureAtlas pTexture, Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor) {
        mTexture = pTexture;
        mTypeface = pTypeface;
        mSize = pSize;
        mColor = pColor;
    }

    /**
     * Size as line height; AndEngine measures font metrics.
     */
    public float getLineHeight() {
        return mSize;
    }

    public void load() {
        mTexture.load();
    }
}
