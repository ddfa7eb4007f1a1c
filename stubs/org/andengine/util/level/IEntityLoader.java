/*
 * Stand-in for AndEngine (GLES2): handles one kind of element of a level file.
 */
package org.andengine.util.level;

import org.andengine.entity.IEntity;
import org.xml.sax.Attributes;

public interface IEntityLoader {

    IEntity onLoadEntity(String pEntityName, Attributes pAttributes);
}
