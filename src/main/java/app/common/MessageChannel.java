/*
 * Adapts a typed ChannelMessageHandler to a MessageBridge: each incoming message is decoded with
 * the codec before the handler sees it, and whatever the handler replies is encoded before going
 * back. The channel name and task queue are passed with every registration.
 */
package app.common;

import app.channel.ChannelMessageHandler;
import app.fields.TaskQueue;
import app.plugin2.MessageBridge;

import bridge.JsonCodec;

import messages.MessageReceiver;

/**
 * A named channel on a messenger whose messages and replies go through a codec.
 */
public final class MessageChannel implements MessageReceiver {
    public final MessageBridge messenger;
    public final String name;
    public final JsonCodec codec;
    public final TaskQueue taskQueue;

    public MessageChannel(MessageBridge messenger, String name, JsonCodec codec, TaskQueue taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    /** A null handler removes the channel's handler. */
    @Override
    public void setMessageHandler(ChannelMessageHandler handler) {
        // The bridge gets a null handler too, so its current handler for this name is dropped
        // instead of being wrapped.
        if (handler == null) {
            messenger.setMessageHandler(name, null, taskQueue);
            return;
        }
        // The wrapper captures handler and codec; each reply is encoded on the thread on which the
        // handler answers.
        messenger.setMessageHandler(name, (message, reply) ->
                handler.onMessage(codec.decode(message), result -> reply.reply(codec.encode(result))), taskQueue);
    }
}
