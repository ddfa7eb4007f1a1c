/*
 * Starts the game, opens the instructions screen from the main menu, checks its texts and the
 * credits image, then presses Back and expects the menu again.
 */
package ro.rentatia.chipmunkadventure;

import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ro.rentatia.chipmunkadventure.scene.MenuScene;

/** Job 3: the instructions and credits are shown; Back returns to the menu. */
@RunWith(RobolectricTestRunner.class)
public class InstructionsTest {

    @Test
    public void showsInstructionsAndCreditsAndGoesBack() {
        Game game = Game.start();
        game.tapAndWait(Game.INSTRUCTIONS);
        List<String> texts = Game.texts(Game.scene());
        assertTrue(texts.contains("You can do also double jump by touching screen twice."));
        assertTrue(texts.contains("Created by: "));
        assertTrue(texts.contains("Music and sounds: "));
        // The credits art is found by matching each child sprite's texture region with
        // GfxManager's, so only direct children of the scene are seen.
        assertTrue(Game.regions(Game.scene()).contains(Game.gfx().mCreditsTextureRegion));

        game.backAndWait();
        assertTrue(Game.scene() instanceof MenuScene);
    }
}
