/*
 * Stand-in for AndEngine (GLES2): a line of text in a font; its width follows the font size and the
 * number of characters. Nothing is drawn.
 */
package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends RectangularShape {

    private final CharSequence mText;

    public Text(float pX, float pY, Font pFont, CharSequence pText, VertexBufferObjectManager pVertexBufferObjectManager) {
        // Size 32, five characters: width 80.
        super(pX, pY, pFont.getLineHeight() * 0.5f * pText.length(), pFont.getLineHeight());
        mText = pText;
    }

    public CharSequence getText() {
        return mText;
    }
}
