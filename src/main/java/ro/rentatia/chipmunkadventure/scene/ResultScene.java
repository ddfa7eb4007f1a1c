/*
 * Builds the overlay shown when a level ends: it picks FAILED or SUCCESS from the player's death
 * state, plays the matching sound, and on success saves progress through a LevelsController. The
 * constructor stores the level number before it calls createScene. createScene sets the failed
 * flag before addButtons runs, because the button layout and whether a next button exists both
 * depend on that flag. Buttons are registered touch areas that leave through SceneManager to a map
 * scene, the same level or the following one. The background is disabled so whatever lies beneath
 * shows through.
 */
package ro.rentatia.chipmunkadventure.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

import ro.rentatia.chipmunkadventure.GameActivity;
import ro.rentatia.chipmunkadventure.controller.LevelController;
import ro.rentatia.chipmunkadventure.controller.LevelsController;
import ro.rentatia.chipmunkadventure.manager.ResourcesManager;
import ro.rentatia.chipmunkadventure.manager.SceneManager;
import ro.rentatia.chipmunkadventure.object.Level;

public class ResultScene extends CameraScene implements IOnSceneTouchListener {

    private GameActivity activity;
    /**
     * Set only in createScene when the player died, and read by addButtons, so it must be settled
     * before the buttons are built.
     */
    private boolean failed = false;
    /**
     * Drives all navigation below: 10, 15 and 29 are special cases, and the ranges above 10 and
     * above 20 choose which map the menu button opens.
     */
    private int levelID = 1;

    public ResultScene(Camera camera, int levelID) {
        super(camera);
        this.levelID = levelID;
        activity = ResourcesManager.getInstance().activity;
        setBackgroundEnabled(false);

        createScene();
    }

    public void createScene() {

        // Add advertisement
        SceneManager.getInstance().getCurrentScene().showInterstitial();

        final float cameraWidth = getCamera().getWidth();
        String message;

        //create background
        Sprite sprite = new Sprite(0, 100, 500, 550,
                ResourcesManager.getInstance().getGfxManager().mTreeTextureRegion,
                ResourcesManager.getInstance().engine.getVertexBufferObjectManager());
        // Centres the tree horizontally; with a 500 wide sprite on the 1200 wide camera x becomes
        // 350.
        sprite.setX((cameraWidth / 2) - sprite.getWidth() / 2);
        attachChild(sprite);

        //create message
        if (LevelController.getInstance().player.isDied()) {
            message = "FAILED";
            ResourcesManager.getInstance().getSfxManager().mFailSound.play();
            failed = true;
        } else {
            message = "SUCCESS";
            // Level 10 gets an extra banner because its success unlocks level 21 through
            // updateDatabase and the next button.
            if(levelID == 10) {
                //create message
                Text newWorld = new Text(100, 400,
                        ResourcesManager.getInstance().getFontsManager().newWorldNameFont,
                        "NEW MAP UNLOCKED",
                        activity.getVertexBufferObjectManager());
                newWorld.setX((cameraWidth / 2) - newWorld.getWidth() / 2);
                attachChild(newWorld);
            }
            ResourcesManager.getInstance().getSfxManager().mSuccessSound.play();
            // Progress is written only on success; a failed run leaves the stored levels
            // untouched.
            updateDatabase();
        }
        addButtons();

        Text messageText = new Text(100, 225,
                ResourcesManager.getInstance().getFontsManager().menuFont,
                message,
                activity.getVertexBufferObjectManager());
        // Centred with the same formula as the tree, using the text's own measured width so any
        // message length stays centred.
        messageText.setX((cameraWidth / 2) - messageText.getWidth() / 2);
        attachChild(messageText);

        // The listener returns false, so scene-wide touches are never consumed and only the
        // registered button areas react.
        setOnSceneTouchListener(this);
    }

