/*
 * Loads every bitmap the game draws, including menu art, world backgrounds, floor blocks, buttons,
 * level markers, the player frames and the world map, when ResourcesManager.loadResources calls
 * loadGameGraphics. Each image gets its own BitmapTextureAtlas sized to that image and is placed
 * at (0,0), and the atlas is uploaded with load() right after its region is created. The engine
 * and activity are read from the ResourcesManager singleton, so prepareManager must have run
 * first. Other code reads the public region fields directly, and they remain null until loading
 * finishes.
 */
package ro.rentatia.chipmunkadventure.manager;

import org.andengine.engine.Engine;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

import ro.rentatia.chipmunkadventure.GameActivity;

public class GfxManager {
	// GFX
	public BitmapTextureAtlas mVolcanoBlockTexture;
	public BitmapTextureAtlas mUnderVolcanoBlockTexture;
	public BitmapTextureAtlas mSmallVolcanoBlockTexture;
	public BitmapTextureAtlas mFloorTexture;
	public BitmapTextureAtlas mGroundTexture;
	public BitmapTextureAtlas mSmallBlockTexture;
	public BitmapTextureAtlas mWallTexture;

	/* The texture region containing the text for the title of the game. */
	public ITextureRegion mTitleTextureRegion;

	/* The texture region of the credits button. */
	public ITextureRegion mCreditsTextureRegion;

	/* The texture region containing the compass. */
	public ITextureRegion mCompassTextureRegion;

	/**
	 * Loaded from gfx/adventure.png into a 359x61 atlas in the main menu block.
	 */
	public ITextureRegion mAdventureTextureRegion;

	/*
	 * The tiled texture region containing the icon that toggles the sound
	 * on/off.
	 */
	public ITiledTextureRegion mSoundTextureRegion;

	/* The texture region of the background image. */
	public ITextureRegion mBackgroundTextureRegion;

	/*
	 * The texture region of the background image displayed in the instruction
	 * scene.
	 */
	public ITextureRegion mBackgroundInstrTextureRegion;

	/* The texture region containing the chipmunkia background image. */
	public ITextureRegion mChipmunkiaRegion;

	/* The texture regions containing the background images of the worlds. */
	public ITextureRegion mCaveRegion;
	/**
	 * The forest and inside-volcano backgrounds both use 1200x661 atlases, while the cave uses
	 * 1200x720.
	 */
	public ITextureRegion mForestRegion;
	public ITextureRegion mInsideVolcanoRegion;
	public ITextureRegion mVolcanoRegion;

	/* The texture region containing the finish sign. */
	public ITextureRegion mFinishSignRegion;

	/*
	 * The textures that will hold the different elements that will form the
	 * floor of the volcano.
	 */
	public ITextureRegion mVolcanoBlockTextureRegion;
	public ITextureRegion mUnderVolcanoBlockTextureRegion;
	public ITextureRegion mSmallVolcanoBlockTextureRegion;

	/* The texture that will hold the floor. */
	public ITextureRegion mFloorTextureRegion;

	/* The texture that will hold the ground. */
	public ITextureRegion mGroundTextureRegion;

	/* The texture that will hold the small blocks. */
	public ITextureRegion mSmallBlockRegion;

	/* A tiny 2x2 texture loaded from point.png. */
	public ITextureRegion mWallRegion;

	/* The texture region containing the stones in the volcano world. */
	public ITextureRegion mStoneRegion;

	/* The texture region containing a tree. */
	public ITextureRegion mTreeTextureRegion;

	/* The texture region containing the log. */
	public ITextureRegion mWoodRegion;

	/* The tiled texture region containing the world map. */
	public ITiledTextureRegion mWorldSceneBackRegion;

	/* The texture region containing the hidden map image. */
	public ITextureRegion mHiddenMapTextureRegion;

	/* The texture region containing the exit button. */
	public ITextureRegion mExitButtonTextureRegion;

	/* The texture region of the instructions button. */
	public ITextureRegion mInstrButtonTextureRegion;

	/* The texture regions of the level markers: default, finished and unlocked. */
	public ITextureRegion mLevelRegion;
	/**
	 * The finished marker comes from Bullet-blue.png and the unlocked marker from
	 * Bullet-ambar.png, each in a 100x100 atlas like the default red one.
	 */
	public ITextureRegion mLevelFinishedRegion;
	public ITextureRegion mLevelUnlockedRegion;

