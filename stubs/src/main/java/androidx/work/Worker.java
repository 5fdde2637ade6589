/*
 * Stand-in for androidx.work.Worker in the early WorkManager form the app calls (no-arg constructor,
 * doWork() returning Worker.Result): no served WorkManager version has this form.
 */
package androidx.work;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

/** One unit of work, run by WorkManager on a background thread. */
public abstract class Worker {

    /** What doWork() reports. */
    public enum Result {
        SUCCESS,
        FAILURE
    }

    private Context applicationContext;
    private Data inputData = Data.EMPTY;
    private Data outputData = Data.EMPTY;

    /** Does the work; runs off the main thread. */
    @WorkerThread
    @NonNull
    public abstract Result doWork();

    @NonNull
    public final Context getApplicationContext() {
        return applicationContext;
    }

    @NonNull
    public final Data getInputData() {
        return inputData;
    }

    /** The data the finished work hands to its WorkStatus. */
    public final void setOutputData(@NonNull Data outputData) {
        this.outputData = outputData;
    }

    final void setUp(Context applicationContext, Data inputData) {
        this.applicationContext = applicationContext;
        this.inputData = inputData;
    }

    final Data getOutputData() {
        return outputData;
    }
}
