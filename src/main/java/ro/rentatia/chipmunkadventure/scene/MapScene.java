/*
 * Draws the level map for one world. It shows that world's background, a compass and a world name,
 * and a marker for each level whose world ID matches. Level state comes from a LevelsController,
 * which gets any missing level added from the static table. Only unlocked markers respond to
 * touch, and a press loads that level's game scene. Pressing back goes to the world scene.
 */
package ro.rentatia.chipmunkadventure.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

import ro.rentatia.chipmunkadventure.base.BaseScene;
import ro.rentatia.chipmunkadventure.controller.LevelsController;
import ro.rentatia.chipmunkadventure.controller.SoundController;
import ro.rentatia.chipmunkadventure.manager.ResourcesManager;
import ro.rentatia.chipmunkadventure.manager.SceneManager;
import ro.rentatia.chipmunkadventure.object.Level;

public class MapScene extends BaseScene {
    /**
     * Because the table is static, it is filled once per class load and shared by every MapScene.
     * It supplies marker positions and the default entries that createLevels adds to the
     * controller.
     */
    private static final List<Level> levels = new ArrayList<>();
    private final int worldId;

    static {
        //chipmunkia
        levels.add(new Level(1, 695, 590, 1, false, false));
        // Levels 1 to 10 are grouped under the chipmunkia comment, 11 to 15 under training forest
        // and 21 to 29 under volcano. GameScene's back-key ranges follow the same grouping.
        levels.add(new Level(2, 695, 500, 1, false, false));
        levels.add(new Level(3, 720, 420, 1, false, false));
        levels.add(new Level(4, 615, 380, 1, false, false));
        levels.add(new Level(5, 500, 350, 1, false, false));
        levels.add(new Level(6, 370, 385, 1, false, false));
        levels.add(new Level(7, 255, 350, 1, false, false));
        levels.add(new Level(8, 300, 270, 1, false, false));
        levels.add(new Level(9, 435, 250, 1, false, false));
        levels.add(new Level(10, 465, 150, 1, false, false));
        //training forest
        levels.add(new Level(11, 1000, 550, 0,true, false));
        levels.add(new Level(12, 780, 480, 0, false, false));
        levels.add(new Level(13, 550, 200, 0, false, false));
        levels.add(new Level(14, 360, 620, 0, false, false));
        levels.add(new Level(15, 950, 140, 0, false, false));
        //the volcano
        levels.add(new Level(21, 680, 650, 2, false, false));
        levels.add(new Level(22, 860, 560, 2, false, false));
        levels.add(new Level(23, 1000, 440, 2, false, false));
        levels.add(new Level(24, 800, 130, 2, false, false));
        levels.add(new Level(25, 540, 160, 2, false, false));
        levels.add(new Level(26, 430, 300, 2, false, false));
        levels.add(new Level(27, 270, 410, 2, false, false));
        levels.add(new Level(28, 170, 180, 2, false, false));
        levels.add(new Level(29, 50, 50, 2, false, false));
    }

    public MapScene(int worldId) {
        super(worldId);
        this.worldId = worldId;
        // worldId is set before this call because the background, the decorations and the level
        // markers all depend on it.
        createScene();
    }

    @Override
    public void createScene() {
        setBackground(createBackground());
        camera.setCenter(600,camera.getCenterY());
        createLevels(worldId);
        addDecorations();

        // On each press, this prints the touch's scene coordinates to standard output. It returns
        // false, so the listener never consumes the event.
        setOnSceneTouchListener((scene, touchEvent) -> {
            if (touchEvent.isActionDown()) {
                System.out.println(touchEvent.getX() + " - " + touchEvent.getY());
            }
            return false;
        });
    }

    private void addDecorations() {
        // Worlds 0 and 1 put the compass at (75, 75) and (990, 75). Any other world places it at
        // (-1000, -1000), outside the 1200 by 720 background.
        int x = worldId == 0 ? 75 : worldId== 1 ? 990 : -1000;
        int y = worldId == 0 ? 75 : worldId== 1 ? 75 : -1000;
        attachChild(new Sprite(x,y,200,200,gfxManager.mCompassTextureRegion, engine.getVertexBufferObjectManager()));
        // Any world ID other than 0 or 1 gets the volcano name at (60, 650). The other two worlds
        // put their name at (800, 670).
        String text = worldId == 0 ? "TRAINING FOREST" : worldId== 1 ? "CHIPMUNKIA" : "VOLCANO";
        int textX = worldId == 0 ? 800 : worldId== 1 ? 800 : 60;
        int textY = worldId == 0 ? 670 : worldId== 1 ? 670 : 650;
        Text t = new Text(textX, textY, fontsManager.worldsNameFont , text, engine.getVertexBufferObjectManager());
        attachChild(t);
        SoundController.getInstance().addSoundIcon();
    }


    private SpriteBackground createBackground() {
        ITextureRegion mBackgroundRegion;
        // As with the decorations, any world ID other than 0 or 1 falls through to the volcano
        // background.
        if (worldId == 0) {
            mBackgroundRegion = gfxManager.mForestRegion;
        } else if (worldId == 1) {
            mBackgroundRegion = gfxManager.mChipmunkiaRegion;
        } else {
            mBackgroundRegion = gfxManager.mInsideVolcanoRegion;
        }
        Sprite background = new Sprite(0,0,1200,720, mBackgroundRegion, engine.getVertexBufferObjectManager());
        return new SpriteBackground(background);
    }

    private void createLevels(int worldID) {
        // A new controller is built on every map creation, and each level's unlocked and finished
        // state is read through it rather than from the static table.
        LevelsController controller = new LevelsController(ResourcesManager.getInstance().activity);
        for (Level level : levels) {
            // Every table entry is checked, not only those of this world. So levels missing from
            // any world are added to the controller whenever any map is built.
            if (controller.getLevel(level.getLevelID()) == null) {
                controller.addLevel(level);
            }
            if (worldID == level.getWorldID()) {
                // The marker takes the controller's copy of the level for its state but the
                // table's coordinates for its position.
                addLevel(controller.getLevel(level.getLevelID()), level.getX(), level.getY());
            }
        }
    }

    private void addLevel(Level level, int x, int y) {
        // Locked levels get the plain marker. Unlocked levels get the finished marker if finished
        // and the unlocked marker otherwise.
        ITextureRegion mTextureRegion = level.isUnlocked() ? level.isFinished() ? gfxManager.mLevelFinishedRegion: gfxManager.mLevelUnlockedRegion : gfxManager.mLevelRegion;
        Sprite mSprite = new Sprite(x, y, 50, 50, mTextureRegion, engine.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    // Only the press loads the level. Returning false leaves the touch unconsumed.
                    SceneManager.getInstance().loadLevelGameScene(engine, level.getLevelID());
                }
                return false;
            }
        };
        // Only unlocked levels are registered as touch areas, so locked markers are drawn but
        // ignore touches. Binding on action down keeps later events of a touch going to the area
        // that received the press.
        if(level.isUnlocked()){
            registerTouchArea(mSprite);
            setTouchAreaBindingOnActionDownEnabled(true);
        }
        attachChild(mSprite);
    }

    @Override
    public void onBackKeyPressed() {
        // Pressing back loads the world scene through SceneManager.
        SceneManager.getInstance().loadWorldScene(engine);
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return null;
    }
}
