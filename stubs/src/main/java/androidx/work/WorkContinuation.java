/*
 * Stand-in for androidx.work.WorkContinuation in the early WorkManager form the app calls
 * (WorkManager.beginWith(...).enqueue()): no served WorkManager version has this form.
 */
package androidx.work;

/** Work begun with WorkManager.beginWith, run once enqueued. */
public final class WorkContinuation {

    private final WorkManager manager;
    private final OneTimeWorkRequest work;

    WorkContinuation(WorkManager manager, OneTimeWorkRequest work) {
        this.manager = manager;
        this.work = work;
    }

    /** Hands the work to WorkManager to run. */
    public void enqueue() {
        manager.enqueue(work);
    }
}
