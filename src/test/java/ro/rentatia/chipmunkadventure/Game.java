package ro.rentatia.chipmunkadventure;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.andengine.engine.Engine;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import ro.rentatia.chipmunkadventure.controller.LevelController;
import ro.rentatia.chipmunkadventure.controller.LevelsController;
import ro.rentatia.chipmunkadventure.manager.GfxManager;
import ro.rentatia.chipmunkadventure.manager.ResourcesManager;
import ro.rentatia.chipmunkadventure.object.Level;

/**
 * Drives GameActivity as Android and a player would: lifecycle, taps at camera-view pixels, the back
 * key and the main Looper's clock, which runs the engine. One game per JVM.
 */
final class Game {

    // Where things are, in camera-view pixels.
    static final float[] PLAY = {600, 312};
    static final float[] INSTRUCTIONS = {600, 406};
    static final float[] SOUND_ICON = {1130, 40};
    static final float[] FOREST = {1075, 630};
    static final float[] CHIPMUNKIA = {840, 450};
    static final float[] VOLCANO = {845, 170};
    static final float[] RESULT_MENU = {465, 525};
    /** Reload after a failure, next after a success. */
    static final float[] RESULT_RIGHT = {735, 525};

    final ActivityController<GameActivity> controller;
    final GameActivity activity;

    private Game() {
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
    }

    /** Creates and resumes GameActivity, which shows the splash. */
    static Game launch() {
        return new Game();
    }

    /** Starts the game and runs it past the splash to the main menu. */
    static Game start() {
        Game game = launch();
        // 3.2 s of engine time takes the splash through to the menu; StartTest runs the same span.
        game.run(3.2);
        return game;
    }

    void run(double seconds) {
        // The paused main Looper runs tasks only when idled, so this clock alone drives the
        // engine. The millis are truncated: 1/60 s gives 16 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    void tap(float... at) {
        // A tap needs both down and up at the same point.
        touch(MotionEvent.ACTION_DOWN, at);
        touch(MotionEvent.ACTION_UP, at);
    }

    private void touch(int action, float[] at) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, at[0], at[1], 0);
        activity.dispatchTouchEvent(event);
        // The event is not used after dispatch, so it goes back to the pool.
        event.recycle();
    }

    /** Taps, then lets the scene switch (0.1 s, or 0.5 s for a world map) happen. */
    void tapAndWait(float... at) {
        tap(at);
        // 0.6 s covers the slower 0.5 s world-map switch with margin.
        run(0.6);
    }

    void backAndWait() {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        run(0.6);
    }

    /** Taps the marker of a level, placed as in MapScene's table (50x50 from its corner). */
    void tapMarker(int x, int y) {
        // 25 is half the 50 px marker, so the tap hits its centre: (1000, 550) taps (1025, 575).
        tapAndWait(x + 25, y + 25);
    }

    LevelsController levels() {
        // A new controller is built each call, so it reads what storage holds now.
        return new LevelsController(activity);
    }

    void store(int levelID, boolean unlocked, boolean finished) {
        levels().updateLevel(new Level(levelID, unlocked, finished));
    }

    /**
     * Plays the current level as a player who taps at the right moments: on the ground just before
     * a gap or a step up, and once more in the air when back at the take-off height over a gap.
     * Wood and stone count as gaps, since they fall. Returns when the level has ended.
     */
    void playWellTimed() {
        LevelController level = LevelController.getInstance();
        Map<Integer, Float> surface = new HashMap<>();
        addTops(surface, level.topList);
        addTops(surface, level.blockList);
        addTops(surface, level.smallBlockList);
        float takeOff = 0;
        float previousBottom = 0;
        boolean airJumpUsed = false;
        for (int frame = 0; scene().getChildScene() == null; frame++) {
            // 3600 frames is one minute at 60 fps; a level that never ends fails here instead of
            // looping forever.
            assertTrue("the level did not end", frame < 60 * 60);
            run(1 / 60.0);
            // +35 and +70 take the player as 70 px square: centre x and bottom y.
            float centre = level.player.getX() + 35;
            float bottom = level.player.getY() + 70;
            // The cast binds before the division: centre 237.5 gives 237 / 10 = column 23.
            Float under = surface.get((int) centre / 10);
            if (under != null && Math.abs(bottom - under) < 2) {
                Float ahead = surface.get((int) (centre + 60) / 10);
                // Jump if there is no surface ahead, or one more than 5 px higher, since y grows
                // downward.
                if (ahead == null || ahead < bottom - 5) {
                    tap(600, 360);
                }
                takeOff = bottom;
                airJumpUsed = false;
            } else if (!airJumpUsed && bottom > previousBottom && bottom >= takeOff - 5 && under == null) {
                tap(600, 360);
                airJumpUsed = true;
            }
            previousBottom = bottom;
        }
    }

    private static void addTops(Map<Integer, Float> surface, List<Pair<Float, Float>> pieces) {
        for (Pair<Float, Float> piece : pieces) {
            float x = piece.first;
            // Each piece covers 100 px of 10 px columns: x 105 gives columns 10 to 20, because 20
            // < 20.5.
            for (int column = (int) x / 10; column < (x + 100) / 10; column++) {
                // Where pieces overlap, the smallest y, the highest top, is kept.
                surface.merge(column, piece.second, Math::min);
            }
        }
    }

    /** The scene the engine shows. */
    static Scene scene() {
        return ResourcesManager.getInstance().engine.getScene();
    }

    /** How many update handlers the engine holds. */
    static int engineUpdateHandlers() throws ReflectiveOperationException {
        // mUpdateHandlers is private in Engine, so it is read by reflection.
        Field handlers = Engine.class.getDeclaredField("mUpdateHandlers");
        handlers.setAccessible(true);
        return ((List<?>) handlers.get(ResourcesManager.getInstance().engine)).size();
    }

    static GfxManager gfx() {
        return ResourcesManager.getInstance().getGfxManager();
    }

    static List<String> texts(Entity parent) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildByIndex(i) instanceof Text) {
                texts.add(((Text) parent.getChildByIndex(i)).getText().toString());
            }
        }
        return texts;
    }

    static List<ITextureRegion> regions(Entity parent) {
        List<ITextureRegion> regions = new ArrayList<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildByIndex(i) instanceof Sprite) {
                regions.add(((Sprite) parent.getChildByIndex(i)).getTextureRegion());
            }
        }
        return regions;
    }
}
