package io;

import messages.Reply;

import java.nio.ByteBuffer;

public interface BufferHandler {
    void sendBuffer(ByteBuffer message, Reply reply);
}
