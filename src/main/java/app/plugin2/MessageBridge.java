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
    void setMessageHandler(String channel, BufferHandler handler, TaskQueue queue);

    void setMessageHandler(String channel, BufferHandler handler);

    /** Sends message to the channel's handler and hands its reply to reply. */
    void send(String channel, ByteBuffer message, Reply reply);

    void send(String channel, ByteBuffer message);
}
