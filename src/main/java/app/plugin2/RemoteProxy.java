package app.plugin2;

import android.os.IBinder;

/**
 * A remote binder and the interface token of its calls.
 */
public class RemoteProxy {
    public final String descriptor;
    public final IBinder remote;

    public RemoteProxy(String descriptor, IBinder remote) {
        this.descriptor = descriptor;
        this.remote = remote;
    }
}
