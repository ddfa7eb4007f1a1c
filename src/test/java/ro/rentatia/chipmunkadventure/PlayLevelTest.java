/*
 * Plays the first forest level by the clock. After one second it checks where the player stands
 * and where the camera is. It then sends taps and samples the player's height frame by frame to
 * measure each jump. Next it waits for the first wooden piece to fall. Update handlers, counted by
 * reflection before and after, show that the wood's timer was removed.
 */
package ro.rentatia.chipmunkadventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ro.rentatia.chipmunkadventure.controller.LevelBuilder;
import ro.rentatia.chipmunkadventure.controller.LevelController;
import ro.rentatia.chipmunkadventure.manager.ResourcesManager;
import ro.rentatia.chipmunkadventure.object.Player;
import ro.rentatia.chipmunkadventure.scene.GameScene;
import ro.rentatia.chipmunkadventure.scene.MapScene;

/**
 * Job 6: the level is built with bodies; the player lands and runs with the camera; a tap jumps,
 * one more in the air, not a third; wood stood on falls and is dropped from LevelBuilder's list once
 * below the level, and the timer that made it fall is gone; Back returns to the level's world map.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayLevelTest {

    private Game game;

    @Test
    public void runsJumpsAndDropsFallenWood() throws ReflectiveOperationException {
        game = Game.start();
        game.tapAndWait(Game.PLAY);
        game.tapAndWait(Game.FOREST);
        game.tapMarker(1000, 550);
        assertTrue(Game.scene() instanceof GameScene);
        LevelController level = LevelController.getInstance();
        // One physics connector is expected per body: four per top piece, three per block, four
        // per small block, one per wood and stone, plus one more. For example, 10 tops, 2 blocks,
        // 3 woods and nothing else give 40 + 6 + 3 + 1 = 50.
        int bodies = 4 * level.topList.size() + 3 * level.blockList.size() + 4 * level.smallBlockList.size()
                + level.woodList.size() + level.stoneList.size() + 1;
        assertEquals(bodies, level.physicsWorld.getPhysicsConnectorManager().size());
        assertTrue(level.mMusicGame.isPlaying());
        assertFalse(ResourcesManager.getInstance().getSfxManager().mMusicMenu.isPlaying());

        game.run(1);
        Player player = level.player;
        float ground = player.getY();
        // Screen y grows downwards, so a jump shows as a smaller y. The player is expected to
        // settle at 430 in this level.
        assertEquals(430, ground, 1);
        assertTrue(player.getX() > 150);
        // The camera centre is expected to stay 300 pixels ahead of the player's x.
        assertEquals(player.getX() + 300, ResourcesManager.getInstance().camera.getCenterX(), 1);
        int handlers = Game.engineUpdateHandlers();

        game.tap(600, 360);
        float firstApex = highestIn(0.4);
        // One jump should rise about 128 pixels within 0.4 s. The 8 pixels of slack covers
        // sampling at 60 frames a second.
        assertEquals(ground - 128, firstApex, 8);
        game.tap(600, 360);
        float secondRise = highestIn(0.2);
        game.tap(600, 360);
        // The second tap, made in the air, should lift another 128 above the first apex. The third
        // must not lift higher, so the lowest y over both windows equals the second rise. For
        // example, ground 430 gives apexes near 302 and 174.
        assertEquals(firstApex - 128, Math.min(secondRise, highestIn(0.6)), 8);
        game.run(0.7);
        // After 0.7 s more, the player must be back at the ground height within one pixel.
        assertEquals(ground, player.getY(), 1);

        // The wood is taken from LevelBuilder's list before it falls, so that the same object can
        // still be checked once it has been dropped from the list.
        Sprite wood = LevelBuilder.getInstance().getSprites().get(0);
        game.run(1.5);
        assertTrue(wood.getY() > 550);
        game.run(2);
        assertTrue(wood.getY() >= 750);
        assertFalse(LevelBuilder.getInstance().getSprites().contains(wood));
        assertEquals("the wood's timer is gone once it has fired", handlers, Game.engineUpdateHandlers());

        game.backAndWait();
        assertTrue(Game.scene() instanceof MapScene);
        assertTrue(Game.texts(Game.scene()).contains("TRAINING FOREST"));
    }

    /**
     * Returns the smallest y, that is the highest point, reached in the given time, stepping the
     * engine a sixtieth of a second at a time. Float.MAX_VALUE seeds the minimum.
     */
    private float highestIn(double seconds) {
        float highest = Float.MAX_VALUE;
        for (int frame = 0; frame < seconds * 60; frame++) {
            game.run(1 / 60.0);
            highest = Math.min(highest, LevelController.getInstance().player.getY());
        }
        return highest;
    }
}
