/*
 * Draws the world picker: the forest button is always shown, and the chipmunkia and volcano
 * buttons appear once stored level progress unlocks them. Each unlock also swaps the background to
 * a later tile of one tiled texture, so the background ends up on the tile of the highest unlocked
 * world. Buttons open map 0, 1 or 2 through SceneManager; these are the same indices ResultScene's
 * menu button uses for levels 11 to 20, up to 10, and above 20.
 */
package ro.rentatia.chipmunkadventure.scene;

import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;

import ro.rentatia.chipmunkadventure.base.BaseScene;
import ro.rentatia.chipmunkadventure.controller.LevelsController;
import ro.rentatia.chipmunkadventure.manager.ResourcesManager;
import ro.rentatia.chipmunkadventure.manager.SceneManager;

public class WorldScene extends BaseScene{

    @Override
    public void createScene() {
        // Later calls replace this background, so with both worlds unlocked tile 2 is what
        // remains.
        setBackground(createBackground(0));
        addForest();
        if(isUnlocked(1)) {
            setBackground(createBackground(1));
            addChipmunkia();
        }
        if(isUnlocked(2)) {
            setBackground(createBackground(2));
            addVolcano();
        }
    }

    /**
     * A new LevelsController is created on every call, and getLevel is queried twice per checked
     * world.
     */
    private boolean isUnlocked(final int worldID) {

        LevelsController controller = new LevelsController(ResourcesManager.getInstance().activity);
        // World 1 opens when level 1 has a stored row marked unlocked.
        if(worldID == 1 && controller.getLevel(1) != null && controller.getLevel(1).isUnlocked()) {
            return true;
        }
        // World 2 needs level 10 finished rather than just unlocked, matching ResultScene
        // unlocking level 21 after level 10; any other worldID gives false.
        if(worldID == 2 && controller.getLevel(10) != null && controller.getLevel(10).isFinished()) {
            return true;
        }
        return false;
    }

    private SpriteBackground createBackground(final int index) {
        final TiledSprite tiledSprite = new TiledSprite(0, 0, gfxManager.mWorldSceneBackRegion, engine.getVertexBufferObjectManager());
        // The index selects which frame of the tiled world texture is shown, one frame per world.
        tiledSprite.setCurrentTileIndex(index);

        return new SpriteBackground(tiledSprite);
    }

    public void addChipmunkia() {
        Sprite chipmunkiaButton = new Sprite(700, 350, 280, 200,
                gfxManager.mChipmunkiaRegion,
                engine.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    sfxManager.mOpenMapSound.play();
                    SceneManager.getInstance().createMapScene(engine,1);
                }
                // Returning false leaves the touch unconsumed, so other areas and the scene
                // listener still see it.
                return false;
            }
        };
        registerTouchArea(chipmunkiaButton);
        // Binds the following move and up events to the area that received the down event; each
        // add method enables it again, which has no further effect.
        setTouchAreaBindingOnActionDownEnabled(true);
        attachChild(chipmunkiaButton);
    }

    public void addVolcano() {
        Sprite volcanoButton = new Sprite(720, 70, 250, 200,
                gfxManager.mVolcanoRegion,
                engine.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    sfxManager.mOpenMapSound.play();
                    SceneManager.getInstance().createMapScene(engine,2);
                }
                return false;
            }
        };
        registerTouchArea(volcanoButton);
        setTouchAreaBindingOnActionDownEnabled(true);
        attachChild(volcanoButton);
    }

    public void addForest() {
        Sprite forestButton = new Sprite(950, 540, 250, 180,
                gfxManager.mForestRegion,
                engine.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    sfxManager.mOpenMapSound.play();
                    SceneManager.getInstance().createMapScene(engine, 0);
                }
                return false;
            }
        };
        registerTouchArea(forestButton);
        setTouchAreaBindingOnActionDownEnabled(true);
        attachChild(forestButton);
    }

    @Override
    public void onBackKeyPressed() {

        // Back returns to the menu scene instead of leaving the app.
        SceneManager.getInstance().createMenuScene(engine);
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return null;
    }
}
