/*
 * Starts the game, taps Play and expects the world selection, then presses Back to the menu and
 * taps Instructions to check its scene type.
 */
package ro.rentatia.chipmunkadventure;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ro.rentatia.chipmunkadventure.scene.InstructionsScene;
import ro.rentatia.chipmunkadventure.scene.MenuScene;
import ro.rentatia.chipmunkadventure.scene.WorldScene;

/** Job 2: Play opens the world selection, Instructions the instructions (Exit and Back end the process). */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Test
    public void playAndInstructionsOpenTheirScreens() {
        Game game = Game.start();
        game.tapAndWait(Game.PLAY);
        assertTrue(Game.scene() instanceof WorldScene);

        // Instructions is tapped only after Back, since its button lies on the menu scene.
        game.backAndWait();
        assertTrue(Game.scene() instanceof MenuScene);
        game.tapAndWait(Game.INSTRUCTIONS);
        assertTrue(Game.scene() instanceof InstructionsScene);
    }
}
