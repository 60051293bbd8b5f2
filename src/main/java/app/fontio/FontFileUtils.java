/*
 * Helpers for writing font data to a file in the app's cache folder: make a fresh, uniquely named
 * file, fill it from a stream or a raw resource, and close streams while ignoring close errors.
 */
package app.fontio;

import android.content.Context;
import android.content.res.Resources;
import android.os.Process;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FontFileUtils {
    /** A new empty file in the cache folder, or null when none can be made. */
    public static File createTempFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // Process id and thread id keep names apart across processes and threads, and the index
        // allows up to 100 tries, e.g. ".font123-45-0" through ".font123-45-99".
        String prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                // createNewFile returns false when the name already exists, so the loop moves on
                // to the next index; after 100 failures the method returns null.
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
                // try the next name
            }
        }
        return null;
    }

    public static boolean copyStreamToFile(File file, InputStream input) {
        // Opened without append, so any earlier content is replaced; try-with-resources closes the
        // output, while the input is left to the caller.
        try (FileOutputStream output = new FileOutputStream(file, false)) {
            input.transferTo(output);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean copyResourceToFile(File file, Resources resources, int id) {
        InputStream input = null;
        try {
            input = resources.openRawResource(id);
            // A missing resource id throws from openRawResource before any copying, leaving input
            // null, which closeQuietly accepts.
            return copyStreamToFile(file, input);
        } finally {
            closeQuietly(input);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // nothing to do
            }
        }
    }
}
