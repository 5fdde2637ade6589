/*
 * Stand-in for androidx.work.WorkStatus in the early WorkManager form the app calls
 * (WorkManager.getStatusById): no served WorkManager version has this form.
 */
package androidx.work;

import android.support.annotation.NonNull;

/** The state of one unit of work and, once it succeeded, its output. */
public final class WorkStatus {

    private final State state;
    private final Data outputData;

    WorkStatus(State state, Data outputData) {
        this.state = state;
        this.outputData = outputData;
    }

    @NonNull
    public State getState() {
        return state;
    }

    @NonNull
    public Data getOutputData() {
        return outputData;
    }
}
