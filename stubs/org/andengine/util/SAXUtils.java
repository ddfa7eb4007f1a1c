/*
 * Stand-in for AndEngine (GLES2): reads attributes of an XML element, throwing when one is missing.
 */
package org.andengine.util;

import org.xml.sax.Attributes;

public class SAXUtils {

    public static String getAttributeOrThrow(Attributes pAttributes, String pAttributeName) {
        final String value = pAttributes.getValue(pAttributeName);
        if (value == null) {
            throw new IllegalArgumentException("No value found for attribute: '" + pAttributeName + "'");
        }
        return value;
    }

    public static float getFloatAttributeOrThrow(Attributes pAttributes, String pAttributeName) {
        return Float.parseFloat(getAttributeOrThrow(pAttributes, pAttributeName));
    }
}
