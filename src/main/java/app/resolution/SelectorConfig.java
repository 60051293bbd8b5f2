/*
 * Holds resolution selection settings in public final fields that the constructor sets once. No
 * argument is checked, so any of the three references may be null.
 */
package app.resolution;

import app.common.SwitchingTask;

/**
 * Resolution selection: its strategies, a filter and a mode (0 means unset).
 */
public final class SelectorConfig {
    public final PrimaryStrategy primaryStrategy;
    public final SecondaryStrategy secondaryStrategy;
    public final SwitchingTask filter;
    public final int mode;

    public SelectorConfig(PrimaryStrategy primaryStrategy, SecondaryStrategy secondaryStrategy, SwitchingTask filter, int mode) {
        this.primaryStrategy = primaryStrategy;
        this.secondaryStrategy = secondaryStrategy;
        this.filter = filter;
        this.mode = mode;
    }
}
