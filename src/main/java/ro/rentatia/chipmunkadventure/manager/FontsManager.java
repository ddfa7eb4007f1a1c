/*
 * Builds the game's five text fonts from TTF/OTF assets, each rendered into its own 1024x1024
 * bilinear atlas and uploaded with load(). The engine and activity come from the ResourcesManager
 * singleton, so ResourcesManager.prepareManager must run before loadFonts, or the first
 * dereference throws a NullPointerException. The public font fields stay null until loadFonts has
 * run, and callers read them directly afterwards.
 */
package ro.rentatia.chipmunkadventure.manager;

import android.graphics.Color;

import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

import ro.rentatia.chipmunkadventure.GameActivity;

public class FontsManager {
	// Fonts
	public Font font;
	public Font creditsFont;
	public Font menuFont;
	public Font worldsNameFont;
	public Font newWorldNameFont;

	/*
	 * Loads all the fonts needed by the game.
	 */
	public void loadFonts() {
		Engine engine = ResourcesManager.getInstance().engine;
		GameActivity activity = ResourcesManager.getInstance().activity;

		// Regular font.
		BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(engine.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The arguments after the asset path are the size (25), antialiasing (on) and the glyph
		// colour, which is fixed when the font is created, so this font always draws black text.
		font = FontFactory.createFromAsset(engine.getFontManager(), fontTexture, activity.getAssets(), "font/arialbd.ttf",
				25, true, Color.BLACK);
		font.load();

		// Font for the world names.
		fontTexture = new BitmapTextureAtlas(engine.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// fontTexture is reassigned for each font rather than shared, so every font gets a
		// separate atlas, and each earlier atlas stays bound to the font built on it.
		worldsNameFont = FontFactory.createFromAsset(engine.getFontManager(), fontTexture, activity.getAssets(),
				"font/rosewood.otf", 50, true, Color.BLACK);
		worldsNameFont.load();

		// Yellow font for the new world name.
		fontTexture = new BitmapTextureAtlas(engine.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Same file and size as worldsNameFont; because the colour is set at creation, a yellow
		// variant needs its own Font and atlas.
		newWorldNameFont = FontFactory.createFromAsset(engine.getFontManager(), fontTexture, activity.getAssets(),
				"font/rosewood.otf", 50, true, Color.YELLOW);
		newWorldNameFont.load();

		// Large font for the menu.
		fontTexture = new BitmapTextureAtlas(engine.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// At size 100 the glyphs are four times the height of the 25-size fonts and take more of
		// the atlas.
		menuFont = FontFactory.createFromAsset(engine.getFontManager(), fontTexture, activity.getAssets(),
				"font/rosewood.otf", 100, true, Color.BLACK);
		menuFont.load();

		// Font for the credits.
		fontTexture = new BitmapTextureAtlas(engine.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		creditsFont = FontFactory.createFromAsset(engine.getFontManager(), fontTexture, activity.getAssets(), "font/SHOWG.TTF",
				25, true, Color.BLACK);
		creditsFont.load();
	}
}
