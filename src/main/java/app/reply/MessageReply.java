/*
 * A callback taking one reply object; LauncherHandler passes its result list here.
 */
package app.reply;

public interface MessageReply {
    void reply(Object reply);
}
