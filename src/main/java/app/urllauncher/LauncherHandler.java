/*
 * Turns one channel message into one LauncherApi call and exactly one reply. onMessage casts the
 * message to a List, call dispatches on the fixed index, and any Throwable is caught and becomes
 * the error pair rather than escaping. A null result from the api still yields a one-element list.
 */
package app.urllauncher;

import app.channel.ChannelMessageHandler;
import app.reply.MessageReply;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Calls the api method of its index with the message's arguments. The reply is a list holding the
 * result, or the error's class and message.
 */
public class LauncherHandler implements ChannelMessageHandler {
    public final LauncherApi api;
    public final int index;

    public LauncherHandler(LauncherApi api, int index) {
        this.api = api;
        this.index = index;
    }

    @Override
    public final void onMessage(Object message, MessageReply reply) {
        List result;
        try {
            result = new ArrayList();
            // A null message fails only for indices 0 to 2, which read arguments. Index 3 and all
            // other indices ignore args.
            result.add(call((List) message));
        } catch (Throwable error) {
            result = Arrays.asList(error.getClass().getSimpleName(), error.getMessage());
        }
        reply.reply(result);
    }

    protected Object call(List args) {
        switch (index) {
            case 0:
                return api.canLaunchUrl((String) args.get(0));
            case 1:
                return api.launchUrl((String) args.get(0), (Map) args.get(1));
            case 2:
                return api.openUrlInApp((String) args.get(0), (Boolean) args.get(1));
            case 3:
                return api.supportsCustomTabs();
            // Every index other than 0 to 3, negative ones included, lands here, and the reply is
            // a list holding null.
            default:
                api.closeWebView();
                return null;
        }
    }
}
