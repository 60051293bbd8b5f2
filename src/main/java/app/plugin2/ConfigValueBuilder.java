package app.plugin2;

import java.util.Set;

/**
 * Builds the scheduling of one priority: its delay, maximum delay and job flags.
 */
public final class ConfigValueBuilder {
    public final int kind;
    public Set flags;
    public long delta;
    public long maxAllowedDelay;

    public ConfigValueBuilder(int kind) {
        this.kind = kind;
    }

    public Value build() {
        return new Value(delta, maxAllowedDelay, flags);
    }

    public record Value(long delta, long maxAllowedDelay, Set flags) {
    }
}
