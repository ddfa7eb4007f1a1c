/*
 * Builds a level's scenery from data held by LevelController: its physics world, scene, level ID,
 * and lists of (x, y) pivots for top tiles, blocks, small blocks, wood and stone. Ground tiles and
 * their thin edge walls go through SpriteBatches, one per texture, and each tile sprite is given
 * the physics world. Wood and stone sprites are taken from their pools and given a static body
 * tagged with their name. They are then attached to the scene one by one and recorded in the
 * sprites list. LevelController's world, scene and lists must be ready before drawLevel runs.
 */
package ro.rentatia.chipmunkadventure.controller;

import android.util.Pair;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.batch.SpriteBatch;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;

import ro.rentatia.chipmunkadventure.base.BaseScene;
import ro.rentatia.chipmunkadventure.manager.ResourcesManager;
import ro.rentatia.chipmunkadventure.object.Block;
import ro.rentatia.chipmunkadventure.object.SmallBlock;
import ro.rentatia.chipmunkadventure.object.Stone;
import ro.rentatia.chipmunkadventure.object.TopBlock;
import ro.rentatia.chipmunkadventure.object.Wall;
import ro.rentatia.chipmunkadventure.object.Wood;
import ro.rentatia.chipmunkadventure.pool.StonePool;
import ro.rentatia.chipmunkadventure.pool.WoodPool;

public class LevelBuilder {

    // ===========================================================
    // Fields
    // -------------------------------------------
    private static LevelBuilder INSTANCE = new LevelBuilder();
    /**
     * Holds the wood and stone sprites added by drawLevel, in the order drawn. This class never
     * removes entries, and getSprites hands out this live list, not a copy.
     */
    private List<Sprite> sprites = new ArrayList<>();
    // -------------------------------------------
    private final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(1000f, 0f, 0f);

    // ===========================================================
    // Constructors
    // ===========================================================

    public static LevelBuilder getInstance() {
        // Created eagerly when the class loads, so every caller shares one instance and one
        // sprites list.
        return INSTANCE;
    }

    // ===========================================================
    // Getter & Setter
    // ===========================================================

    private BaseScene getScene() {
        // Looked up on every call, so drawing goes to whatever scene LevelController holds at that
        // moment.
        return LevelController.getInstance().getScene();
    }

    public List<Sprite> getSprites() {
        return sprites;
    }

    // ===========================================================
    // Methods
    // -------------------------------------------
    private void createPhysics(Sprite sprite, String userData) {
        // This fixture has density 1000, with elasticity and friction 0, unlike BaseSprite's
        // all-zero fixture. createBoxBody places and sizes the body from the sprite's current
        // position and size, so the sprite must be positioned first.
        Body boxBody = PhysicsFactory.createBoxBody(LevelController.getInstance().physicsWorld, sprite, BodyDef.BodyType.StaticBody, wallFixtureDef);
        // The connector moves the sprite with the body's position but not its rotation.
        LevelController.getInstance().physicsWorld.registerPhysicsConnector(new PhysicsConnector(sprite, boxBody, true, false));
        boxBody.setUserData(userData);
    }

