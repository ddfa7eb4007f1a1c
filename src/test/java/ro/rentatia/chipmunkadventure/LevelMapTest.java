/*
 * Opens the forest map on a fresh install and checks the rows stored for ids 1 to 29. Then it
 * rewrites two rows, reopens the map and checks the markers' art. It also checks that a newly
 * unlocked marker starts its level.
 */
package ro.rentatia.chipmunkadventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ro.rentatia.chipmunkadventure.controller.LevelController;
import ro.rentatia.chipmunkadventure.object.Level;
import ro.rentatia.chipmunkadventure.scene.GameScene;
import ro.rentatia.chipmunkadventure.scene.MapScene;
import ro.rentatia.chipmunkadventure.scene.WorldScene;

/**
 * Job 5: the first visit stores the 24 levels with only 11 unlocked; markers follow storage; an
 * unlocked marker starts its level, a locked one does nothing; Back returns to the world selection.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelMapTest {

    @Test
    public void storesLevelsShowsThemAndStartsUnlockedOnes() {
        Game game = Game.start();
        game.tapAndWait(Game.PLAY);
        game.tapAndWait(Game.FOREST);
        for (int id = 1; id <= 29; id++) {
            Level level = game.levels().getLevel(id);
            // Ids 16 to 20 are never stored, so the 15 forest-side ids plus ids 21 to 29 give the
            // 24 rows.
            assertEquals(id <= 15 || id >= 21, level != null);
            if (level != null) {
                assertEquals(id == 11, level.isUnlocked());
                assertFalse(level.isFinished());
            }
        }
        // The forest map shows five markers: at first one unlocked, level 11, and four locked.
        assertMarkers(0, 1, 4);

        Scene map = Game.scene();
        // The tap must leave the very same scene object in place, not merely a scene of the same
        // type.
        game.tapMarker(780, 480); // level 12, locked
        assertSame(map, Game.scene());

        game.backAndWait();
        assertTrue(Game.scene() instanceof WorldScene);
        // The markers are expected to show the rows as they are when the map is opened, so the
        // rows are changed on the world selection before the forest is opened again.
        game.store(11, true, true);
        game.store(12, true, false);
        game.tapAndWait(Game.FOREST);
        assertTrue(Game.scene() instanceof MapScene);
        // Now 11 is finished and 12 unlocked, which leaves three of the five locked.
        assertMarkers(1, 1, 3);

        game.tapMarker(780, 480);
        assertTrue(Game.scene() instanceof GameScene);
        assertEquals(12, LevelController.getInstance().getLevelID());
    }

    /** Counts the forest map's markers by their art: finished, unlocked and locked. */
    private static void assertMarkers(int finished, int unlocked, int locked) {
        List<ITextureRegion> markers = Game.regions(Game.scene());
        assertEquals(finished, Collections.frequency(markers, Game.gfx().mLevelFinishedRegion));
        assertEquals(unlocked, Collections.frequency(markers, Game.gfx().mLevelUnlockedRegion));
        assertEquals(locked, Collections.frequency(markers, Game.gfx().mLevelRegion));
    }
}
