// Stand-in for the Flutter path provider's message codec.
package io.flutter.plugins.pathprovider;

import bridge.JsonCodec;

public final class b_2 extends JsonCodec {
    public static final b_2 d = new b_2();
}
