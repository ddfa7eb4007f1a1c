/*
 * Stores levels 1 and 10 as unlocked from the forest map, then goes back and opens Chipmunkia. It
 * plays level 10 with well-timed taps, then returns to the menu and opens the volcano map to start
 * level 21.
 */
package ro.rentatia.chipmunkadventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ro.rentatia.chipmunkadventure.controller.LevelController;
import ro.rentatia.chipmunkadventure.scene.GameScene;

/** Finishing level 10 unlocks level 21, which the volcano map then starts. */
@RunWith(RobolectricTestRunner.class)
public class VolcanoUnlockTest {

    @Test
    public void level10UnlocksTheVolcanosFirstLevel() {
        Game game = Game.start();
        game.tapAndWait(Game.PLAY);
        game.tapAndWait(Game.FOREST);
        // Level 1 is unlocked so that Chipmunkia is offered. The rows are written while the forest
        // map shows, before the world selection is shown again.
        game.store(1, true, false);
        game.store(10, true, false);
        game.backAndWait();
        game.tapAndWait(Game.CHIPMUNKIA);
        game.tapMarker(465, 150);
        assertEquals(10, LevelController.getInstance().getLevelID());
        game.playWellTimed();
        assertTrue(Game.texts(Game.scene().getChildScene()).contains("NEW MAP UNLOCKED"));
        assertTrue(game.levels().getLevel(21).isUnlocked());

        game.tapAndWait(Game.RESULT_MENU);
        game.backAndWait();
        game.tapAndWait(Game.VOLCANO);
        game.tapMarker(680, 650);
        assertTrue(Game.scene() instanceof GameScene);
        assertEquals(21, LevelController.getInstance().getLevelID());
    }
}
