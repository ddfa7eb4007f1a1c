/*
 * Stand-in for AndEngine's Box2D extension: the connectors of a physics world, updated in turn.
 */
package org.andengine.extension.physics.box2d;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.shape.RectangularShape;

public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> implements IUpdateHandler {

    @Override
    public void onUpdate(float pSecondsElapsed) {
        for (int i = 0; i < size(); i++) {
            get(i).onUpdate(pSecondsElapsed);
        }
    }

    @Override
    public void reset() {
    }

    public PhysicsConnector findPhysicsConnectorByShape(RectangularShape pShape) {
        for (PhysicsConnector physicsConnector : this) {
            if (physicsConnector.getShape() == pShape) {
                return physicsConnector;
            }
        }
        return null;
    }
}
