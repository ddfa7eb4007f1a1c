/*
 * Keeps one shared registry of the game's scenes and switches the engine between them. Apart from
 * loadSplashScene, each create or load method registers a short TimerHandler on the engine it is
 * given. When the timer fires, the handler unregisters itself and builds a fresh scene. Except in
 * loadLevelGameScene, it then hands that scene to setScene, which swaps the engine's scene and
 * records currentScene and currentSceneType. Callers can also switch by SceneType, which reuses
 * the scene most recently built for that type.
 */
package ro.rentatia.chipmunkadventure.manager;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

import ro.rentatia.chipmunkadventure.base.BaseScene;
import ro.rentatia.chipmunkadventure.scene.GameScene;
import ro.rentatia.chipmunkadventure.scene.InstructionsScene;
import ro.rentatia.chipmunkadventure.scene.MapScene;
import ro.rentatia.chipmunkadventure.scene.MenuScene;
import ro.rentatia.chipmunkadventure.scene.SplashScene;
import ro.rentatia.chipmunkadventure.scene.WorldScene;

public class SceneManager {

    /**
     * Built when the class is first loaded, so the final engine field below is read from
     * ResourcesManager only once, at that moment; ResourcesManager's engine must already be
     * assigned before the first getInstance call.
     */
    private static final SceneManager INSTANCE = new SceneManager();
    /**
     * Starts as SCENE_SPLASH and is only reassigned by setScene(BaseScene), which copies it from
     * the scene passed in.
     */
    private SceneType currentSceneType = SceneType.SCENE_SPLASH;
    //---------------------------------------------
    // SCENES
    //---------------------------------------------
    private BaseScene splashScene;
    /**
     * Each scene field stays null until its create or load method has run, and holds only the most
     * recent instance; setScene(SceneType) reads these fields.
     */
    private BaseScene menuScene;
    private BaseScene worldScene;
    private BaseScene mapScene;
    private BaseScene instructionsScene;
    private BaseScene gameScene;

    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
    private final Engine engine = ResourcesManager.getInstance().engine;
    private BaseScene currentScene;

    public static SceneManager getInstance() {
        return INSTANCE;
    }

    public SceneType getCurrentSceneType() {
        return currentSceneType;
    }

    public BaseScene getCurrentScene() {
        return currentScene;
    }

    /**
     * There is no constant for the world or map scenes, so those cannot be reached through
     * setScene(SceneType).
     */
    public enum SceneType {
        SCENE_SPLASH,
        SCENE_MENU,
        SCENE_GAME,
        SCENE_INSTRUCTIONS
    }

    /**
     * The scene must be non-null because its own getSceneType supplies the recorded type; the
     * engine's scene is swapped before the bookkeeping fields change.
     */
    public void setScene(BaseScene scene) {
        engine.setScene(scene);
        currentScene = scene;
        currentSceneType = scene.getSceneType();
    }

    /**
     * Looks up the stored instance for the type, so the matching create or load method must have
     * run first or a null field is passed on.
     */
    public void setScene(SceneType sceneType) {
        switch (sceneType) {
            case SCENE_MENU:
                setScene(menuScene);
                break;
            case SCENE_INSTRUCTIONS:
                setScene(instructionsScene);
                break;
            case SCENE_GAME:
                setScene(gameScene);
                break;
            case SCENE_SPLASH:
                setScene(splashScene);
                break;
            default:
                break;
        }
    }

    /**
     * Resources are loaded before the scene is built; the scene is only recorded as current, not
     * passed to engine.setScene, and currentSceneType is left as it was.
     */
    public void loadSplashScene() {
        ResourcesManager.getInstance().loadResources();

        splashScene = new SplashScene();
        currentScene = splashScene;
    }

    /**
     * Deferred by a 0.1 second timer so the scene is built on the update thread; like every
     * transition timer here, the handler unregisters itself once it has fired.
     */
    public void createMenuScene(final Engine engine) {
        // The timer is registered on the engine parameter, while setScene works through the
        // manager's own engine field.
        engine.registerUpdateHandler(new TimerHandler(0.1f, timerHandler -> {
            engine.unregisterUpdateHandler(timerHandler);
            menuScene = new MenuScene();
            currentScene = menuScene;
            setScene(menuScene);
        }));
    }

    public void createWorldScene(final Engine engine) {
        engine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                engine.unregisterUpdateHandler(pTimerHandler);
                worldScene = new WorldScene();
                currentScene = worldScene;
                setScene(worldScene);
            }
        }));
    }

    /**
     * Does the same as createWorldScene: it builds a new WorldScene after 0.1 seconds rather than
     * reusing the stored one.
     */
    public void loadWorldScene(final Engine engine) {
        engine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                engine.unregisterUpdateHandler(pTimerHandler);
                worldScene = new WorldScene();
                currentScene = worldScene;
                setScene(worldScene);
            }
        }));
    }


    public void createMapScene(final Engine engine, final int worldId) {
        // Uses a 0.5 second delay where the other transitions use 0.1; worldId is final so the
        // anonymous callback can capture it.
        engine.registerUpdateHandler(new TimerHandler(.5f, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                engine.unregisterUpdateHandler(pTimerHandler);
                mapScene = new MapScene(worldId);
                currentScene = mapScene;
                setScene(mapScene);
            }
        }));
    }

    public void loadMapScene(final Engine engine, final int worldId) {
        // Resumes the looping menu music if it is not playing; loadGameAudio must have run first
        // so mMusicMenu is set.
        if(!ResourcesManager.getInstance().getSfxManager().mMusicMenu.isPlaying()) {
            ResourcesManager.getInstance().getSfxManager().mMusicMenu.resume();
        }
        engine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                engine.unregisterUpdateHandler(pTimerHandler);
                mapScene = new MapScene(worldId);
                currentScene = mapScene;
                setScene(mapScene);
            }
        }));
    }

    /**
     * Builds the GameScene, which makes itself the engine's scene as it is created.
     */
    public void loadLevelGameScene(final Engine engine,
                                         final int levelId) {
        engine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                engine.unregisterUpdateHandler(pTimerHandler);
                // Only currentScene is assigned here; setScene is not called, so currentSceneType
                // is not updated by this method.
                gameScene = new GameScene(levelId);
                currentScene = gameScene;
            }
        }));
    }

    public void createInstructionsScene(final Engine engine) {
        engine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                engine.unregisterUpdateHandler(pTimerHandler);
                instructionsScene  = new InstructionsScene();
                setScene(instructionsScene);
                currentScene = instructionsScene;
            }
        }));
    }
}
