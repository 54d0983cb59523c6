package config;

import java.util.Set;

import scheduling.SchedulerConfig;

/** The builder of one priority's scheduling: the delay between attempts, the longest delay and the flags. */
public final class ValueBuilder {
    public final int kind;
    public Long delta;
    public Long maxAllowedDelay;
    public Set flags;

    public ValueBuilder(int kind) {
        this.kind = kind;
    }

    public SchedulerConfig.ConfigValue build() {
        // All three must be set first, as there are no defaults. kind does not go into the built
        // value.
        if (delta == null || maxAllowedDelay == null || flags == null) {
            throw new IllegalStateException("Missing required properties");
        }
        return new SchedulerConfig.ConfigValue(delta, maxAllowedDelay, flags);
    }
}
