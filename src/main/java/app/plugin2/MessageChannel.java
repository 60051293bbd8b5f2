package app.plugin2;

import app.codec.CodecOwner;
import app.fields.TaskQueue;

import io.BufferHandler;

import messages.Reply;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * An in-process messenger: a message goes to its channel's handler, on the channel's task queue
 * when it has one. A channel without a handler replies null.
 */
public final class MessageChannel {
    private final Map<String, BufferHandler> handlers = new ConcurrentHashMap<>();
    private final Map<String, TaskQueue> queues = new ConcurrentHashMap<>();

    public TaskQueue makeTaskQueue(CodecOwner codecOwner) {
        return new TaskQueue();
    }

    /** Sets the channel's handler and queue; a null handler removes them. */
    public void setMessageHandler(String channel, BufferHandler handler, TaskQueue queue) {
        queues.remove(channel);
        if (handler == null) {
            handlers.remove(channel);
            return;
        }
        handlers.put(channel, handler);
        if (queue != null) {
            queues.put(channel, queue);
        }
    }

    public void send(String channel, ByteBuffer message, Reply reply) {
        Reply target = reply != null ? reply : ignored -> {
        };
        BufferHandler handler = handlers.get(channel);
        if (handler == null) {
            target.reply(null);
            return;
        }
        TaskQueue queue = queues.get(channel);
        if (queue != null) {
            queue.execute(() -> handler.onMessage(message, target));
        } else {
            handler.onMessage(message, target);
        }
    }
}
