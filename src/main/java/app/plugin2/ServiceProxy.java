/*
 * A RemoteProxy with no additions, built from a descriptor and a binder.
 */
package app.plugin2;

import android.os.IBinder;

public final class ServiceProxy extends RemoteProxy {
    public ServiceProxy(String descriptor, IBinder remote) {
        super(descriptor, remote);
    }
}
