/*
 * Holds one shared instance that owns the font, sound and graphics managers, along with the
 * engine, activity and camera they read. prepareManager must be called before loadResources, since
 * the sub-managers fetch the engine and activity from this instance.
 */
package ro.rentatia.chipmunkadventure.manager;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;

import ro.rentatia.chipmunkadventure.GameActivity;

public class ResourcesManager {
	public Engine engine;
	public GameActivity activity;
	public Camera camera;

	/**
	 * Created eagerly when the class initialises, so getInstance never returns null.
	 */
	private static final ResourcesManager INSTANCE = new ResourcesManager();
	private final FontsManager fontsManager;
	private final SfxManager sfxManager;
	private final GfxManager gfxManager;

	public ResourcesManager() {
		this.fontsManager = new FontsManager();
		this.sfxManager = new SfxManager();
		this.gfxManager = new GfxManager();
	}

	/**
	 * Loads fonts, then audio, then graphics. Package-private, so only this package can trigger
	 * loading.
	 */
	void loadResources() {
		fontsManager.loadFonts();
		sfxManager.loadGameAudio();
		gfxManager.loadGameGraphics();
	}

	public static void prepareManager(final Engine engine, final GameActivity activity, final Camera camera) {
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
	}

	public static ResourcesManager getInstance() {
		return INSTANCE;
	}

	public FontsManager getFontsManager() {
		return fontsManager;
	}

	public SfxManager getSfxManager() {
		return sfxManager;
	}

	public GfxManager getGfxManager() {
		return gfxManager;
	}
}
