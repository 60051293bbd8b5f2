package app.fontprovider;

import android.net.Uri;

/**
 * A font that a font provider found: where to read it, its weight and italic flag.
 */
public final class FontResult {
    public final Uri uri;
    public final int weight;
    public final boolean italic;

    public FontResult(Uri uri, int weight, boolean italic) {
        this.uri = uri;
        this.weight = weight;
        this.italic = italic;
    }
}