	/* The texture regions of the different buttons. */
	public ITextureRegion mMenuButtonTextureRegion;
	/**
	 * The menu, next and reload buttons use 225x225 atlases, the same size as the finish sign. The
	 * play button uses 164x62.
	 */
	public ITextureRegion mNextButtonTextureRegion;
	public ITextureRegion mPlayButtonTextureRegion;
	public ITextureRegion mReloadButtonTextureRegion;

	/* The tiled texture region that will hold the player sprite. */
	public ITiledTextureRegion mPlayerTextureRegion;

	/* The texture region loaded from chipmunk.png. */
	public ITextureRegion mChipmunkTextureRegion;

	/**
	 * Package-private, so it can be called only from this package, as
	 * ResourcesManager.loadResources does. It looks up the engine and activity once and passes
	 * them to the loaders.
	 */
	void loadGameGraphics() {
		Engine engine = ResourcesManager.getInstance().engine;
		GameActivity activity = ResourcesManager.getInstance().activity;

		this.loadTextureRegions(engine, activity);
		this.loadTiledTextureRegions(engine, activity);
	}

	/**
	 * Every block follows the same three steps: create an atlas at least as large as the image,
	 * create the region at offset (0,0) so the image source is in the atlas, then load() to upload
	 * it. The local atlas variable can be reassigned because each region keeps a reference to its
	 * own atlas. Replacing an asset with a larger image requires enlarging that atlas to match.
	 */
	private void loadTextureRegions(Engine engine, GameActivity activity) {
		BitmapTextureAtlas mBitmapTextureAtlas;

		// Main menu
		mBitmapTextureAtlas = new BitmapTextureAtlas(engine.getTextureManager(), 359, 61, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mAdventureTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, activity, "gfx/adventure.png", 0, 0);
		mBitmapTextureAtlas.load();

		// The main background and the instructions background share the 1200x720 size, while
		// chipmunkia.jpg needs 1200x750.
		mBitmapTextureAtlas = new BitmapTextureAtlas(engine.getTextureManager(), 1200, 720, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, activity, "gfx/background.jpg", 0, 0);
		mBitmapTextureAtlas.load();

		mBitmapTextureAtlas = new BitmapTextureAtlas(engine.getTextureManager(), 1200, 720, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBackgroundInstrTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, activity, "gfx/background_instr.jpg", 0, 0);
		mBitmapTextureAtlas.load();

		mBitmapTextureAtlas = new BitmapTextureAtlas(engine.getTextureManager(), 1200, 750, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mChipmunkiaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, activity, "gfx/chipmunkia.jpg", 0, 0);
		mBitmapTextureAtlas.load();

		// Resources for the volcano world of the game.
		mBitmapTextureAtlas = new BitmapTextureAtlas(engine.getTextureManager(), 520, 390, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// volcano.png fits in a 520x390 atlas, much smaller than the full-width backgrounds, and
		// it is stored in the volcano subfolder with the other volcano-world assets.
		mVolcanoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, activity, "gfx/volcano/volcano.png", 0, 0);
		mBitmapTextureAtlas.load();

		mBitmapTextureAtlas = new BitmapTextureAtlas(engine.getTextureManager(), 1200, 661, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mInsideVolcanoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, activity, "gfx/volcano/insideVolcano.jpg", 0, 0);
		mBitmapTextureAtlas.load();

		mBitmapTextureAtlas = new BitmapTextureAtlas(engine.getTextureManager(), 1200, 720, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mCaveRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, activity, "gfx/volcano/cave.jpg", 0, 0);
		mBitmapTextureAtlas.load();

		// The volcano block and under-block atlases are 256x256 and the small block atlas is
		// 256x128, so a small block image can be half the height of a full one at the same width.
		mVolcanoBlockTexture = new BitmapTextureAtlas(engine.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mVolcanoBlockTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mVolcanoBlockTexture, activity, "gfx/volcano/volcano_block.jpg", 0, 0);
		mVolcanoBlockTexture.load();

		mUnderVolcanoBlockTexture = new BitmapTextureAtlas(engine.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mUnderVolcanoBlockTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mUnderVolcanoBlockTexture, activity, "gfx/volcano/under_volcano_block.jpg", 0, 0);
		mUnderVolcanoBlockTexture.load();

		mSmallVolcanoBlockTexture = new BitmapTextureAtlas(engine.getTextureManager(), 256, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mSmallVolcanoBlockTextureRegion = BitmapTextureAtlasTextureRegionFactory.
				createFromAsset(mSmallVolcanoBlockTexture, activity, "gfx/volcano/small_volcano_block.jpg", 0, 0);
		mSmallVolcanoBlockTexture.load();

		// Resources for the forest world of the game.
		mBitmapTextureAtlas = new BitmapTextureAtlas(engine.getTextureManager(), 1200, 661, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mForestRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, activity, "gfx/forest.jpg", 0, 0);
		mBitmapTextureAtlas.load();

		// Chipmunk
		mBitmapTextureAtlas = new BitmapTextureAtlas(engine.getTextureManager(), 316, 61, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The chipmunk image shares the 61-pixel height of adventure.png (359x61) and title.png
		// (677x61), with a width of 316.
		mChipmunkTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, activity, "gfx/chipmunk.png", 0, 0);
		mBitmapTextureAtlas.load();

		// Compass
		mBitmapTextureAtlas = new BitmapTextureAtlas(engine.getTextureManager(), 1024, 985, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The compass file is gfx/busola.png, uploaded into a 1024x985 atlas.
		mCompassTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, activity, "gfx/busola.png", 0, 0);
		mBitmapTextureAtlas.load();

		// Credits button
		mBitmapTextureAtlas = new BitmapTextureAtlas(engine.getTextureManager(), 260, 62, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The credits button is 260x62, sharing the 62-pixel height of the play (164x62) and
		// instructions (441x62) buttons.
		mCreditsTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, activity, "gfx/credits.png", 0, 0);
		mBitmapTextureAtlas.load();

		// Button to exit the game
		mBitmapTextureAtlas = new BitmapTextureAtlas(engine.getTextureManager(), 146, 68, TextureOptions.BILINEAR);
		// Unlike most atlases here, the exit and instructions button atlases use
		// TextureOptions.BILINEAR, without premultiplied alpha.
		mExitButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBitmapTextureAtlas, activity, "gfx/exit.png", 0, 0);
		mBitmapTextureAtlas.load();

		// Finish sign area
		mBitmapTextureAtlas = new BitmapTextureAtlas(engine.getTextureManager(), 225, 225, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The finish sign uses a 225x225 atlas, the same size as the menu, next and reload
		// buttons.
		mFinishSignRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, activity, "gfx/sign.png", 0, 0);
		mBitmapTextureAtlas.load();

		// Floor and ground blocks
		mFloorTexture = new BitmapTextureAtlas(engine.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The floor (top_block.jpg) and ground (block.jpg) images get 256x256 atlases kept in
		// fields, the same size as the full volcano blocks.
		mFloorTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mFloorTexture, activity, "gfx/top_block.jpg", 0, 0);
		mFloorTexture.load();

		mGroundTexture = new BitmapTextureAtlas(engine.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mGroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mGroundTexture, activity, "gfx/block.jpg", 0, 0);
		mGroundTexture.load();

		// Hidden map
		mBitmapTextureAtlas = new BitmapTextureAtlas(engine.getTextureManager(), 305, 280, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The hidden map image needs a 305x280 atlas.
		mHiddenMapTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, activity, "gfx/hiddenmap.png", 0, 0);
		mBitmapTextureAtlas.load();

		// Instructions button
		mBitmapTextureAtlas = new BitmapTextureAtlas(engine.getTextureManager(), 441, 62, TextureOptions.BILINEAR);
		mInstrButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBitmapTextureAtlas, activity, "gfx/instructions.png", 0, 0);
		mBitmapTextureAtlas.load();

