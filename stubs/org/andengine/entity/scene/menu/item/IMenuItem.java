/*
 * Stand-in for AndEngine (GLES2): an item of a menu scene, known by its id.
 */
package org.andengine.entity.scene.menu.item;

import org.andengine.entity.scene.ITouchArea;

public interface IMenuItem extends ITouchArea {

    int getID();

    float getX();

    float getY();

    float getWidth();

    float getHeight();

    void setWidth(float pWidth);

    void setHeight(float pHeight);

    void setPosition(float pX, float pY);
}
