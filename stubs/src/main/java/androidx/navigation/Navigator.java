/*
 * Part of the stand-in for the navigation library for support-library fragments (which no registry serves):
 * what a NavController asks of its host to show destinations. NavHostFragment implements it with fragments.
 */
package androidx.navigation;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/** Shows destinations for a NavController, each as one record of its own back stack. */
public interface Navigator {

    /**
     * Shows a new instance of the class with these arguments. With a record name it is pushed on the back stack
     * under that name; without one it replaces what is shown, as the root of an empty back stack.
     */
    void navigate(@NonNull String className, @NonNull Bundle args, @Nullable String recordName);

    /** Pops the record with this name and every record above it. */
    void popBackStack(@NonNull String recordName);
}
