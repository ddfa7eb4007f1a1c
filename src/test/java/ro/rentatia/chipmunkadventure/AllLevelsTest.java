package ro.rentatia.chipmunkadventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ro.rentatia.chipmunkadventure.controller.LevelController;

/**
 * Every level file loads and can be finished with well-timed taps; next leads through the worlds
 * (15 to 1, 10 to 21) and each success unlocks the level that next plays; 29 offers no next.
 */
@RunWith(RobolectricTestRunner.class)
public class AllLevelsTest {

    /**
     * Play order: the forest's 11 to 15, then Chipmunkia's 1 to 10, then the volcano's 21 to 29.
     * Ids 16 to 20 are never stored.
     */
    private static final int[] ORDER = {11, 12, 13, 14, 15, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 21, 22, 23, 24, 25, 26, 27, 28, 29};

    @Test
    public void everyLevelCanBeFinishedInTurn() {
        Game game = Game.start();
        game.tapAndWait(Game.PLAY);
        game.tapAndWait(Game.FOREST);
        // The forest marker at (1000, 550) is level 11, the only level unlocked at first.
        game.tapMarker(1000, 550);
        for (int i = 0; i < ORDER.length; i++) {
            assertEquals(ORDER[i], LevelController.getInstance().getLevelID());
            game.playWellTimed();
            // The result overlay is the game scene's child scene; it is null while the level runs.
            Scene result = Game.scene().getChildScene();
            assertTrue("level " + ORDER[i], Game.texts(result).contains("SUCCESS"));
            if (i + 1 < ORDER.length) {
                assertTrue(game.levels().getLevel(ORDER[i + 1]).isUnlocked());
                game.tapAndWait(Game.RESULT_RIGHT);
            } else {
                // The last level's result shows no next button.
                assertFalse(Game.regions(result).contains(Game.gfx().mNextButtonTextureRegion));
            }
        }
    }
}
