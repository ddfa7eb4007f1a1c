package ro.rentatia.chipmunkadventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ro.rentatia.chipmunkadventure.controller.LevelsController;
import ro.rentatia.chipmunkadventure.object.Level;

/** The levels table: a level is read back as stored, updated in place, and missing ones stay missing. */
@RunWith(RobolectricTestRunner.class)
public class LevelsControllerTest {

    @Test
    public void storesReadsAndUpdatesLevels() {
        LevelsController levels = new LevelsController(RuntimeEnvironment.getApplication());
        assertNull(levels.getLevel(5));
        levels.addLevel(new Level(5, 500, 350, 1, true, false));
        Level stored = levels.getLevel(5);
        assertEquals(5, stored.getLevelID());
        assertTrue(stored.isUnlocked());
        assertFalse(stored.isFinished());

        assertEquals(1, levels.updateLevel(new Level(5, false, true)));
        stored = levels.getLevel(5);
        assertFalse(stored.isUnlocked());
        assertTrue(stored.isFinished());

        assertEquals(0, levels.updateLevel(new Level(6, true, true)));
        assertNull(levels.getLevel(6));
    }
}
