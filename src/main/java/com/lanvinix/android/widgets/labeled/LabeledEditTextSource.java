package com.lanvinix.android.widgets.labeled;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * One choice of a spinner-type LabeledEditText: the text shown for it, and the value sent to the
 * API. Java, so that Kotlin callers read {@code api} and {@code isSelectedByDefault} as properties.
 */
public interface LabeledEditTextSource {

    @NonNull
    String getTitle(@NonNull Context context);

    @NonNull
    String getApi();

    /**
     * Whether the spinner starts on this choice. None is, unless a source says so.
     */
    default boolean isSelectedByDefault() {
        return false;
    }
}
