/*
 * A sprite of type "wall" whose position, size and texture region all come from the caller.
 */
package ro.rentatia.chipmunkadventure.object;

import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;

import ro.rentatia.chipmunkadventure.base.BaseSprite;

public class Wall extends BaseSprite {

    public Wall(float x, float y, float width, float height, PhysicsWorld physicsWorld, ITextureRegion textureRegion) {
        super(x, y, width, height, textureRegion, physicsWorld, "wall");
    }

}
