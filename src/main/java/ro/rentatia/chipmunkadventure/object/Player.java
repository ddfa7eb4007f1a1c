/*
 * A running, jumping player sprite driven by a Box2D circle body. The first tap on the scene
 * starts the run, and taps make the body jump. Each update applies forward speed, runs the
 * animation on the ground and stops it in the air, checks for reaching LevelController's finish or
 * falling off screen, and moves the camera ahead. A foot-contact counter, changed through two
 * public methods, decides whether the player is grounded.
 */
package ro.rentatia.chipmunkadventure.object;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;

import ro.rentatia.chipmunkadventure.controller.LevelController;
import ro.rentatia.chipmunkadventure.manager.ResourcesManager;

public class Player extends AnimatedSprite {

    private Body body;
    private boolean canRun = false;

    /**
     * Four frames at 50 ms each, matching the frame range 0 to 3 passed to animate.
     */
    public static final long[] ANIMATE_DURATION = new long[]{50, 50, 50, 50};
    private boolean finished = false;

    public boolean isFlying = false;

    /**
     * One or more means the player stands on something; below one counts as airborne.
     */
    private int footContacts = 0;

    private boolean firstTouch = false;
    private boolean died = false;

    public Player(float x, float y, PhysicsWorld physicsWorld) {
        super(x, y, 70, 70, ResourcesManager.getInstance().getGfxManager().mPlayerTextureRegion, ResourcesManager.getInstance().engine.getVertexBufferObjectManager());
        createPhysics(physicsWorld);
        // LevelController's scene must exist before a Player is built, and this listener replaces
        // any touch listener that scene had.
        LevelController.getInstance().getScene().setOnSceneTouchListener(new IOnSceneTouchListener() {
            @Override
            public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {

                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && !died && !finished) {
                    if (!firstTouch) {
                        canRun = true;
                        firstTouch = true;
                    }

                    // In the air, a jump is allowed only while isFlying is false, and jumping sets
                    // it, so one extra jump is possible until increaseFootContacts clears the
                    // flag; on the ground every tap jumps. A negative y is upward here, since
                    // falling off means a y above the camera height.
                    if (footContacts < 1) {

                        if (!isFlying) {
                            isFlying = true;
                            body.setLinearVelocity(new Vector2(5, -20));
                            ResourcesManager.getInstance().getSfxManager().mJumpSound.play();

                        }
                    } else {

                        body.setLinearVelocity(new Vector2(5, -20));
                        ResourcesManager.getInstance().getSfxManager().mJumpSound.play();
                    }
                }
                return false;
            }
        });


    }

    private boolean onBeforePositionChanged() {
        // Finished means touching the finish sprite or being past it: for a finish at (1000, 400),
        // a player at (1100, 360) counts, since 1100 ≥ 1100 and 360 ≥ 350.
        if (LevelController.getInstance().finish != null &&
                (collidesWith(LevelController.getInstance().finish)
                        || (getX() >= LevelController.getInstance().finish.getX() + 100 && getY() >= LevelController.getInstance().finish.getY() - 50))) {
            finished = true;
            body.setLinearVelocity(new Vector2(0, 0));
            if (isAnimationRunning()) {
                stopAnimation();
            }
            LevelController.getInstance().callbackCollisionFinish();
            return false;
        }
        return true;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        // Once finished, the rest of the update is skipped, so no speed is applied to the stopped
        // body.
        if (!onBeforePositionChanged()) {
            return;
        }
        if (getY() > ResourcesManager.getInstance().camera.getHeight()) {
            LevelController.getInstance().die();
        }
        if (canRun) {

            if (!isAnimationRunning()) {
                animate(ANIMATE_DURATION, 0, 3, true);
            }

            // Horizontal speed is fixed at 8 and the current vertical speed is kept, so jumps and
            // falls continue.
            body.setLinearVelocity(new Vector2(8, body.getLinearVelocity().y));
        }

        if (footContacts < 1) {

            if (isAnimationRunning()) {
                stopAnimation();
            }
        } else {

            if (!isAnimationRunning()) {
                animate(ANIMATE_DURATION, 0, 3, true);
            }
            body.setLinearVelocity(new Vector2(8, body.getLinearVelocity().y));
        }


        // Keeps the camera's vertical centre and puts its horizontal centre 300 units ahead of the
        // player.
        ResourcesManager.getInstance().camera.setCenter(getX() + 300, ResourcesManager.getInstance().camera.getCenterY());

    }

    private void createPhysics(PhysicsWorld physicsWorld) {
        // Density, elasticity and friction are all zero; fixed rotation stops the circle rolling,
        // and the connector syncs the sprite's position and rotation to the body.
        body = PhysicsFactory.createCircleBody(physicsWorld, this, BodyDef.BodyType.DynamicBody, PhysicsFactory.createFixtureDef(0f, 0f, 0f));
        body.setUserData("player");
        body.setFixedRotation(true);

        physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body, true, true));
    }


    public void increaseFootContacts() {
        // Landing clears isFlying, which gives back the extra air jump.
        isFlying = false;
        footContacts++;
    }

    public void decreaseFootContacts() {
        footContacts--;
    }

    public void die() {
        died = true;
    }

    public boolean isDied() {
        return died;
    }
}
