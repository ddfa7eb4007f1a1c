/*
 * Holds the game's sound effects and looping menu music as public fields that other code plays
 * directly. loadGameAudio fills them from the app's assets using the engine and activity held by
 * ResourcesManager, so both must be set before it is called.
 */
package ro.rentatia.chipmunkadventure.manager;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;

import ro.rentatia.chipmunkadventure.GameActivity;

public class SfxManager {

    //---------------------------------------------
    // AUDIO
    //---------------------------------------------
    public Sound mButtonsSound;
    public Sound mSndSplash;
    public Sound mJumpSound;
    public Sound mFailSound;
    public Sound mSuccessSound;
    public Sound mOpenMapSound;
    public Music mMusicMenu;

    public void loadGameAudio() {
        Engine engine = ResourcesManager.getInstance().engine;
        GameActivity activity = ResourcesManager.getInstance().activity;
        // All files load in one try block, so a failure on any file skips every load after it and
        // leaves those fields unassigned.
        try {
            mSndSplash = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "sfx/splash.mp3");
            mButtonsSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "sfx/button.mp3");
            mOpenMapSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "sfx/openmap.mp3");
            mJumpSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "sfx/jump.mp3");
            mFailSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "sfx/fail.mp3");
            mSuccessSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "sfx/success.mp3");
            // Music is created through the engine's music manager rather than its sound manager,
            // and is set to loop at half volume.
            mMusicMenu = MusicFactory.createMusicFromAsset(ResourcesManager.getInstance().engine.getMusicManager(),
                    ResourcesManager.getInstance().activity, "sfx/menumusic.mp3");
            mMusicMenu.setLooping(true);
            mMusicMenu.setVolume(0.5f);
        } catch (final IOException e) {
            e.printStackTrace();
        }
    }


}
