/*
 * Builds the main menu. It has a dithered background, a title that slides down, and a row of floor
 * blocks drawn in one sprite batch. An animated player runs across the screen in a loop. A child
 * AndEngine menu holds three scaled buttons, and this class handles their clicks: play opens the
 * world scene, instructions opens the instructions scene, and exit ends the process. Creating the
 * scene also starts the menu music and adds the sound icon.
 */
package ro.rentatia.chipmunkadventure.scene;

import com.badlogic.gdx.math.Vector2;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.batch.SpriteBatch;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.util.GLState;

import ro.rentatia.chipmunkadventure.base.BaseScene;
import ro.rentatia.chipmunkadventure.controller.SoundController;
import ro.rentatia.chipmunkadventure.manager.ResourcesManager;
import ro.rentatia.chipmunkadventure.manager.SceneManager;
import ro.rentatia.chipmunkadventure.object.TopBlock;

public class MenuScene extends BaseScene implements org.andengine.entity.scene.menu.MenuScene.IOnMenuItemClickListener {

    private org.andengine.entity.scene.menu.MenuScene menuChildScene;
    /**
     * These IDs are given to the menu items in createMenuChildScene and matched in
     * onMenuItemClicked, so each value must stay unique.
     */
    private final int MENU_PLAY = 0;
    private final int MENU_INSTRUCTIONS = 1;
    private final int MENU_EXIT = 2;


    @Override
    public void createScene() {
        setBackground(createBackground());
        Sprite titleSprite = new Sprite(0, -220, gfxManager.mTitleTextureRegion, ResourcesManager.getInstance().engine.getVertexBufferObjectManager());
        titleSprite.setX(camera.getCenterX() - titleSprite.getWidth() / 2);
        // Once the modifier runs, it moves the title from y -100 to 90 over 2 seconds, so the -220
        // set at construction is not where the slide starts.
        titleSprite.registerEntityModifier(new MoveYModifier(2, -100, 90));
        attachChild(titleSprite);
        // The batch capacity of 12 must be at least the number of blocks drawn in the loop below.
        SpriteBatch floor = new SpriteBatch(gfxManager.mFloorTexture, 12, ResourcesManager.getInstance().engine.getVertexBufferObjectManager());
        PhysicsWorld physicsWorld = new PhysicsWorld(new Vector2(0, 50), false);
        for (int i = 0; i < 12; i++) {
            // Blocks 100 apart start at x 0, 100 and so on up to 1100, so the row spans 0 to 1200
            // at y 650.
            floor.draw(new TopBlock(100 * i, 650, physicsWorld, gfxManager.mFloorTextureRegion));
        }
        // submit sends the drawn blocks to the batch's buffer, so the row only renders after this
        // call.
        floor.submit();
        attachChild(floor);
        // At x -70 with a width of 70, the player starts just left of the visible area.
        AnimatedSprite mPlayerSprite = new AnimatedSprite(-70,580,70,70, gfxManager.mPlayerTextureRegion,  ResourcesManager.getInstance().engine.getVertexBufferObjectManager());
        mPlayerSprite.registerEntityModifier(horizontalModifier());
        if (!mPlayerSprite.isAnimationRunning()) {
            // Frames 0 to 3 are shown for 100 ms each and repeat.
            mPlayerSprite.animate(new long[]{100,100,100,100}, 0,3, true);
        }
        attachChild(mPlayerSprite);
        createMenuChildScene();
        sfxManager.mMusicMenu.play();
        SoundController.getInstance().addSoundIcon();
    }

    /**
     * Each 9 second pass moves the sprite 1270 pixels, from -70 to 1200, which is about 141 pixels
     * a second. The loop then restarts at -70.
     */
    private LoopEntityModifier horizontalModifier() {
        return new LoopEntityModifier(new MoveXModifier(9, -70, 1200));
    }

    private SpriteBackground createBackground() {
        Sprite background = new Sprite(0,0, gfxManager.mBackgroundTextureRegion, engine.getVertexBufferObjectManager()) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        };
        return new SpriteBackground(background);
    }


    @Override
    public void onBackKeyPressed() {
        // Pressing back on the menu ends the whole process.
        System.exit(0);
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_MENU;
    }



    @Override
    public boolean onMenuItemClicked(final org.andengine.entity.scene.menu.MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY) {
        // Returning true marks a known item's click as handled, and any other ID returns false.
        switch (pMenuItem.getID()) {
            case MENU_PLAY:
                sfxManager.mButtonsSound.play();
                SceneManager.getInstance().createWorldScene(engine);
                return true;
            case MENU_INSTRUCTIONS:
                sfxManager.mButtonsSound.play();
                SceneManager.getInstance().createInstructionsScene(engine);
                return true;
            case MENU_EXIT:
                System.exit(0);
                return true;
            default:
                return false;
        }
    }


    private void createMenuChildScene() {
        // The menu child scene uses the same camera so its items sit over the main scene.
        menuChildScene = new org.andengine.entity.scene.menu.MenuScene(camera);
        // The decorator draws an item at scale 1.2 while it is selected and at 1 otherwise.
        final IMenuItem playMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_PLAY, gfxManager.mPlayButtonTextureRegion, this.engine.getVertexBufferObjectManager()), 1.2f, 1);
        final IMenuItem instructionsMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_INSTRUCTIONS, gfxManager.mInstrButtonTextureRegion, ResourcesManager.getInstance().engine.getVertexBufferObjectManager()), 1.2f, 1);
        final IMenuItem exitMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_EXIT, gfxManager.mExitButtonTextureRegion, ResourcesManager.getInstance().engine.getVertexBufferObjectManager()), 1.2f, 1);
        // Sizes are enlarged by 1.2 before the items are added and laid out, so the layout uses
        // the larger sizes.
        playMenuItem.setWidth(playMenuItem.getWidth() * 1.2f);
        playMenuItem.setHeight(playMenuItem.getHeight() * 1.2f);
        exitMenuItem.setWidth(exitMenuItem.getWidth() * 1.2f);
        exitMenuItem.setHeight(exitMenuItem.getHeight() * 1.2f);
        instructionsMenuItem.setWidth(instructionsMenuItem.getWidth() * 1.2f);
        instructionsMenuItem.setHeight(instructionsMenuItem.getHeight() * 1.2f);
        menuChildScene.addMenuItem(playMenuItem);
        menuChildScene.addMenuItem(instructionsMenuItem);
        menuChildScene.addMenuItem(exitMenuItem);
        // buildAnimations places the items, so the offsets below must come after it or they would
        // be overwritten.
        menuChildScene.buildAnimations();
        // With the child's background off, the main menu's background and animations stay visible
        // behind the buttons.
        menuChildScene.setBackgroundEnabled(false);
        // The offsets of 30, 50 and 70 shift the whole stack down and also widen each gap between
        // buttons by 20.
        playMenuItem.setPosition(playMenuItem.getX(), playMenuItem.getY() + 30);
        instructionsMenuItem.setPosition(instructionsMenuItem.getX(), instructionsMenuItem.getY() + 50);
        exitMenuItem.setPosition(exitMenuItem.getX(), exitMenuItem.getY() + 70);
        menuChildScene.setOnMenuItemClickListener(this);
        setChildScene(menuChildScene);
    }


}
