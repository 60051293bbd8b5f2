/*
 * Resolves style for resource font files: both methods cast the font to FontFileEntry and read its
 * fields, throwing ClassCastException for any other type.
 */
package app.fontstyle;

import app.compat.bridge.TypefaceBridge;
import app.font.FontStyleResolver;
import app.fontres.FontFileEntry;

public final class FontFileStyle implements FontStyleResolver {
    public final TypefaceBridge bridge;

    public FontFileStyle(TypefaceBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public int weightOf(Object font) {
        return ((FontFileEntry) font).weight;
    }

    @Override
    public boolean isItalic(Object font) {
        return ((FontFileEntry) font).italic;
    }
}
