/*
 * Starts a builder from an existing SelectorConfig by copying its four parts into public fields.
 */
package app.builders;

import app.common.SwitchingTask;
import app.resolution.PrimaryStrategy;
import app.resolution.SecondaryStrategy;
import app.resolution.SelectorConfig;

public final class SelectorBuilder {
    public PrimaryStrategy primaryStrategy;
    public SecondaryStrategy secondaryStrategy;
    public SwitchingTask filter;
    public int mode;

    /** A builder holding every part of config. */
    public static SelectorBuilder from(SelectorConfig config) {
        // The strategies and the filter are shared by reference with config, not copied;
        // reassigning a builder field later leaves config unchanged.
        SelectorBuilder builder = new SelectorBuilder();
        builder.primaryStrategy = config.primaryStrategy;
        builder.secondaryStrategy = config.secondaryStrategy;
        builder.filter = config.filter;
        builder.mode = config.mode;
        return builder;
    }
}
