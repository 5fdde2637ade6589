/*
 * Stand-in for androidx.navigation.Navigation (the navigation library for support-library fragments, which no
 * registry serves): finds the NavController of a view.
 */
package androidx.navigation;

import android.app.Activity;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/** Entry points to the NavController that a host set on a view. */
public final class Navigation {

    private static final Map<View, NavController> CONTROLLERS = new WeakHashMap<>();

    private Navigation() {
    }

    /** The NavController of the view with this id in the activity, or of the nearest parent view that has one. */
    @NonNull
    public static NavController findNavController(@NonNull Activity activity, @IdRes int viewId) {
        View view = activity.findViewById(viewId);
        if (view == null) {
            throw new IllegalArgumentException("The activity has no view with id " + viewId);
        }
        for (Object node = view; node instanceof View; node = ((View) node).getParent()) {
            NavController controller = CONTROLLERS.get(node);
            if (controller != null) {
                return controller;
            }
        }
        throw new IllegalStateException("View " + view + " does not have a NavController set");
    }

    /** Sets the NavController of this view (a NavHostFragment's own view); null removes it. */
    public static void setViewNavController(@NonNull View view, @Nullable NavController controller) {
        if (controller == null) {
            CONTROLLERS.remove(view);
        } else {
            CONTROLLERS.put(view, controller);
        }
    }
}
