/*
 * A 100 by 50 sprite built from the given texture region and passed to BaseSprite with the type
 * "ground".
 */
package ro.rentatia.chipmunkadventure.object;

import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;

import ro.rentatia.chipmunkadventure.base.BaseSprite;

public class SmallBlock extends BaseSprite {

    public SmallBlock(float x, float y, PhysicsWorld physicsWorld, ITextureRegion textureRegion) {
        super(x, y, 100, 50, textureRegion, physicsWorld, "ground");
    }
}
