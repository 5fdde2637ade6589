/*
 * Stand-in for androidx.work.OneTimeWorkRequest in the early WorkManager form the app calls:
 * no served WorkManager version has this form.
 */
package androidx.work;

import android.support.annotation.NonNull;

import java.util.UUID;

/** A request to run a Worker class once, with its input data. */
public final class OneTimeWorkRequest {

    private final UUID id = UUID.randomUUID();
    private final Class<? extends Worker> workerClass;
    private final Data inputData;

    OneTimeWorkRequest(Class<? extends Worker> workerClass, Data inputData) {
        this.workerClass = workerClass;
        this.inputData = inputData;
    }

    /** The id WorkManager knows this request by. */
    @NonNull
    public UUID getId() {
        return id;
    }

    Class<? extends Worker> getWorkerClass() {
        return workerClass;
    }

    Data getInputData() {
        return inputData;
    }

    /** Builds a OneTimeWorkRequest. */
    public static final class Builder {

        private final Class<? extends Worker> workerClass;
        private Data inputData = Data.EMPTY;

        public Builder(@NonNull Class<? extends Worker> workerClass) {
            this.workerClass = workerClass;
        }

        @NonNull
        public Builder setInputData(@NonNull Data inputData) {
            this.inputData = inputData;
            return this;
        }

        @NonNull
        public OneTimeWorkRequest build() {
            return new OneTimeWorkRequest(workerClass, inputData);
        }
    }
}
