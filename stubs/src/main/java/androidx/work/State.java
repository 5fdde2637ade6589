/*
 * Stand-in for androidx.work.State in the early WorkManager form the app calls (read from WorkStatus):
 * no served WorkManager version has this form.
 */
package androidx.work;

/** Where a unit of work stands. */
public enum State {
    ENQUEUED,
    RUNNING,
    SUCCEEDED,
    FAILED,
    CANCELLED;

    /** True once the work has ended, whether it succeeded, failed or was cancelled. */
    public boolean isFinished() {
        return this == SUCCEEDED || this == FAILED || this == CANCELLED;
    }
}
