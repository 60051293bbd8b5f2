/*
 * Receives a raw ByteBuffer message and answers it through a Reply.
 */
package io;

import messages.Reply;

import java.nio.ByteBuffer;

public interface BufferHandler {
    void onMessage(ByteBuffer message, Reply reply);
}
