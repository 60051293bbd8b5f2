/*
 * Receives one decoded message and a MessageReply to answer it through.
 */
package app.channel;

import app.reply.MessageReply;

public interface ChannelMessageHandler {
    void onMessage(Object message, MessageReply reply);
}
