/*
 * Sprite that gives itself a static Box2D box when it is built. The constructor creates the sprite
 * with the engine's vertex buffer manager and then calls createPhysics. That method builds the
 * body from the sprite's position and size, links the two with a PhysicsConnector and tags the
 * body with userData. Subclasses can override createPhysics.
 */
package ro.rentatia.chipmunkadventure.base;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;

import ro.rentatia.chipmunkadventure.manager.ResourcesManager;

public class BaseSprite extends Sprite {

    // ===========================================================
    // Fields
    // ===========================================================

    public final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0f, 0f, 0f);

    // ===========================================================
    // Constructors
    // ===========================================================

    public BaseSprite(float x, float y, float width, float height, ITextureRegion spriteRegion, PhysicsWorld physicsWorld, String userData) {
        // wallFixtureDef is initialized after this super call returns and before createPhysics
        // below, so the fixture is ready. A subclass override of createPhysics would run before
        // that subclass's own fields are set.
        super(x, y, width, height, spriteRegion, ResourcesManager.getInstance().engine.getVertexBufferObjectManager());
        createPhysics(physicsWorld, userData);
    }

    // ===========================================================
    // Methods
    // ===========================================================

    protected void createPhysics(PhysicsWorld world, String userData) {
        // The fixture has zero density, elasticity and friction. The connector copies the body's
        // position to the sprite but not its rotation.
        Body boxBody = PhysicsFactory.createBoxBody(world, this, BodyDef.BodyType.StaticBody, wallFixtureDef);
        world.registerPhysicsConnector(new PhysicsConnector(this, boxBody, true, false));
        boxBody.setUserData(userData);
        // With culling on, the engine skips drawing the sprite while it lies outside the camera.
        this.setCullingEnabled(true);
        this.setVisible(true);
    }
}
