package com.lanvinix.android.apply;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Reads what a screen shows, for the apply tests. */
final class Screen {
    private Screen() {
    }

    /** The text of the view with the given id under root. */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first LabeledEditText under root whose label reads so. */
    static View fieldByLabel(View root, String label) {
        if (root instanceof com.lanvinix.android.widgets.labeled.LabeledEditText) {
            TextView l = root.findViewById(com.lanvinix.android.R.id.label);
            TextView edit = root.findViewById(com.lanvinix.android.R.id.editText);
            String hint = edit == null ? null : String.valueOf(edit.getHint());
            if (l != null && (label.contentEquals(l.getText()) || label.equals(hint))) return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = fieldByLabel(g.getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }
}
