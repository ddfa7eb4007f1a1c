/*
 * Stand-in for AndEngine's Box2D extension: the scale between the scene's pixels and Box2D's metres.
 */
package org.andengine.extension.physics.box2d.util.constants;

public interface PhysicsConstants {

    float PIXEL_TO_METER_RATIO_DEFAULT = 32.0f;
}
