/*
 * A callback that returns one raw ByteBuffer as the reply to a message.
 */
package messages;

import java.nio.ByteBuffer;

public interface Reply {
    void reply(ByteBuffer reply);
}
