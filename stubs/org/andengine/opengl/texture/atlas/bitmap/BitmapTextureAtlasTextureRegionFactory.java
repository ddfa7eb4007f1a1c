/*
 * Stand-in for AndEngine (GLES2): places an image asset on a texture atlas and makes its region, the
 * size of the image (only its bounds are decoded); a tiled region splits it into columns and rows.
 */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Nothing is placed on the atlas or checked against its size, whereas AndEngine adds the image to
 * the atlas and throws when the region would reach past its bounds.
 */
public class BitmapTextureAtlasTextureRegionFactory {

    public static TextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext, String pAssetPath, int pTextureX, int pTextureY) {
        final BitmapFactory.Options bounds = decodeBounds(pBitmapTextureAtlas, pContext, pAssetPath);
        return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, bounds.outWidth, bounds.outHeight);
    }

    public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext, String pAssetPath, int pTextureX, int pTextureY, int pTileColumns, int pTileRows) {
        final BitmapFactory.Options bounds = decodeBounds(pBitmapTextureAtlas, pContext, pAssetPath);
        return new TiledTextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY,
                bounds.outWidth / pTileColumns, bounds.outHeight / pTileRows);
    }

    private static BitmapFactory.Options decodeBounds(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext, String pAssetPath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = pContext.getAssets().open(pAssetPath)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            Log.e("AndEngine", "Failed loading Bitmap. AssetPath: " + pAssetPath, e);
            pBitmapTextureAtlas.mUnreadableAssetPath = pAssetPath;
        }
        return options;
    }
}
