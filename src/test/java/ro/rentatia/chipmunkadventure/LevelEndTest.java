/*
 * Plays the first forest level twice in one launch. The first run has no taps, so the overlay
 * shows FAILED. After a reload, the second run uses well-timed taps, so it shows SUCCESS. The
 * result overlay is the engine scene's child scene, and its buttons are recognised by their
 * texture regions. Stored progress is read through a fresh LevelsController on the same levels
 * table.
 */
package ro.rentatia.chipmunkadventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ro.rentatia.chipmunkadventure.controller.LevelController;
import ro.rentatia.chipmunkadventure.manager.SfxManager;
import ro.rentatia.chipmunkadventure.manager.ResourcesManager;
import ro.rentatia.chipmunkadventure.scene.GameScene;
import ro.rentatia.chipmunkadventure.scene.MapScene;

/**
 * Job 7: falling off shows FAILED with menu and reload; reaching the finish shows SUCCESS, stores
 * the level finished and the next unlocked, stops the player there, and offers menu, reload and
 * next; each button does what it says. The overlay's interstitial request changes nothing (job 9).
 */
@RunWith(RobolectricTestRunner.class)
public class LevelEndTest {

    @Test
    public void failsOrSucceedsAndOffersItsButtons() {
        Game game = Game.start();
        SfxManager sfx = ResourcesManager.getInstance().getSfxManager();
        game.tapAndWait(Game.PLAY);
        game.tapAndWait(Game.FOREST);
        game.tapMarker(1000, 550);
        GameScene first = (GameScene) Game.scene();
        // No tap is sent during these six seconds, so the run is expected to end with the player
        // falling.
        game.run(6);
        Scene result = Game.scene().getChildScene();
        assertTrue(Game.texts(result).contains("FAILED"));
        assertTrue(sfx.mFailSound.isPlaying());
        assertFalse(LevelController.getInstance().mMusicGame.isPlaying());
        assertButtons(result, false);
        assertFalse(game.levels().getLevel(11).isFinished());

        game.tapAndWait(Game.RESULT_RIGHT);
        // Reload must build a new GameScene object while the level ID stays 11.
        assertNotSame(first, Game.scene());
        assertEquals(11, LevelController.getInstance().getLevelID());
        game.playWellTimed();
        result = Game.scene().getChildScene();
        assertTrue(Game.texts(result).contains("SUCCESS"));
        assertTrue(sfx.mSuccessSound.isPlaying());
        assertButtons(result, true);
        assertTrue(game.levels().getLevel(11).isFinished());
        assertTrue(game.levels().getLevel(12).isUnlocked());
        // The player's x is sampled at the moment of success and again after one more second, and
        // may differ by at most one pixel.
        float finishedAt = LevelController.getInstance().player.getX();
        game.run(1);
        assertEquals("the player stops at the finish", finishedAt, LevelController.getInstance().player.getX(), 1);

        // The right button now means next, so level 12 starts. Playing it out and tapping the left
        // button returns to the forest map, which is identified by its title text.
        game.tapAndWait(Game.RESULT_RIGHT);
        assertEquals(12, LevelController.getInstance().getLevelID());
        game.playWellTimed();
        game.tapAndWait(Game.RESULT_MENU);
        assertTrue(Game.scene() instanceof MapScene);
        assertTrue(Game.texts(Game.scene()).contains("TRAINING FOREST"));
    }

    /**
     * Menu and reload are always required, and next must appear exactly when next is true, so a
     * failure overlay that shows next fails too.
     */
    private static void assertButtons(Scene result, boolean next) {
        List<ITextureRegion> buttons = Game.regions(result);
        assertTrue(buttons.contains(Game.gfx().mMenuButtonTextureRegion));
        assertTrue(buttons.contains(Game.gfx().mReloadButtonTextureRegion));
        assertEquals(next, buttons.contains(Game.gfx().mNextButtonTextureRegion));
    }
}
