package unnamed;

/** Told whether an event was scheduled (null) or why not. */
public interface ScheduleCallback {
    /**
     * error is null on success, otherwise the reason scheduling failed.
     */
    void onSchedule(Exception error);
}