		// Red ball number
		mBitmapTextureAtlas = new BitmapTextureAtlas(engine.getTextureManager(), 100, 100, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// All three level markers use 100x100 atlases and differ only in the image file.
		mLevelRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, activity, "gfx/Bullet-red.png", 0, 0);
		mBitmapTextureAtlas.load();

		// Blue ball number
		mBitmapTextureAtlas = new BitmapTextureAtlas(engine.getTextureManager(), 100, 100, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mLevelFinishedRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, activity, "gfx/Bullet-blue.png", 0, 0);
		mBitmapTextureAtlas.load();

		// Amber ball number
		mBitmapTextureAtlas = new BitmapTextureAtlas(engine.getTextureManager(), 100, 100, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mLevelUnlockedRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, activity, "gfx/Bullet-ambar.png", 0, 0);
		mBitmapTextureAtlas.load();

		// Menu button
		mBitmapTextureAtlas = new BitmapTextureAtlas(engine.getTextureManager(), 225, 225, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mMenuButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, activity, "gfx/menu.png", 0, 0);
		mBitmapTextureAtlas.load();

		// Next button
		mBitmapTextureAtlas = new BitmapTextureAtlas(engine.getTextureManager(), 225, 225, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mNextButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, activity, "gfx/next.png", 0, 0);
		mBitmapTextureAtlas.load();

