/*
 * A Parcelable that Parcelables.write knows how to write.
 */
package app.plugin2;

import android.os.Parcelable;

public interface ParcelableTarget extends Parcelable {
}
