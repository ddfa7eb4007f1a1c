/*
 * Sets up the AndEngine game activity: a fixed 1200x720 landscape camera and engine options, then
 * ResourcesManager setup, then the splash scene taken from SceneManager. AndEngine calls the hooks
 * in order: onCreateEngineOptions builds mCamera before onCreateResources passes it on, and
 * resources are ready before onCreateScene asks SceneManager for a scene. Separately, onCreate
 * starts the Yodo1 MAS ad SDK. The pause and resume hooks mute and restore audio, and the back key
 * is passed to whatever scene SceneManager currently holds.
 */
package ro.rentatia.chipmunkadventure;

import android.os.Bundle;
import android.view.KeyEvent;

import com.yodo1.mas.Yodo1Mas;
import com.yodo1.mas.error.Yodo1MasError;
import com.yodo1.mas.helper.model.Yodo1MasAdBuildConfig;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;

import ro.rentatia.chipmunkadventure.manager.ResourcesManager;
import ro.rentatia.chipmunkadventure.manager.SceneManager;

public class GameActivity extends BaseGameActivity {

    // ===========================================================
    // Constants
    // ===========================================================

    private static final int CAMERA_WIDTH = 1200;
    /**
     * Logical size of the game world; level coordinates are laid out in these units and scaled to
     * the device.
     */
    private static final int CAMERA_HEIGHT = 720;

    // ===========================================================
    // Fields
    // ===========================================================

    private BoundCamera mCamera;

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    @Override
    public EngineOptions onCreateEngineOptions() {
        // Starts at the origin covering the whole 1200x720 view. It is kept in a field because
        // onCreateResources later hands it to ResourcesManager.
        mCamera = new BoundCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        // The first argument requests full screen. RatioResolutionPolicy keeps the 1200:720 (5:3)
        // aspect ratio, letterboxing on screens of another shape instead of stretching.
        EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera);
        engineOptions.getRenderOptions().setDithering(true);
        engineOptions.getTouchOptions().setNeedsMultiTouch(true);
        engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
        // Caps the number of sound effect streams that can play at the same time at 10.
        engineOptions.getAudioOptions().getSoundOptions().setMaxSimultaneousStreams(10);

        // keep the screen light all the time
        engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_BRIGHT);
        return engineOptions;
    }

    @Override
    public final void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
        // Must happen before onCreateScene, because scenes copy engine, activity and camera out of
        // ResourcesManager when they are constructed. The callback lets AndEngine continue to
        // scene creation.
        ResourcesManager.prepareManager(mEngine, this, mCamera);
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    @Override
    public final void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
        // Loading the splash makes it SceneManager's current scene, which is then given to the
        // engine as the first scene to show.
        SceneManager.getInstance().loadSplashScene();
        pOnCreateSceneCallback.onCreateSceneFinished(SceneManager.getInstance().getCurrentScene());
    }

    @Override
    public final void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ad config is set on the SDK before init, so the privacy dialog setting is in place
        // when initialization runs.
        Yodo1MasAdBuildConfig config = new Yodo1MasAdBuildConfig.Builder()
                .enableUserPrivacyDialog(true) // Enable the App User Privacy dialog
                .build();
        Yodo1Mas.getInstance().setAdBuildConfig(config); // Add all config parameters

        String appKey = "YOUR_MAS_APP_KEY"; // Initialized parameters
        // Initialization reports its result only through this listener, which prints it to
        // standard output; the game goes on whether it succeeds or fails.
        Yodo1Mas.getInstance().init(this, appKey, new Yodo1Mas.InitListener() {

            @Override
            public void onMasInitSuccessful() {
                // Trigger after Yodo1Mas init successful
                System.out.println("SUCCESS ********************************************************** ");
            }

            @Override
            public void onMasInitFailed(Yodo1MasError error) {
                // Trigger when Yodo1Mas init failed
                System.out.println("ERROR ********************************************************** ERROR");
                System.out.println(error);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the whole process once the activity is destroyed, so static singletons such as
        // LevelBuilder's INSTANCE are rebuilt on the next launch.
        System.exit(0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Silences music and sound while the activity is paused; onResume sets fixed levels again.
        this.getMusicManager().setMasterVolume(0f);
        this.getSoundManager().setMasterVolume(0f);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Music comes back at 0.8 and effects at full volume, whatever they were before the pause.
        this.getMusicManager().setMasterVolume(0.8f);
        this.getSoundManager().setMasterVolume(1f);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // for the back key
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Each scene decides what back does through its own onBackKeyPressed.
            SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
        }

        // super.onKeyDown is never called, and every key is reported as not handled by this
        // method.
        return false;
    }

}
