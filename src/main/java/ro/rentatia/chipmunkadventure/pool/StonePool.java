/*
 * Supplies reusable Stone objects through AndEngine's GenericPool. The single shared pool is
 * created on first request. When a stone is recycled, its modifiers and update handlers are
 * cleared, and it is hidden and removed from its parent.
 */
package ro.rentatia.chipmunkadventure.pool;

import org.andengine.util.adt.pool.GenericPool;

import ro.rentatia.chipmunkadventure.controller.LevelController;
import ro.rentatia.chipmunkadventure.object.Stone;

public class StonePool extends GenericPool<Stone> {

    public static StonePool instance;

    public static StonePool getInstance() {
        if (instance == null) {
            instance = new StonePool();
        }
        return instance;
    }

    private StonePool() {}

    @Override
    protected Stone onAllocatePoolItem() {
        // New stones use whatever physics world LevelController holds at that moment. GameScene
        // sets that world in createPhysics before the level loads.
        return new Stone(0, 0, LevelController.getInstance().physicsWorld);
    }

    @Override
    protected void onHandleRecycleItem(final Stone pStone) {
        pStone.clearEntityModifiers();
        pStone.clearUpdateHandlers();
        pStone.setVisible(false);
        pStone.detachSelf();
    }
}
