/*
 * A 200 by 50 sprite of type "wood" with its own deep copy of the shared wood region; its empty
 * createPhysics override replaces the inherited physics setup.
 */
package ro.rentatia.chipmunkadventure.object;

import org.andengine.extension.physics.box2d.PhysicsWorld;

import ro.rentatia.chipmunkadventure.base.BaseSprite;
import ro.rentatia.chipmunkadventure.manager.ResourcesManager;

public class Wood extends BaseSprite {

    public Wood(float x, float y, PhysicsWorld physicsWorld) {
        super(x, y, 200, 50, ResourcesManager.getInstance().getGfxManager().mWoodRegion.deepCopy(), physicsWorld, "wood");
    }

    @Override
    protected void createPhysics(PhysicsWorld physicsWorld, String type) {
    }

}
