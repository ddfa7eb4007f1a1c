/*
 * Shows an instructions and credits screen. It has a background, a heading sprite, three lines of
 * control tips and a credits block, each placed at a fixed y and centred horizontally on the
 * camera. Each credit row is made of two texts in different fonts placed side by side, and the
 * pair is centred as one unit. Pressing back returns to the menu through SceneManager.
 */
package ro.rentatia.chipmunkadventure.scene;

import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

import ro.rentatia.chipmunkadventure.base.BaseScene;
import ro.rentatia.chipmunkadventure.manager.ResourcesManager;
import ro.rentatia.chipmunkadventure.manager.SceneManager;

public class InstructionsScene extends BaseScene {

    @Override
    public void createScene() {
        // The background is drawn at a fixed 2300 by 1200 size instead of its texture's own size.
        Sprite backgroundSprite = new Sprite(0, 0, 2300, 1200, gfxManager.mBackgroundInstrTextureRegion, engine.getVertexBufferObjectManager() );
        setBackground(new SpriteBackground(backgroundSprite));

        Sprite instructionsSprite = new Sprite(0,50,gfxManager.mInstrButtonTextureRegion, engine.getVertexBufferObjectManager());
        // Centring needs the sprite's width, so the sprite is created at x 0 and moved afterwards.
        // A 400 wide sprite with a camera centre of 600 ends up at x 400.
        instructionsSprite.setX(camera.getCenterX() - instructionsSprite.getWidth()/2);
        attachChild(instructionsSprite);

        // Each Text is built with its whole string, so its width is known at once and the same
        // create-then-centre pattern works.
        Text controlsText = new Text(0, 150, fontsManager.font , "The control is simple, just touch the screen to make the character to jump." , ResourcesManager.getInstance().engine.getVertexBufferObjectManager());
        controlsText.setX(camera.getCenterX() - controlsText.getWidth()/2);
        attachChild(controlsText);

        Text doubleJumpText = new Text(0, 200, fontsManager.font , "You can do also double jump by touching screen twice." , ResourcesManager.getInstance().engine.getVertexBufferObjectManager());
        doubleJumpText.setX(camera.getCenterX() - doubleJumpText.getWidth()/2);
        attachChild(doubleJumpText);

        Text tipsText = new Text(0, 250, fontsManager.font , "Tips: You can have longer jumps by waiting a little before second touch!" , ResourcesManager.getInstance().engine.getVertexBufferObjectManager());
        tipsText.setX(camera.getCenterX() - tipsText.getWidth()/2);
        attachChild(tipsText);

        Sprite credits = new Sprite(0,400,gfxManager.mCreditsTextureRegion,engine.getVertexBufferObjectManager());
        credits.setX(camera.getCenterX() - credits.getWidth()/2);
        attachChild(credits);


        // The label and its value share the same y so they read as one line. Both are attached at
        // x 0 and positioned below, once both widths are known.
        Text createdByTitle = new Text(0, 500, fontsManager.creditsFont , "Created by: " , ResourcesManager.getInstance().engine.getVertexBufferObjectManager());
        attachChild(createdByTitle);

        Text createdByTitle2 = new Text(0, 500, fontsManager.font , " Acorn Pixel Works" , ResourcesManager.getInstance().engine.getVertexBufferObjectManager());
        attachChild(createdByTitle2);

        // The label moves left by half of both widths so the whole row is centred. With widths 200
        // and 300 and a centre of 600, the label starts at 350 and the value at 550, so the row
        // ends at 850.
        createdByTitle.setX(camera.getCenterX() - createdByTitle.getWidth()/2 - createdByTitle2.getWidth()/2);
        // The value must be placed after the label has moved, because it reads the label's new x.
        createdByTitle2.setX(createdByTitle.getX() + createdByTitle.getWidth());

        Text graphicsTitle = new Text(0, 550, fontsManager.creditsFont , "Graphics: " , ResourcesManager.getInstance().engine.getVertexBufferObjectManager());
        attachChild(graphicsTitle);

        Text graphicsTitle2 = new Text(0, 550, fontsManager.font , " Acorn Pixel Works" , ResourcesManager.getInstance().engine.getVertexBufferObjectManager());
        attachChild(graphicsTitle2);

        // This uses the same two-part centring as the row above, with the graphics label and its
        // value.
        graphicsTitle.setX(camera.getCenterX() - graphicsTitle.getWidth()/2 - graphicsTitle2.getWidth()/2);
        graphicsTitle2.setX(graphicsTitle.getX() + graphicsTitle.getWidth());

        Text musicTitle = new Text(0, 600, fontsManager.creditsFont , "Music and sounds: " , ResourcesManager.getInstance().engine.getVertexBufferObjectManager());
        attachChild(musicTitle);

        Text musicTitle2 = new Text(0, 600, fontsManager.font , " http://www.freesfx.co.uk" , ResourcesManager.getInstance().engine.getVertexBufferObjectManager());
        attachChild(musicTitle2);

        // This uses the same two-part centring for the music credit row.
        musicTitle.setX(camera.getCenterX() - musicTitle.getWidth()/2 - musicTitle2.getWidth()/2);
        musicTitle2.setX(musicTitle.getX() + musicTitle.getWidth());

    }

    @Override
    public void onBackKeyPressed() {
        // Pressing back asks SceneManager to create the menu scene with the shared engine.
        SceneManager.getInstance().createMenuScene(ResourcesManager.getInstance().engine);
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_INSTRUCTIONS;
    }

}
