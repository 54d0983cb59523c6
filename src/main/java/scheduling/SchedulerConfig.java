package scheduling;

import java.util.Map;
import java.util.Set;

import clock.Clock;

/** The upload scheduling of each priority, on a clock. */
public final class SchedulerConfig {
    public final Clock clock;
    /**
     * Raw Map: nothing here enforces priority keys or ConfigValue values.
     */
    public final Map values;

    public SchedulerConfig(Clock clock, Map values) {
        this.clock = clock;
        this.values = values;
    }

    /** One priority's delay between attempts, longest delay, and flags. */
    public static final class ConfigValue {
        public final long delta;
        public final long maxAllowedDelay;
        /**
         * Raw Set; nothing here checks that it holds only Flag values.
         */
        public final Set flags;

        public ConfigValue(long delta, long maxAllowedDelay, Set flags) {
            this.delta = delta;
            this.maxAllowedDelay = maxAllowedDelay;
            this.flags = flags;
        }
    }
}
