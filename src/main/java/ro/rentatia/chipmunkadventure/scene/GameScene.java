/*
 * Builds the playing screen for one level. It pauses the menu music, recentres the camera, resets
 * LevelController and makes itself the active scene. It then installs a game loop handler and a
 * new physics world before the HUD, the level and the player are created. Pressing back restores
 * the menu music, stops any game music and returns to the map of the level's world.
 */
package ro.rentatia.chipmunkadventure.scene;

import com.badlogic.gdx.math.Vector2;

import java.util.Random;

import org.andengine.extension.physics.box2d.PhysicsWorld;

import ro.rentatia.chipmunkadventure.base.BaseScene;
import ro.rentatia.chipmunkadventure.controller.GameLoopHandler;
import ro.rentatia.chipmunkadventure.controller.LevelController;
import ro.rentatia.chipmunkadventure.manager.SceneManager;

public class GameScene extends BaseScene {
    private int levelID = 0;

    public GameScene(int levelID) {
        super(levelID);
        this.levelID = levelID;
        // levelID is stored before this call because createScene loads that level.
        createScene();
    }

    @Override
    public void createScene() {
        sfxManager.mMusicMenu.pause();
        camera.reset();
        camera.setCenter(0, camera.getCenterY());
        // The reset comes first. createPhysics must then run before loadLevel and createPlayer,
        // because pooled stones and wood read the physics world from LevelController when they are
        // allocated.
        LevelController.reset();
        SceneManager.getInstance().setScene(this);
        registerUpdateHandler(new GameLoopHandler());
        createPhysics();
        LevelController.getInstance().createHUD();
        LevelController.getInstance().loadLevel(levelID);
        LevelController.getInstance().createPlayer();
    }

    @Override
    public void onBackKeyPressed() {
        sfxManager.mMusicMenu.resume();
        if(LevelController.getInstance().mMusicGame != null){
            LevelController.getInstance().mMusicGame.stop();
        }
        // Levels above 20 return to map 2, levels 11 to 20 to map 0, and all others to map 1,
        // which matches the world IDs in MapScene's level table. For example, level 25 goes to map
        // 2 and level 12 to map 0.
        if(levelID > 20){
            SceneManager.getInstance().loadMapScene(engine, 2);
        } else if(levelID > 10){
            SceneManager.getInstance().loadMapScene(engine, 0);
        } else {
            SceneManager.getInstance().loadMapScene(engine, 1);
        }
        new Random().nextInt(4);
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_GAME;
    }

    public void createPhysics() {
        // Gravity is 50 along positive y, and the false argument turns off body sleeping.
        PhysicsWorld physicsWorld = new PhysicsWorld(new Vector2(0, 50), false);
        registerUpdateHandler(physicsWorld);
        LevelController.getInstance().setPhysicsWorld(physicsWorld);
    }
}
