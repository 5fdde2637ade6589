/*
 * Lists the input modes of LabeledEditText, each tied to the InputType flags that setInputType
 * puts on the edit field.
 */
package com.lanvinix.android.widgets.labeled

import android.text.InputType

/**
 * DATE, SPINNER and NULL use TYPE_NULL, so the field gets no keyboard text input. PRICE and NUMBER
 * share the same flags and differ only in how LabeledEditText handles them.
 */
enum class LabeledEditTextInputType(val type: Int) {
    TEXT(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES),
    DATE(InputType.TYPE_NULL),
    PHONE(InputType.TYPE_CLASS_PHONE),
    PERSON_NAME(InputType.TYPE_TEXT_VARIATION_PERSON_NAME or InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS),
    MULTILINE(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE),
    EMAIL(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS),
    PASSWORD(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD),
    PRICE(InputType.TYPE_CLASS_NUMBER),
    NUMBER(InputType.TYPE_CLASS_NUMBER),
    SPINNER(InputType.TYPE_NULL),
    NULL(InputType.TYPE_NULL);
}
