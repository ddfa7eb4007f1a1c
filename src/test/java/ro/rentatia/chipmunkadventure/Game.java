package ro.rentatia.chipmunkadventure;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import android.util.Pair;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import ro.rentatia.chipmunkadventure.base.BaseScene;
import ro.rentatia.chipmunkadventure.controller.LevelController;
import ro.rentatia.chipmunkadventure.manager.SceneManager;

/**
 * Drives GameActivity as Android and a player would: lifecycle, taps at camera-view pixels, the back
 * key and the main Looper's clock, which runs the engine.
 */
final class Game {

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
        game.run(3.2);
        return game;
    }

    void run(double seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
    }

    void back() {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** Taps, then lets the scene switch (0.1 s, or 0.5 s for a world map) happen. */
    void tapAndWait(float x, float y) {
        tap(x, y);
        run(0.6);
    }

    /**
     * Plays the current level as a player who taps at the right moments: on the ground just before
     * a gap or a step up, and once more in the air when back at the take-off height over a gap.
     * Wood and stone count as gaps, since they fall. Returns when the level has ended.
     */
    void playWellTimed() {
        LevelController level = LevelController.getInstance();
        Map<Integer, Float> surface = new HashMap<>();
        addTops(surface, level.topList, 100);
        addTops(surface, level.blockList, 100);
        addTops(surface, level.smallBlockList, 50);
        float takeOff = 0;
        float previousBottom = 0;
        boolean airJumpUsed = false;
        for (int frame = 0; scene().getChildScene() == null; frame++) {
            assertTrue("the level did not end", frame < 60 * 60);
            run(1 / 60.0);
            float centre = level.player.getX() + 35;
            float bottom = level.player.getY() + 70;
            Float under = surface.get((int) centre / 10);
            if (under != null && Math.abs(bottom - under) < 2) {
                Float ahead = surface.get((int) (centre + 60) / 10);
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

    private static void addTops(Map<Integer, Float> surface, List<Pair> pieces, int height) {
        for (Pair piece : pieces) {
            float x = (Float) piece.first;
            float y = (Float) piece.second;
            for (int column = (int) x / 10; column < (x + 100) / 10; column++) {
                surface.merge(column, y, Math::min);
            }
        }
    }

    static BaseScene scene() {
        return SceneManager.getInstance().getCurrentScene();
    }
}
