/*
 * A 100 by 100 sprite built from the given texture region and passed to BaseSprite with the type
 * "ground".
 */
package ro.rentatia.chipmunkadventure.object;

import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;

import ro.rentatia.chipmunkadventure.base.BaseSprite;

public class TopBlock extends BaseSprite {

    public TopBlock(float x, float y, PhysicsWorld physicsWorld, ITextureRegion textureRegion) {
        super(x, y, 100, 100, textureRegion, physicsWorld, "ground");
    }

}
