// Stand-in for the Flutter path provider's api, one method per channel.
package io.flutter.plugins.pathprovider;

import java.util.List;

public interface e_2 {
    String getTemporaryPath();

    String getApplicationSupportPath();

    String getApplicationDocumentsPath();

    String getApplicationCachePath();

    String getExternalStoragePath();

    List getExternalCachePaths();

    List getExternalStoragePaths(Integer directory);
}
