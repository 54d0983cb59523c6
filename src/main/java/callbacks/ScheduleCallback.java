package callbacks;

/** Told that an event was scheduled. */
public interface ScheduleCallback {
}
