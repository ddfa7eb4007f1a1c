/*
 * Common base for the game's scenes. Each instance copies the engine, activity, camera and the
 * font, sound and graphics managers out of ResourcesManager when it is constructed. Subclasses
 * supply createScene, back-key handling and the SceneType that SceneManager works with. The
 * no-argument constructor builds the scene at once, while the int constructor leaves that to the
 * caller. showInterstitial lets any scene display a Yodo1 MAS interstitial ad when one is ready.
 */
package ro.rentatia.chipmunkadventure.base;

import android.app.Activity;

import com.yodo1.mas.Yodo1Mas;
import com.yodo1.mas.error.Yodo1MasError;
import com.yodo1.mas.event.Yodo1MasAdEvent;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;

import ro.rentatia.chipmunkadventure.manager.FontsManager;
import ro.rentatia.chipmunkadventure.manager.GfxManager;
import ro.rentatia.chipmunkadventure.manager.ResourcesManager;
import ro.rentatia.chipmunkadventure.manager.SceneManager;
import ro.rentatia.chipmunkadventure.manager.SfxManager;

public abstract class BaseScene extends Scene {

    // ===========================================================
    // Fields
    // ===========================================================

    protected ResourcesManager resourcesManager = ResourcesManager.getInstance();
    /**
     * These are read once at construction, so ResourcesManager.prepareManager must already have
     * run; GameActivity calls it in onCreateResources before any scene is made.
     */
    protected Engine engine = resourcesManager.engine;
    protected Activity activity = resourcesManager.activity;
    protected Camera camera = resourcesManager.camera;
    protected FontsManager fontsManager = ResourcesManager.getInstance().getFontsManager();
    protected SfxManager sfxManager = ResourcesManager.getInstance().getSfxManager();
    protected GfxManager gfxManager = ResourcesManager.getInstance().getGfxManager();
    // ===========================================================
    // Constructors
    // ===========================================================
    public BaseScene() {
        // Runs after this class's field initializers, so the fields above are set. It runs before
        // the subclass's own field initializers, so inside createScene those subclass fields still
        // hold null or 0.
        createScene();
    }

    // sets up the fields without calling createScene()
    public BaseScene(int ignored) {
    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    public abstract void createScene();

    public abstract void onBackKeyPressed();

    public abstract SceneManager.SceneType getSceneType();

    // ===========================================================
    // Methods
    // ===========================================================

    public void showInterstitial() {
        // Set Interstitial Ad Listener
        Yodo1Mas.getInstance().setInterstitialListener(new Yodo1Mas.InterstitialListener() {
            @Override
            public void onAdError(Yodo1MasAdEvent event, Yodo1MasError error) {

            }

            @Override
            public void onAdOpened(Yodo1MasAdEvent event) {

            }

            @Override
            public void onAdClosed(Yodo1MasAdEvent event) {

            }
        });


        // When no interstitial has loaded, nothing is shown and the method returns without waiting
        // or retrying.
        if (Yodo1Mas.getInstance().isInterstitialAdLoaded()) {
            Yodo1Mas.getInstance().showInterstitialAd(activity);
        }

    }

}
