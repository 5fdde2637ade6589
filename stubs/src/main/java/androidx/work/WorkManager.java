/*
 * Stand-in for androidx.work.WorkManager in the early form the app calls (no-arg getInstance(),
 * getStatusById returning LiveData<WorkStatus>): no served WorkManager version has this form.
 * It keeps no database: work runs at once, in this process, on a background thread.
 */
package androidx.work;

import android.app.ActivityThread;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.support.annotation.NonNull;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs enqueued work off the main thread and reports each request's status through LiveData. */
public final class WorkManager {

    private static WorkManager instance;

    private final Map<UUID, Status> statuses = new ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "WorkManager");
        thread.setDaemon(true);
        return thread;
    });

    private WorkManager() {
    }

    /** The process-wide WorkManager. */
    @NonNull
    public static synchronized WorkManager getInstance() {
        if (instance == null) {
            instance = new WorkManager();
        }
        return instance;
    }

    /** Begins a chain with this work; enqueue() runs it. */
    @NonNull
    public WorkContinuation beginWith(@NonNull OneTimeWorkRequest work) {
        return new WorkContinuation(this, work);
    }

    /** The status of the request with this id; it holds null until the request is enqueued. */
    @NonNull
    public LiveData<WorkStatus> getStatusById(@NonNull UUID id) {
        return statusOf(id).liveData;
    }

    /** Cancels the request: one not yet run never runs, and a running one's result is dropped. */
    public void cancelWorkById(@NonNull UUID id) {
        statusOf(id).moveTo(State.CANCELLED, Data.EMPTY);
    }

    void enqueue(OneTimeWorkRequest work) {
        Status status = statusOf(work.getId());
        if (!status.moveTo(State.ENQUEUED, Data.EMPTY)) {
            return;
        }
        // The library took its context from a content provider merged into the app's manifest; this
        // build merges no library manifests, so the stand-in uses the application the process runs.
        Context context = ActivityThread.currentApplication();
        executor.execute(() -> run(work, context, status));
    }

    private void run(OneTimeWorkRequest work, Context context, Status status) {
        if (!status.moveTo(State.RUNNING, Data.EMPTY)) {
            return;
        }
        Worker worker;
        Worker.Result result;
        try {
            worker = work.getWorkerClass().newInstance();
            worker.setUp(context, work.getInputData());
            result = worker.doWork();
        } catch (Exception e) {
            status.moveTo(State.FAILED, Data.EMPTY);
            return;
        }
        if (result == Worker.Result.SUCCESS) {
            status.moveTo(State.SUCCEEDED, worker.getOutputData());
        } else {
            status.moveTo(State.FAILED, Data.EMPTY);
        }
    }

    private Status statusOf(UUID id) {
        return statuses.computeIfAbsent(id, key -> new Status());
    }

    /** One request's state, kept here and posted to its LiveData. */
    private static final class Status {

        final MutableLiveData<WorkStatus> liveData = new MutableLiveData<>();
        private State state;

        /** Moves to the new state unless the work has already finished (for example, was cancelled). */
        synchronized boolean moveTo(State newState, Data output) {
            if (state != null && state.isFinished()) {
                return false;
            }
            state = newState;
            liveData.postValue(new WorkStatus(newState, output));
            return true;
        }
    }
}
