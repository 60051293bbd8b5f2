/*
 * Resolves style for fonts from a font provider: both methods cast the font to FontResult and read
 * its weight and italic fields.
 */
package app.adapter;

import app.compat.bridge.TypefaceBridge;
import app.font.FontStyleResolver;
import app.fontprovider.FontResult;

public final class FontResultStyle implements FontStyleResolver {
    public final int kind;
    public final TypefaceBridge bridge;

    public FontResultStyle(int kind, TypefaceBridge bridge) {
        this.kind = kind;
        this.bridge = bridge;
    }

    @Override
    public int weightOf(Object font) {
        // Any object that is not a FontResult throws ClassCastException here and in isItalic.
        return ((FontResult) font).weight;
    }

    @Override
    public boolean isItalic(Object font) {
        return ((FontResult) font).italic;
    }
}
