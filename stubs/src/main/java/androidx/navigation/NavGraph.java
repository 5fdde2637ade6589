/*
 * Stand-in for androidx.navigation.NavGraph (the navigation library for support-library fragments, which no
 * registry serves): a <navigation> element, a destination that holds destinations.
 */
package androidx.navigation;

import android.support.annotation.Nullable;
import android.util.SparseArray;

/** A group of destinations with a start destination; may hold nested graphs. */
public class NavGraph extends NavDestination {

    private final int startDestination;
    private final SparseArray<NavDestination> nodes = new SparseArray<>();

    NavGraph(int id, int startDestination) {
        super(id, null);
        this.startDestination = startDestination;
    }

    void addDestination(NavDestination node) {
        node.setParent(this);
        nodes.put(node.getId(), node);
    }

    /** The destination with this id: this graph, one of its nodes, or a node of a nested graph. */
    @Nullable
    NavDestination findNode(int id) {
        if (id == getId()) {
            return this;
        }
        NavDestination node = nodes.get(id);
        if (node != null) {
            return node;
        }
        for (int i = 0; i < nodes.size(); i++) {
            NavDestination child = nodes.valueAt(i);
            if (child instanceof NavGraph) {
                NavDestination found = ((NavGraph) child).findNode(id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The app:startDestination node. */
    NavDestination getStartDestination() {
        NavDestination start = nodes.get(startDestination);
        if (start == null) {
            throw new IllegalStateException("The start destination of navigation graph " + getId()
                    + " is not one of its destinations");
        }
        return start;
    }
}
