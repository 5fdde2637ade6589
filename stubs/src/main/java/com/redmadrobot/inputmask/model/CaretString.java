/*
 * Stand-in for com.redmadrobot.inputmask.model.CaretString (RedMadRobot input-mask-android; no registry
 * serves it): a text with a caret position in it.
 */
package com.redmadrobot.inputmask.model;

public final class CaretString {
    private final String string;
    private final int caretPosition;

    public CaretString(String string, int caretPosition) {
        this.string = string;
        this.caretPosition = caretPosition;
    }

    public String getString() {
        return string;
    }

    public int getCaretPosition() {
        return caretPosition;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CaretString)) return false;
        CaretString other = (CaretString) o;
        return caretPosition == other.caretPosition && string.equals(other.string);
    }

    @Override
    public int hashCode() {
        return string.hashCode() * 31 + caretPosition;
    }

    @Override
    public String toString() {
        return "CaretString(string=" + string + ", caretPosition=" + caretPosition + ")";
    }
}
