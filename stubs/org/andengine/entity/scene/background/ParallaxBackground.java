/*
 * Stand-in for AndEngine (GLES2): a background whose layers scroll by their parallax factor times
 * the parallax value, each repeating over its own width.
 */
package org.andengine.entity.scene.background;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.shape.RectangularShape;

public class ParallaxBackground extends Background {

    private final List<ParallaxEntity> mParallaxEntities = new ArrayList<>();

    public ParallaxBackground(float pRed, float pGreen, float pBlue) {
        super(pRed, pGreen, pBlue);
    }

    public void setParallaxValue(float pParallaxValue) {
        for (ParallaxEntity parallaxEntity : mParallaxEntities) {
            final RectangularShape shape = parallaxEntity.mShape;
            // AndEngine leaves the shape's x alone and shifts the layer only when drawing, while
            // this stub moves the shape itself.
            shape.setX(pParallaxValue * parallaxEntity.mParallaxFactor % shape.getWidth());
        }
    }

    public void attachParallaxEntity(ParallaxEntity pParallaxEntity) {
        mParallaxEntities.add(pParallaxEntity);
    }

    public static class ParallaxEntity {

        final float mParallaxFactor;
        final RectangularShape mShape;

        public ParallaxEntity(float pParallaxFactor, RectangularShape pShape) {
            mParallaxFactor = pParallaxFactor;
            mShape = pShape;
        }
    }
}
