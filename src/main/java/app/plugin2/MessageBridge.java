package app.plugin2;

import app.fields.TaskQueue;

import io.BufferHandler;

import messages.Reply;

import java.nio.ByteBuffer;

/**
 * A binary messenger: named channels, each with at most one handler.
 */
public interface MessageBridge {
    TaskQueue makeTaskQueue();

    /** Sets the channel's handler, run on queue when one is given; a null handler removes it. */
    void sendMessage(String channel, BufferHandler handler, TaskQueue queue);

    void sendStringMessage(String channel, BufferHandler handler);

    /** Sends message to the channel's handler and hands its reply to reply. */
    void sendBinaryMessage(String channel, ByteBuffer message, Reply reply);

    void sendBinary(String channel, ByteBuffer message);
}
