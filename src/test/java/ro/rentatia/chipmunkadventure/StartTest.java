/*
 * Launches the activity with System.out captured and expects an ad SDK error in the output. It
 * then checks the splash, runs 3.2 seconds, and checks the menu, its music and the HUD's sound
 * icon on tile 0.
 */
package ro.rentatia.chipmunkadventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ro.rentatia.chipmunkadventure.manager.ResourcesManager;
import ro.rentatia.chipmunkadventure.manager.SfxManager;
import ro.rentatia.chipmunkadventure.scene.MenuScene;
import ro.rentatia.chipmunkadventure.scene.SplashScene;

/** Job 1 (and 9, the ad SDK's failed init): the game starts to its menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startsThroughTheSplashToTheMenu() {
        // System.out is swapped only around the launch and restored in finally, so a launch that
        // throws does not leave output captured.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        Game game;
        try {
            game = Game.launch();
        } finally {
            System.setOut(out);
        }
        // Yodo1Mas.init always reports failure with a Yodo1MasError, whose text begins with that
        // name. The test requires that text to reach standard output during launch.
        assertTrue(printed.toString().contains("Yodo1MasError"));

        assertTrue(Game.scene() instanceof SplashScene);
        SfxManager sfx = ResourcesManager.getInstance().getSfxManager();
        // The splash sound is not yet playing right after launch, but must be by the time the menu
        // shows.
        assertFalse(sfx.mSndSplash.isPlaying());

        game.run(3.2);
        assertTrue(sfx.mSndSplash.isPlaying());
        assertTrue(Game.scene() instanceof MenuScene);
        assertTrue(sfx.mMusicMenu.isPlaying());
        assertTrue(ResourcesManager.getInstance().camera.getHUD().getChildByIndex(0) instanceof TiledSprite);
        assertEquals(0, ((TiledSprite) ResourcesManager.getInstance().camera.getHUD().getChildByIndex(0)).getCurrentTileIndex());
    }
}