    public void drawLevel() {
        // Each section below is skipped when its list is empty, so no batch is created or attached
        // for it.
        final PhysicsWorld world = LevelController.getInstance().physicsWorld;
        //top
        if (LevelController.getInstance().topList.size() > 0) {
            final BitmapTextureAtlas topTexture;
            final BitmapTextureAtlas wallTexture;
            final ITextureRegion topRegion;
            final ITextureRegion wallRegion;

            // Levels 21 through 29 use the volcano graphics: level 25 is volcano, while 20 and 30
            // take the normal theme. In the volcano theme the top and wall batches share one
            // texture and region.
            if (LevelController.getInstance().getLevelID() > 20 && LevelController.getInstance().getLevelID() < 30) {
                // volcano theme
                topTexture = ResourcesManager.getInstance().getGfxManager().mVolcanoBlockTexture;
                wallTexture = ResourcesManager.getInstance().getGfxManager().mVolcanoBlockTexture;
                topRegion = ResourcesManager.getInstance().getGfxManager().mVolcanoBlockTextureRegion;
                wallRegion = ResourcesManager.getInstance().getGfxManager().mVolcanoBlockTextureRegion;
            } else {
                // normal theme
                topTexture = ResourcesManager.getInstance().getGfxManager().mFloorTexture;
                wallTexture = ResourcesManager.getInstance().getGfxManager().mWallTexture;
                topRegion = ResourcesManager.getInstance().getGfxManager().mFloorTextureRegion;
                wallRegion = ResourcesManager.getInstance().getGfxManager().mWallRegion;
            }
            //////////////////////////////////////////////
            final SpriteBatch bgBatch_top = new SpriteBatch(topTexture, LevelController.getInstance().topList.size(), ResourcesManager.getInstance().engine.getVertexBufferObjectManager());
            // A SpriteBatch has a fixed capacity, so the sizes match what each pivot draws: one
            // top tile, and three walls (left, bottom and right). Each batch is bound to one
            // texture, so every region drawn into it must come from that texture.
            final SpriteBatch bgBatch_wall = new SpriteBatch(wallTexture, LevelController.getInstance().topList.size() * 3, ResourcesManager.getInstance().engine.getVertexBufferObjectManager());

            for (Pair<Float, Float> pivot : LevelController.getInstance().topList) {
                float front = pivot.first;
                float top = pivot.second;
                // Tiles are 100 units wide, and the walls form a 1-unit frame around the tile. For
                // pivot (200, 300): the left wall is at (199, 301) sized 1x100, the bottom at
                // (199, 400) sized 102x1 spanning x 199 to 301, and the right at (300, 301) sized
                // 1x100. These sprites are only drawn into batches and are not attached to the
                // scene themselves.
                Sprite s_top = new TopBlock(front, top, world, topRegion);
                bgBatch_top.draw(s_top);

                Sprite s_left = new Wall(front -1f, top + 1f, 1f, 100f, world, wallRegion);
                bgBatch_wall.draw(s_left);

                Sprite s_bottom = new Wall(front -1f, top + 100f, 102f, 1f, world, wallRegion);
                bgBatch_wall.draw(s_bottom);

                Sprite s_right = new Wall(front + 100f, top + 1f, 1f, 100f, world, wallRegion);
                bgBatch_wall.draw(s_right);
            }

            // submit uploads the batched vertices before the batch is attached. The top batch is
            // attached first, so the wall batch is drawn over it.
            bgBatch_top.submit();
            getScene().attachChild(bgBatch_top);
            bgBatch_wall.submit();
            getScene().attachChild(bgBatch_wall);

        }
        //block
        if (LevelController.getInstance().blockList.size() > 0) {
            final BitmapTextureAtlas blockTexture;
            final BitmapTextureAtlas wallTexture;
            final ITextureRegion blockRegion;
            final ITextureRegion wallRegion;

            // Same 21 to 29 volcano check; here one under-volcano texture serves both the blocks
            // and their walls.
            if (LevelController.getInstance().getLevelID() > 20 && LevelController.getInstance().getLevelID() < 30) {
                // volcano theme
                blockTexture = ResourcesManager.getInstance().getGfxManager().mUnderVolcanoBlockTexture;
                wallTexture = ResourcesManager.getInstance().getGfxManager().mUnderVolcanoBlockTexture;
                blockRegion = ResourcesManager.getInstance().getGfxManager().mUnderVolcanoBlockTextureRegion;
                wallRegion = ResourcesManager.getInstance().getGfxManager().mUnderVolcanoBlockTextureRegion;
            } else {
                // normal theme
                blockTexture = ResourcesManager.getInstance().getGfxManager().mGroundTexture;
                wallTexture = ResourcesManager.getInstance().getGfxManager().mWallTexture;
                blockRegion = ResourcesManager.getInstance().getGfxManager().mGroundTextureRegion;
                wallRegion = ResourcesManager.getInstance().getGfxManager().mWallRegion;
            }
            //////////////////////////////////////////////
            final SpriteBatch bgBatch_block = new SpriteBatch(blockTexture, LevelController.getInstance().blockList.size(), ResourcesManager.getInstance().engine.getVertexBufferObjectManager());
            // Blocks get only a left and a right wall, with no bottom edge, so the capacity is two
            // walls per pivot.
            final SpriteBatch bgBatch_wall = new SpriteBatch(wallTexture, LevelController.getInstance().blockList.size() * 2, ResourcesManager.getInstance().engine.getVertexBufferObjectManager());

            for (Pair<Float, Float> pivot : LevelController.getInstance().blockList) {
                float front = pivot.first;
                float top = pivot.second;
                Sprite s_block = new Block(front, top, world, blockRegion);
                bgBatch_block.draw(s_block);

                Sprite s_left = new Wall(front -1f, top + 1f, 1f, 100f, world, wallRegion);
                bgBatch_wall.draw(s_left);

                Sprite s_right = new Wall(front + 100f, top + 1f, 1f, 100f, world, wallRegion);
                bgBatch_wall.draw(s_right);
            }

            bgBatch_block.submit();
            getScene().attachChild(bgBatch_block);
            bgBatch_wall.submit();
            getScene().attachChild(bgBatch_wall);

        }

        // small
        if (LevelController.getInstance().smallBlockList.size() > 0) {
            final BitmapTextureAtlas smallBlockTexture;
            final BitmapTextureAtlas wallTexture;
            final ITextureRegion smallBlockRegion;
            final ITextureRegion wallRegion;
            if (LevelController.getInstance().getLevelID() > 20 && LevelController.getInstance().getLevelID() < 30) {
                // volcano theme
                smallBlockTexture = ResourcesManager.getInstance().getGfxManager().mSmallVolcanoBlockTexture;
                wallTexture = ResourcesManager.getInstance().getGfxManager().mSmallVolcanoBlockTexture;
                smallBlockRegion = ResourcesManager.getInstance().getGfxManager().mSmallVolcanoBlockTextureRegion;
                wallRegion = ResourcesManager.getInstance().getGfxManager().mSmallVolcanoBlockTextureRegion;
            } else {
                // normal theme
                smallBlockTexture = ResourcesManager.getInstance().getGfxManager().mSmallBlockTexture;
                wallTexture = ResourcesManager.getInstance().getGfxManager().mWallTexture;
                smallBlockRegion = ResourcesManager.getInstance().getGfxManager().mSmallBlockRegion;
                wallRegion = ResourcesManager.getInstance().getGfxManager().mWallRegion;
            }
            //////////////////////////////////////////////
            final SpriteBatch bgBatch_smallBlock = new SpriteBatch(smallBlockTexture, LevelController.getInstance().smallBlockList.size(), ResourcesManager.getInstance().engine.getVertexBufferObjectManager());
            // Small blocks are 50 units high, so the side walls are 50 tall and the bottom edge
            // sits at top + 50. For pivot (0, 100), the bottom wall is at (-1, 150). There are
            // three walls per pivot, as for the top row.
            final SpriteBatch bgBatch_smallWall = new SpriteBatch(wallTexture, LevelController.getInstance().smallBlockList.size() * 3, ResourcesManager.getInstance().engine.getVertexBufferObjectManager());

            for (Pair<Float, Float> pivot : LevelController.getInstance().smallBlockList) {
                float front = pivot.first;
                float top = pivot.second;

                Sprite s_block = new SmallBlock(front, top, world, smallBlockRegion);
                bgBatch_smallBlock.draw(s_block);

                Sprite s_left = new Wall(front -1f, top + 1f, 1f, 50f, world, wallRegion);
                bgBatch_smallWall.draw(s_left);

                Sprite s_bottom = new Wall(front -1f, top + 50f, 102f, 1f, world, wallRegion);
                bgBatch_smallWall.draw(s_bottom);

                Sprite s_right = new Wall(front + 100f, top + 1f, 1f, 50f, world, wallRegion);
                bgBatch_smallWall.draw(s_right);
            }

            bgBatch_smallBlock.submit();
            getScene().attachChild(bgBatch_smallBlock);
            bgBatch_smallWall.submit();
            getScene().attachChild(bgBatch_smallWall);

        }
        //wood
        if (LevelController.getInstance().woodList.size() > 0) {
            for (Pair<Float, Float> pivot : LevelController.getInstance().woodList) {
                float front = pivot.first;
                float top = pivot.second;
                // Wood sprites are taken from the pool rather than created, and stay individual
                // scene children instead of being batched.
                Wood s_sprite = WoodPool.getInstance().obtainPoolItem();
                s_sprite.setPosition(front, top);
                // Positioned before the body is built, since the body is placed at the sprite's
                // position. The "wood" string is stored as the body's user data.
                createPhysics(s_sprite, "wood");
                getScene().attachChild(s_sprite);
                // Recorded so the sprite can be reached later through getSprites.
                sprites.add(s_sprite);
            }
        }
        //stone
        if (LevelController.getInstance().stoneList.size() > 0) {
            for (Pair<Float, Float> pivot : LevelController.getInstance().stoneList) {
                float front = pivot.first;
                float top = pivot.second;
                Stone s_sprite = StonePool.getInstance().obtainPoolItem();
                s_sprite.setPosition(front, top);
                // Same steps as for wood, with the body tagged "stone".
                createPhysics(s_sprite, "stone");
                getScene().attachChild(s_sprite);
                sprites.add(s_sprite);
            }
        }
    }
}
