/*
 * Stand-in for android.viewbinding.ViewBinding (the view binding runtime, whose artifact no registry serves):
 * the supertype of the data-binding classes' ViewDataBinding.
 */
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
