/*
 * Stand-in for AndEngine's Box2D extension: fixture definitions, and box or circle bodies made from
 * a shape's bounds in the real gdx-box2d world.
 */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

/**
 * Bodies start at angle zero and take the shape's unscaled size, whereas AndEngine sizes them by
 * the scaled width and height and starts them at the shape's rotation.
 */
public class PhysicsFactory {

    public static FixtureDef createFixtureDef(float pDensity, float pElasticity, float pFriction) {
        final FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.density = pDensity;
        fixtureDef.restitution = pElasticity;
        fixtureDef.friction = pFriction;
        return fixtureDef;
    }

    public static Body createBoxBody(PhysicsWorld pPhysicsWorld, RectangularShape pShape, BodyDef.BodyType pBodyType, FixtureDef pFixtureDef) {
        final PolygonShape boxShape = new PolygonShape();
        boxShape.setAsBox(pShape.getWidth() / 2 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT,
                pShape.getHeight() / 2 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
        return createBody(pPhysicsWorld, pShape, pBodyType, pFixtureDef, boxShape);
    }

    public static Body createCircleBody(PhysicsWorld pPhysicsWorld, RectangularShape pShape, BodyDef.BodyType pBodyType, FixtureDef pFixtureDef) {
        final CircleShape circleShape = new CircleShape();
        circleShape.setRadius(pShape.getWidth() / 2 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
        return createBody(pPhysicsWorld, pShape, pBodyType, pFixtureDef, circleShape);
    }

    private static Body createBody(PhysicsWorld pPhysicsWorld, RectangularShape pShape, BodyDef.BodyType pBodyType, FixtureDef pFixtureDef, Shape pBox2DShape) {
        final float[] center = pShape.convertLocalToSceneCoordinates(pShape.getWidth() / 2, pShape.getHeight() / 2);
        final BodyDef bodyDef = new BodyDef();
        bodyDef.type = pBodyType;
        bodyDef.position.set(center[0] / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, center[1] / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
        final Body body = pPhysicsWorld.createBody(bodyDef);
        pFixtureDef.shape = pBox2DShape;
        body.createFixture(pFixtureDef);
        pBox2DShape.dispose();
        return body;
    }
}