    private void addButtons() {
        final float cameraWidth = getCamera().getWidth();

        // menu button: -----------------
        Sprite menuButton = new Sprite(300, 490, 70, 70,
                ResourcesManager.getInstance().getGfxManager().mMenuButtonTextureRegion,
                ResourcesManager.getInstance().engine.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    // Resumes only when the menu track is not already playing, so a running track
                    // is left alone.
                    if(!ResourcesManager.getInstance().getSfxManager().mMusicMenu.isPlaying()) {
                        ResourcesManager.getInstance().getSfxManager().mMusicMenu.resume();
                    }

                    // Chooses the map from the level range: level 25 opens map 2, level 15 opens
                    // map 0, and level 7 (anything up to 10) opens map 1.
                    if(levelID > 20) {
                        SceneManager.getInstance().loadMapScene(ResourcesManager.getInstance().engine, 2);
                    } else if(levelID > 10) {
                        SceneManager.getInstance().loadMapScene(ResourcesManager.getInstance().engine, 0);
                    } else {
                        SceneManager.getInstance().loadMapScene(ResourcesManager.getInstance().engine, 1);
                    }
                }
                return true;
            }
        };
        // For the 70 wide button x works out to W/3 - 70 + 100, that is a third of the camera
        // width plus 30.
        menuButton.setX((getCamera().getWidth() / 3) - menuButton.getWidth() + 100);
        registerTouchArea(menuButton);
        attachChild(menuButton);

        // reload button: ---------------------
        Sprite reloadButton = new Sprite(300, 490, 70, 70,
                ResourcesManager.getInstance().getGfxManager().mReloadButtonTextureRegion,
                ResourcesManager.getInstance().engine.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    SceneManager.getInstance().loadLevelGameScene(ResourcesManager.getInstance().engine, levelID);
                }
                return true;
            }
        };
        // A failed result has no next button, so reload takes the right-hand slot the next button
        // would use; on success it is centred between menu and next.
        if(failed) {
            reloadButton.setX((getCamera().getWidth() * 2 / 3) - 100);
        } else {
            reloadButton.setX((cameraWidth / 2) - reloadButton.getWidth() / 2);
        }
        registerTouchArea(reloadButton);
        attachChild(reloadButton);

        // next button: -----------------
        if(!failed && levelID != 29) {
            Sprite nextButton = new Sprite(300, 490, 70, 70,
                    ResourcesManager.getInstance().getGfxManager().mNextButtonTextureRegion,
                    ResourcesManager.getInstance().engine.getVertexBufferObjectManager()) {
                @Override
                public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

                    if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                        // Level 15 wraps to 1; any other level steps forward by one, so 7 gives 8.
                        final int nextLevelID = (levelID == 15) ? 1 : levelID + 1;

                        // Level 10 jumps to 21 instead of its computed 11, matching the level
                        // updateDatabase unlocks.
                        int levelToLoad = (levelID==10)? 21 : nextLevelID;
                        SceneManager.getInstance().loadLevelGameScene(ResourcesManager.getInstance().engine, levelToLoad);

                    }
                    return true;
                }
            };
            nextButton.setX((getCamera().getWidth() * 2 / 3) - 100);
            registerTouchArea(nextButton);
            attachChild(nextButton);
        }
    }

    private void updateDatabase() {
        synchronized (this) {
            LevelsController controller = new LevelsController(ResourcesManager.getInstance().activity);
            // The level just won is written with both flags true.
            controller.updateLevel(new Level(levelID, true, true));

            //set next level to unlocked: 15 goes to 1 and 10 to 21, as the next button does
            final int nextLevelID =  (levelID==15) ? 1 : (levelID==10) ? 21 : levelID +1;
            final Level nextLevel = controller.getLevel(nextLevelID);
            // A level with no stored row counts as not finished, and an existing finished flag is
            // carried over so replaying an earlier level never resets it.
            final boolean finished = (nextLevel != null) && nextLevel.isFinished();

            controller.updateLevel(new Level(nextLevelID, true, finished));
        }
    }

    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        return false;
    }

}
