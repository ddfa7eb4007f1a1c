/*
 * Stand-in for AndEngine (GLES2): parses a level's XML and hands each element that has a registered
 * loader its name and attributes.
 */
package org.andengine.util.level;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class LevelLoader {

    private final Map<String, IEntityLoader> mEntityLoaders = new HashMap<>();

    public void registerEntityLoader(String pEntityName, IEntityLoader pEntityLoader) {
        mEntityLoaders.put(pEntityName, pEntityLoader);
    }

    public void loadLevelFromAsset(AssetManager pAssetManager, String pAssetPath) throws IOException {
        try (InputStream in = pAssetManager.open(pAssetPath)) {
            SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
                @Override
                public void startElement(String pUri, String pLocalName, String pQualifiedName, Attributes pAttributes) {
                    final IEntityLoader entityLoader = mEntityLoaders.get(pQualifiedName);
                    if (entityLoader != null) {
                        // The entity returned here is discarded and nothing links nested elements
                        // to a parent, whereas AndEngine's level loader attaches each loaded
                        // entity to the entity of its enclosing element.
                        entityLoader.onLoadEntity(pQualifiedName, pAttributes);
                    }
                }
            });
        } catch (SAXException | ParserConfigurationException e) {
            throw new IOException("Could not parse level " + pAssetPath, e);
        }
    }
}
