/*
 * A 100 by 100 sprite of type "volcano_ground" that uses the graphics manager's volcano block
 * region instead of taking one from the caller.
 */
package ro.rentatia.chipmunkadventure.object;

import org.andengine.extension.physics.box2d.PhysicsWorld;

import ro.rentatia.chipmunkadventure.base.BaseSprite;
import ro.rentatia.chipmunkadventure.manager.ResourcesManager;

public class VolcanoBlock extends BaseSprite {

    public VolcanoBlock(float x, float y, PhysicsWorld physicsWorld) {
        super(x, y, 100, 100, ResourcesManager.getInstance().getGfxManager().mVolcanoBlockTextureRegion, physicsWorld, "volcano_ground");
    }

}
