/*
 * Checks LevelsController against Robolectric's SQLite. The first test goes through the app's own
 * database. The second uses an in-memory database whose cursor factory records every cursor it
 * makes. It overrides getReadableDatabase so that lookups run on that database, and the recorded
 * cursors can then be counted and inspected.
 */
package ro.rentatia.chipmunkadventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ro.rentatia.chipmunkadventure.controller.LevelsController;
import ro.rentatia.chipmunkadventure.object.Level;

/**
 * The levels table: a level is read back as stored, updated in place, and missing ones stay missing;
 * a lookup closes its cursor whether or not it finds the level.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelsControllerTest {

    @Test
    public void storesReadsAndUpdatesLevels() {
        LevelsController levels = new LevelsController(RuntimeEnvironment.getApplication());
        assertNull(levels.getLevel(5));
        // Only the id, unlocked and finished values given here are read back.
        levels.addLevel(new Level(5, 500, 350, 1, true, false));
        Level stored = levels.getLevel(5);
        assertEquals(5, stored.getLevelID());
        assertTrue(stored.isUnlocked());
        assertFalse(stored.isFinished());

        // updateLevel returns the number of rows changed. It is one for an existing id, and zero
        // for an id never added, which adds no row either.
        assertEquals(1, levels.updateLevel(new Level(5, false, true)));
        stored = levels.getLevel(5);
        assertFalse(stored.isUnlocked());
        assertTrue(stored.isFinished());

        assertEquals(0, levels.updateLevel(new Level(6, true, true)));
        assertNull(levels.getLevel(6));
    }

    @Test
    public void closesItsCursorWhetherOrNotTheLevelIsFound() {
        List<Cursor> cursors = new ArrayList<>();
        // Each query's cursor passes through this factory lambda and is kept in the list, so the
        // test holds every cursor the lookups open.
        SQLiteDatabase db = SQLiteDatabase.create((database, driver, table, query) -> {
            Cursor cursor = new SQLiteCursor(driver, table, query);
            cursors.add(cursor);
            return cursor;
        });
        LevelsController levels = new LevelsController(RuntimeEnvironment.getApplication()) {
            @Override
            public SQLiteDatabase getReadableDatabase() {
                return db;
            }
        };
        // onCreate is called by hand to create the levels table in this database. The three-value
        // insert relies on that table having exactly three columns.
        levels.onCreate(db);
        db.execSQL("INSERT INTO levels VALUES (?, ?, ?)", new Object[] {5, "1", "0"});

        assertNotNull(levels.getLevel(5));
        assertNull(levels.getLevel(6));
        // Two lookups must open exactly two cursors, one that found a row and one that found none,
        // and both must end closed.
        assertEquals(2, cursors.size());
        for (Cursor cursor : cursors) {
            assertTrue(cursor.isClosed());
        }
    }
}
