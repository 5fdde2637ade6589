/*
 * Stand-in for androidx.navigation.fragment.NavHostFragment (the navigation library for support-library
 * fragments, which no registry serves; the served 2.x versions hold androidx fragments only): a support
 * fragment that shows the destinations of a navigation graph in its own child container.
 */
package androidx.navigation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.Navigator;

import java.util.HashSet;
import java.util.Set;

/**
 * Hosts a NavController. From a layout's {@code <fragment>} it reads app:navGraph (the graph to show at once)
 * and app:defaultNavHost (whether the system Back button goes back through its destinations). Each destination
 * is a fragment of its class, made with the destination's arguments, in this fragment's view; every destination
 * after the start one is a record of the child fragment manager's back stack.
 */
public class NavHostFragment extends Fragment implements Navigator {

    private static final String KEY_NAV_STATE = "androidx.navigation.fragment.NavHostFragment:navState";

    private int graphId;
    private boolean defaultNavHost;
    private NavController navController;
    private int containerId;
    /** Records committed to the child fragment manager that it has not shown in its back stack yet. */
    private final Set<String> pendingRecords = new HashSet<>();

    /** The controller of this host; exists from onCreate on. */
    @NonNull
    public final NavController getNavController() {
        if (navController == null) {
            throw new IllegalStateException("NavController is not available before onCreate()");
        }
        return navController;
    }

    @Override
    public void onInflate(@NonNull Context context, @NonNull AttributeSet attrs, @Nullable Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        // By name: the res-auto attributes have the app's ids, which this library cannot see.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("navGraph".equals(name)) {
                graphId = attrs.getAttributeResourceValue(i, 0);
            } else if ("defaultNavHost".equals(name)) {
                defaultNavHost = attrs.getAttributeBooleanValue(i, false);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        containerId = getId() != 0 ? getId() : View.generateViewId();
        navController = new NavController(requireContext(), this);
        getChildFragmentManager().addOnBackStackChangedListener(this::onBackStackChanged);
        if (savedInstanceState != null) {
            navController.restoreState(savedInstanceState.getBundle(KEY_NAV_STATE));
        } else if (defaultNavHost) {
            // The primary navigation fragment gets the Back button first (its child back stack is popped).
            requireFragmentManager().beginTransaction().setPrimaryNavigationFragment(this).commit();
        }
        if (graphId != 0) {
            navController.setGraph(navController.getNavInflater().inflate(graphId));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        FrameLayout frameLayout = new FrameLayout(inflater.getContext());
        frameLayout.setId(containerId);
        return frameLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Navigation.setViewNavController(view, navController);
    }

    @Override
    public void onDestroyView() {
        View view = getView();
        if (view != null) {
            Navigation.setViewNavController(view, null);
        }
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle(KEY_NAV_STATE, navController.saveState());
    }

    @Override
    public void navigate(@NonNull String className, @NonNull Bundle args, @Nullable String recordName) {
        Fragment fragment = Fragment.instantiate(requireContext(), className, args);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction()
                .replace(containerId, fragment);
        if (recordName != null) {
            transaction.addToBackStack(recordName);
            pendingRecords.add(recordName);
        }
        transaction.commit();
    }

    @Override
    public void popBackStack(@NonNull String recordName) {
        pendingRecords.remove(recordName);
        getChildFragmentManager().popBackStack(recordName, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    private void onBackStackChanged() {
        FragmentManager fragmentManager = getChildFragmentManager();
        Set<String> records = new HashSet<>();
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            records.add(fragmentManager.getBackStackEntryAt(i).getName());
        }
        pendingRecords.removeAll(records);
        navController.onNavigatorBackStackChanged(
                recordName -> records.contains(recordName) || pendingRecords.contains(recordName));
    }
}
