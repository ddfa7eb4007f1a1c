/*
 * Runs the opening splash: two title sprites slide horizontally over a static background for 2
 * seconds. A 3 second timer registered on the engine then plays the splash sound and hands over to
 * the menu scene through SceneManager, so the slides end a second before the switch.
 */
package ro.rentatia.chipmunkadventure.scene;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;

import ro.rentatia.chipmunkadventure.base.BaseScene;
import ro.rentatia.chipmunkadventure.manager.SceneManager;

public class SplashScene extends BaseScene {

    Sprite chipmunk, adventure, background;

    @Override
    public void createScene() {
        background = new Sprite(0, 0, gfxManager.mBackgroundInstrTextureRegion, engine.getVertexBufferObjectManager());
        setBackground(new SpriteBackground(background));

        //add chipmunk
        chipmunk = new Sprite(-500, 200, 500, 100, gfxManager.mChipmunkTextureRegion, engine.getVertexBufferObjectManager());
        chipmunk.setX(camera.getCenterX() - chipmunk.getWidth() / 2);
        chipmunk.registerEntityModifier(horizontalModifier(-500, 300));
        attachChild(chipmunk);

        //add adventure
        adventure = new Sprite(0, 350, 570, 100, gfxManager.mAdventureTextureRegion, engine.getVertexBufferObjectManager());
        adventure.setX(camera.getCenterX() - adventure.getWidth() / 2);
        // Slides the second sprite from x 1200 leftward to x 400.
        adventure.registerEntityModifier(horizontalModifier(1200, 400));
        attachChild(adventure);

        engine.registerUpdateHandler(new TimerHandler(3, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                sfxManager.mSndSplash.play();
                SceneManager.getInstance().createMenuScene(engine);
            }
        }
        ));
    }

    private MoveXModifier horizontalModifier(float fromX, float toX) {

        // Every slide lasts 2 seconds, which is shorter than the 3 second timer.
        return new MoveXModifier(2, fromX, toX);
    }

    @Override
    public void onBackKeyPressed() {
        // Back on the splash ends the whole process instead of navigating.
        System.exit(0);
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_SPLASH;
    }
}