		// Play button
		mBitmapTextureAtlas = new BitmapTextureAtlas(engine.getTextureManager(), 164, 62, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mPlayButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, activity, "gfx/play.png", 0, 0);
		mBitmapTextureAtlas.load();

		// Player
		mBitmapTextureAtlas = new BitmapTextureAtlas(engine.getTextureManager(), 740, 240, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// createTiledFromAsset splits hero.png into 4 columns and 1 row. If the image fills the
		// 740x240 atlas, each frame is 740/4 = 185 pixels wide and 240 high, with frames numbered
		// 0 to 3 from the left.
		mPlayerTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				mBitmapTextureAtlas, activity, "gfx/hero.png", 0, 0, 4, 1);
		mBitmapTextureAtlas.load();

		// Reload button
		mBitmapTextureAtlas = new BitmapTextureAtlas(engine.getTextureManager(), 225, 225, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mReloadButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, activity, "gfx/reload.png", 0, 0);
		mBitmapTextureAtlas.load();

		// Small blocks
		mSmallBlockTexture = new BitmapTextureAtlas(engine.getTextureManager(), 256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The small block uses a 256x128 atlas kept in mSmallBlockTexture, matching the small
		// volcano block's size. Its source is a PNG, while the other block images are JPGs.
		mSmallBlockRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mSmallBlockTexture, activity, "gfx/small_block.png", 0, 0);
		mSmallBlockTexture.load();

		// Sound button
		mBitmapTextureAtlas = new BitmapTextureAtlas(engine.getTextureManager(), 256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Two tiles side by side, one for each sound state. A 256x128 image would give two 128x128
		// tiles, indexed 0 and 1.
		mSoundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				mBitmapTextureAtlas, activity, "gfx/sound-icon.png", 0, 0, 2, 1);
		mBitmapTextureAtlas.load();

		// Title of the application
		mBitmapTextureAtlas = new BitmapTextureAtlas(engine.getTextureManager(), 677, 61, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mTitleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, activity, "gfx/title.png", 0, 0);
		mBitmapTextureAtlas.load();

		// Tree
		mBitmapTextureAtlas = new BitmapTextureAtlas(engine.getTextureManager(), 500, 552, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The tree needs a 500x552 atlas, taller than it is wide.
		mTreeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, activity, "gfx/tree.png", 0, 0);
		mBitmapTextureAtlas.load();

		// Tiny point texture
		mWallTexture = new BitmapTextureAtlas(engine.getTextureManager(), 2, 2, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// A 2x2 atlas, the smallest one here, holding only point.png.
		mWallRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mWallTexture, activity, "gfx/point.png", 0, 0);
		mWallTexture.load();

		// Wood
		mBitmapTextureAtlas = new BitmapTextureAtlas(engine.getTextureManager(), 290, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The log image uses a 290x64 atlas and the volcano stone a 256x45 one.
		mWoodRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, activity, "gfx/wood.png", 0, 0);
		mBitmapTextureAtlas.load();

		// Stone
		mBitmapTextureAtlas = new BitmapTextureAtlas(engine.getTextureManager(), 256, 45, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mStoneRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, activity, "gfx/volcano/stone.png", 0, 0);
		mBitmapTextureAtlas.load();

		// World map
		mBitmapTextureAtlas = new BitmapTextureAtlas(engine.getTextureManager(), 3600, 720, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The world map is split into 3 columns and 1 row. A 3600x720 image yields three 1200x720
		// tiles, each the size of the main background, selected by tile index 0, 1 or 2.
		mWorldSceneBackRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				mBitmapTextureAtlas, activity, "gfx/map.jpg", 0, 0, 3, 1);
		mBitmapTextureAtlas.load();
	}

	private void loadTiledTextureRegions(Engine engine, GameActivity activity) {
	}
}
