/*
 * Stand-in for AndEngine (GLES2): a node of the scene tree.
 */
package org.andengine.entity;

public interface IEntity {
}
