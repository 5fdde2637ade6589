/*
 * Stand-in for androidx.navigation.NavAction (the navigation library for support-library fragments, which no
 * registry serves): an <action> of a navigation graph.
 */
package androidx.navigation;

import android.os.Bundle;

/** Where an action leads, what it pops first, and the arguments it adds. */
final class NavAction {

    final int destinationId;
    final int popUpTo;
    final boolean popUpToInclusive;
    final boolean launchSingleTop;
    final Bundle defaultArguments = new Bundle();

    NavAction(int destinationId, int popUpTo, boolean popUpToInclusive, boolean launchSingleTop) {
        this.destinationId = destinationId;
        this.popUpTo = popUpTo;
        this.popUpToInclusive = popUpToInclusive;
        this.launchSingleTop = launchSingleTop;
    }
}
