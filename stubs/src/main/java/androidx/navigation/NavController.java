/*
 * Stand-in for androidx.navigation.NavController (the navigation library for support-library fragments, which
 * no registry serves): keeps the back stack of destinations of one graph and moves along its actions.
 */
package androidx.navigation;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Moves between the destinations of a graph. Its back stack starts with the graph's start destination; every
 * later destination is one record of its Navigator's back stack, named by this controller.
 */
public class NavController {

    private static final String KEY_IDS = "ids";
    private static final String KEY_ARGS = "args";
    private static final String KEY_NAMES = "names";
    private static final String KEY_NEXT_RECORD = "next-record";

    /** Told each time the current destination changes. */
    public interface OnDestinationChangedListener {
        void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination destination,
                @Nullable Bundle arguments);
    }

    private final Navigator navigator;
    private final NavInflater navInflater;
    private final List<Entry> backStack = new ArrayList<>();
    private final List<OnDestinationChangedListener> listeners = new CopyOnWriteArrayList<>();
    private NavGraph graph;
    private Bundle restoredState;
    private int nextRecord;

    /** A controller whose destinations the navigator shows. */
    public NavController(@NonNull Context context, @NonNull Navigator navigator) {
        this.navigator = navigator;
        this.navInflater = new NavInflater(context);
    }

    @NonNull
    public NavInflater getNavInflater() {
        return navInflater;
    }

    @NonNull
    public NavGraph getGraph() {
        if (graph == null) {
            throw new IllegalStateException("You must call setGraph() before calling getGraph()");
        }
        return graph;
    }

    /**
     * Sets the graph and shows its start destination, in place of anything shown before. After the host is
     * recreated, the saved back stack is taken up instead.
     */
    public void setGraph(@NonNull NavGraph graph) {
        this.graph = graph;
        if (restoredState != null) {
            Bundle state = restoredState;
            restoredState = null;
            if (restore(state)) {
                return;
            }
        }
        if (!backStack.isEmpty()) {
            popTo(0);
        }
        push(graph, null, false);
    }

    /** The destination on top of the back stack, or null before a graph is set. */
    @Nullable
    public NavDestination getCurrentDestination() {
        return backStack.isEmpty() ? null : backStack.get(backStack.size() - 1).destination;
    }

    /** Follows the action with this id from the current destination (or its graph), or goes to the destination with this id. */
    public void navigate(@IdRes int resId) {
        navigate(resId, null);
    }

    /**
     * Follows the action with this id from the current destination (or its graph), or goes to the destination
     * with this id; args join the action's and the destination's default arguments.
     */
    public void navigate(@IdRes int resId, @Nullable Bundle args) {
        NavDestination current = getCurrentDestination();
        if (current == null) {
            throw new IllegalStateException("No current destination: call setGraph() first");
        }
        NavAction action = current.findAction(resId);
        Bundle merged = new Bundle();
        int destinationId = resId;
        if (action != null) {
            merged.putAll(action.defaultArguments);
            destinationId = action.destinationId;
        }
        if (args != null) {
            merged.putAll(args);
        }
        if (action != null && action.popUpTo != 0) {
            popUpTo(action.popUpTo, action.popUpToInclusive);
        }
        if (destinationId == 0) {
            // An action that only pops.
            dispatchChanged();
            return;
        }
        NavDestination destination = graph.findNode(destinationId);
        if (destination == null) {
            throw new IllegalArgumentException("Navigation action/destination " + resId
                    + " is unknown to this NavController");
        }
        push(destination, merged, action != null && action.launchSingleTop);
    }

    /** Registers the listener and tells it the current destination, if there is one. */
    public void addOnDestinationChangedListener(@NonNull OnDestinationChangedListener listener) {
        listeners.add(listener);
        if (!backStack.isEmpty()) {
            Entry top = backStack.get(backStack.size() - 1);
            listener.onDestinationChanged(this, top.destination, top.args);
        }
    }

    /**
     * For the host: after its back stack changed, the records it no longer has are dropped from the top of this
     * controller's back stack (so the system Back button moves back a destination).
     */
    public void onNavigatorBackStackChanged(@NonNull RecordCheck hasRecord) {
        boolean popped = false;
        while (backStack.size() > 1 && !hasRecord.has(backStack.get(backStack.size() - 1).recordName)) {
            backStack.remove(backStack.size() - 1);
            popped = true;
        }
        if (popped) {
            dispatchChanged();
        }
    }

    /** Tells whether the host's back stack holds (or is about to hold) the record with this name. */
    public interface RecordCheck {
        boolean has(@NonNull String recordName);
    }

    /** The back stack, for the host to save with its own state. */
    @NonNull
    public Bundle saveState() {
        int size = backStack.size();
        int[] ids = new int[size];
        Bundle[] args = new Bundle[size];
        String[] names = new String[size];
        for (int i = 0; i < size; i++) {
            Entry entry = backStack.get(i);
            ids[i] = entry.destination.getId();
            args[i] = entry.args;
            names[i] = entry.recordName;
        }
        Bundle state = new Bundle();
        state.putIntArray(KEY_IDS, ids);
        state.putParcelableArray(KEY_ARGS, args);
        state.putStringArray(KEY_NAMES, names);
        state.putInt(KEY_NEXT_RECORD, nextRecord);
        return state;
    }

    /** A back stack saved by saveState, taken up when the graph is set (the host has restored its records). */
    public void restoreState(@Nullable Bundle state) {
        restoredState = state;
    }

    private boolean restore(Bundle state) {
        int[] ids = state.getIntArray(KEY_IDS);
        Parcelable[] args = state.getParcelableArray(KEY_ARGS);
        String[] names = state.getStringArray(KEY_NAMES);
        if (ids == null || args == null || names == null || ids.length == 0) {
            return false;
        }
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            NavDestination destination = graph.findNode(ids[i]);
            if (destination == null) {
                return false;
            }
            entries.add(new Entry(destination, (Bundle) args[i], names[i]));
        }
        backStack.clear();
        backStack.addAll(entries);
        nextRecord = state.getInt(KEY_NEXT_RECORD);
        return true;
    }

    private void popUpTo(int destinationId, boolean inclusive) {
        if (graph.findNode(destinationId) instanceof NavGraph) {
            // The graph sits below its destinations: popping up to it empties the back stack.
            popTo(0);
            return;
        }
        for (int i = backStack.size() - 1; i >= 0; i--) {
            if (backStack.get(i).destination.getId() == destinationId) {
                popTo(inclusive ? i : i + 1);
                return;
            }
        }
    }

    /** Keeps the bottom `keep` entries; the navigator pops the records of the others. */
    private void popTo(int keep) {
        if (keep >= backStack.size()) {
            return;
        }
        // The root entry has no record, so the lowest record to pop is that of entry 1 at the least.
        int first = Math.max(keep, 1);
        if (first < backStack.size()) {
            navigator.popBackStack(backStack.get(first).recordName);
        }
        while (backStack.size() > keep) {
            backStack.remove(backStack.size() - 1);
        }
    }

    private void push(NavDestination destination, @Nullable Bundle args, boolean singleTop) {
        while (destination instanceof NavGraph) {
            destination = ((NavGraph) destination).getStartDestination();
        }
        NavDestination current = getCurrentDestination();
        if (singleTop && current != null && current.getId() == destination.getId()) {
            popTo(backStack.size() - 1);
        }
        Bundle arguments = destination.buildArguments(args);
        String recordName = backStack.isEmpty() ? null : destination.getId() + "-" + nextRecord++;
        navigator.navigate(destination.getClassName(), arguments, recordName);
        backStack.add(new Entry(destination, arguments, recordName));
        dispatchChanged();
    }

    private void dispatchChanged() {
        if (backStack.isEmpty()) {
            return;
        }
        Entry top = backStack.get(backStack.size() - 1);
        for (OnDestinationChangedListener listener : listeners) {
            listener.onDestinationChanged(this, top.destination, top.args);
        }
    }

    /** One destination on the back stack, with its arguments and the name of its navigator record. */
    private static final class Entry {
        final NavDestination destination;
        final Bundle args;
        final String recordName;

        Entry(NavDestination destination, Bundle args, String recordName) {
            this.destination = destination;
            this.args = args;
            this.recordName = recordName;
        }
    }
}
