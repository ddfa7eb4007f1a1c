/*
 * Supplies reusable Wood objects through AndEngine's GenericPool. The single shared pool is
 * created on first request. When a piece of wood is recycled, its modifiers and update handlers
 * are cleared, and it is hidden and removed from its parent.
 */
package ro.rentatia.chipmunkadventure.pool;

import org.andengine.util.adt.pool.GenericPool;

import ro.rentatia.chipmunkadventure.controller.LevelController;
import ro.rentatia.chipmunkadventure.object.Wood;

public class WoodPool extends GenericPool<Wood> {

    public static WoodPool instance;

    public static WoodPool getInstance() {
        if (instance == null) {
            instance = new WoodPool();
        }
        return instance;
    }

    private WoodPool() {}

    @Override
    protected Wood onAllocatePoolItem() {
        // New wood uses whatever physics world LevelController holds at that moment. GameScene
        // sets that world in createPhysics before the level loads.
        return new Wood(0, 0, LevelController.getInstance().physicsWorld);
    }

    @Override
    protected void onHandleRecycleItem(final Wood pWood) {
        pWood.clearEntityModifiers();
        pWood.clearUpdateHandlers();
        pWood.setVisible(false);
        pWood.detachSelf();
    }
}
