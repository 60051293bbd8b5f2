// Stand-in for the Flutter path provider's channel handler: calls the api method of its index.
package io.flutter.plugins.pathprovider;

import app.urllauncher.LauncherHandler;

import java.util.List;

public final class a_2 extends LauncherHandler {
    public final e_2 pathApi;

    public a_2(e_2 pathApi, int index) {
        super(null, index);
        this.pathApi = pathApi;
    }

    @Override
    protected Object call(List args) {
        switch (index) {
            case 0:
                return pathApi.getTemporaryPath();
            case 1:
                return pathApi.getApplicationSupportPath();
            case 2:
                return pathApi.getApplicationDocumentsPath();
            case 3:
                return pathApi.getApplicationCachePath();
            case 4:
                return pathApi.getExternalStoragePath();
            case 5:
                return pathApi.getExternalCachePaths();
            default:
                return pathApi.getExternalStoragePaths((Integer) args.get(0));
        }
    }
}
