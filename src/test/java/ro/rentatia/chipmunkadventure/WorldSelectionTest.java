/*
 * Walks the world selection through three storage states in one run: fresh, level 1 unlocked, and
 * level 10 finished. For each state it checks which world images are offered and the background
 * tile, 0, 1 or 2. It also checks that each offered world opens a map with its title. Rows are
 * written while a map shows and are expected to take effect when the world selection is reopened.
 */
package ro.rentatia.chipmunkadventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ro.rentatia.chipmunkadventure.manager.ResourcesManager;
import ro.rentatia.chipmunkadventure.scene.MapScene;
import ro.rentatia.chipmunkadventure.scene.MenuScene;
import ro.rentatia.chipmunkadventure.scene.WorldScene;

/**
 * Job 4: the forest always; Chipmunkia once level 1 is unlocked; the volcano once level 10 is
 * finished; the background tile follows; a world opens its map; Back returns to the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class WorldSelectionTest {

    private Game game;

    @Test
    public void offersTheWorldsThatAreOpen() {
        game = Game.start();
        openWorlds(0);
        assertFalse(offers(Game.gfx().mChipmunkiaRegion));
        assertFalse(offers(Game.gfx().mVolcanoRegion));
        // Chipmunkia is not offered yet, so tapping where it would be must leave the world
        // selection showing.
        game.tapAndWait(Game.CHIPMUNKIA);
        assertTrue(Game.scene() instanceof WorldScene);
        openMap(Game.FOREST, "TRAINING FOREST");
        assertTrue(ResourcesManager.getInstance().getSfxManager().mOpenMapSound.isPlaying());

        game.store(1, true, false);
        openWorlds(1);
        assertFalse(offers(Game.gfx().mVolcanoRegion));
        openMap(Game.CHIPMUNKIA, "CHIPMUNKIA");

        // With level 10 stored as finished, the volcano is expected to be offered and the
        // background to show tile 2.
        game.store(10, true, true);
        openWorlds(2);
        openMap(Game.VOLCANO, "VOLCANO");
    }

    /** From a map or the menu, opens the world selection and checks its background tile. */
    private void openWorlds(int tile) {
        // From a map, two Backs lead through the world selection to the menu. From the menu,
        // nothing is pressed.
        if (!(Game.scene() instanceof MenuScene)) {
            game.backAndWait();
            game.backAndWait();
        }
        assertTrue(Game.scene() instanceof MenuScene);
        game.tapAndWait(Game.PLAY);
        assertTrue(Game.scene() instanceof WorldScene);
        assertTrue(offers(Game.gfx().mForestRegion));
        SpriteBackground background = (SpriteBackground) Game.scene().getBackground();
        assertEquals(tile, ((TiledSprite) background.getSprite()).getCurrentTileIndex());
    }

    /**
     * A world counts as offered when its region is on a direct child sprite of the scene.
     */
    private boolean offers(Object worldRegion) {
        return Game.regions(Game.scene()).contains(worldRegion);
    }

    private void openMap(float[] world, String name) {
        game.tapAndWait(world);
        assertTrue(Game.scene() instanceof MapScene);
        assertTrue(Game.texts(Game.scene()).contains(name));
    }
}
