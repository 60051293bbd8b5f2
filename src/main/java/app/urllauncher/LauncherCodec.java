/*
 * A shared JsonCodec subclass instance that inherits all encoding and decoding unchanged.
 */
package app.urllauncher;

import bridge.JsonCodec;

public final class LauncherCodec extends JsonCodec {
    public static final LauncherCodec INSTANCE = new LauncherCodec();
}
