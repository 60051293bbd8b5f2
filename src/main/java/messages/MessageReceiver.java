/*
 * Takes the ChannelMessageHandler to be used for incoming channel messages.
 */
package messages;

import app.channel.ChannelMessageHandler;

public interface MessageReceiver {
    void setMessageHandler(ChannelMessageHandler handler);
}
