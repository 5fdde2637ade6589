/*
 * Stand-in for androidx.navigation.NavDestination (the navigation library for support-library fragments, which
 * no registry serves): one node of a navigation graph.
 */
package androidx.navigation;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A node of a navigation graph: its id, the fragment class it shows, its actions and arguments. */
public class NavDestination {

    private final int id;
    private final String className;
    private final SparseArray<NavAction> actions = new SparseArray<>();
    private final Map<String, NavArgument> arguments = new LinkedHashMap<>();
    private NavGraph parent;

    NavDestination(int id, @Nullable String className) {
        this.id = id;
        this.className = className;
    }

    /** The android:id of this destination. */
    public int getId() {
        return id;
    }

    /** The destination's arguments by name, as the graph declares them. */
    @NonNull
    public Map<String, NavArgument> getArguments() {
        return Collections.unmodifiableMap(arguments);
    }

    String getClassName() {
        return className;
    }

    NavGraph getParent() {
        return parent;
    }

    void setParent(NavGraph parent) {
        this.parent = parent;
    }

    void putAction(int actionId, NavAction action) {
        actions.put(actionId, action);
    }

    void putArgument(String name, NavArgument argument) {
        arguments.put(name, argument);
    }

    /** The action with this id, from this destination or else from the graphs that hold it. */
    @Nullable
    NavAction findAction(int actionId) {
        for (NavDestination node = this; node != null; node = node.parent) {
            NavAction action = node.actions.get(actionId);
            if (action != null) {
                return action;
            }
        }
        return null;
    }

    /** The arguments a new instance of this destination receives: the defaults, then the given ones. */
    Bundle buildArguments(@Nullable Bundle args) {
        Bundle result = new Bundle();
        for (Map.Entry<String, NavArgument> argument : arguments.entrySet()) {
            argument.getValue().putDefaultValue(argument.getKey(), result);
        }
        if (args != null) {
            result.putAll(args);
        }
        return result;
    }
}
