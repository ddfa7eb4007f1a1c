/*
 * Taps the HUD's sound icon twice, checking both master volumes and the icon's tile each time.
 * Then it pauses and resumes the activity through Robolectric's controller. The icon is the first
 * child of SoundController's HUD, with tile 1 for muted and tile 0 for sound on.
 */
package ro.rentatia.chipmunkadventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ro.rentatia.chipmunkadventure.controller.SoundController;
import ro.rentatia.chipmunkadventure.manager.ResourcesManager;

/** Job 8: the sound icon mutes and unmutes; pausing mutes, resuming restores 0.8 music and 1.0 sound. */
@RunWith(RobolectricTestRunner.class)
public class SoundTest {

    @Test
    public void iconAndLifecycleSetTheVolumes() {
        Game game = Game.start();
        SoundManager sounds = game.activity.getSoundManager();
        MusicManager music = game.activity.getMusicManager();
        TiledSprite icon = (TiledSprite) SoundController.getInstance().getGameHUD().getChildByIndex(0);

        game.tap(Game.SOUND_ICON);
        // A tenth of a second lets the engine handle the touch before the volumes are read.
        game.run(0.1);
        assertEquals(0f, sounds.getMasterVolume(), 0);
        assertEquals(0f, music.getMasterVolume(), 0);
        assertEquals(1, icon.getCurrentTileIndex());

        game.tap(Game.SOUND_ICON);
        game.run(0.1);
        assertEquals(1f, sounds.getMasterVolume(), 0);
        assertEquals(0.8f, music.getMasterVolume(), 0);
        assertEquals(0, icon.getCurrentTileIndex());
        // The button sound is expected to be playing after the unmuting tap.
        assertTrue(ResourcesManager.getInstance().getSfxManager().mButtonsSound.isPlaying());

        // pause and resume drive the activity lifecycle with no tap, so the volumes must follow
        // the lifecycle alone.
        game.controller.pause();
        assertEquals(0f, sounds.getMasterVolume(), 0);
        assertEquals(0f, music.getMasterVolume(), 0);
        game.controller.resume();
        assertEquals(1f, sounds.getMasterVolume(), 0);
        assertEquals(0.8f, music.getMasterVolume(), 0);
    }
}
