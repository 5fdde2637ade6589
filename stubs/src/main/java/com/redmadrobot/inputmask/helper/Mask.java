/*
 * Stand-in for com.redmadrobot.inputmask.helper.Mask (RedMadRobot input-mask-android; no registry serves
 * it): formats a text by a mask format (syntax: see Compiler).
 *
 * apply walks the mask's slots and the text together: a separator or fixed character is written (and
 * takes the text's next character if that is the same character); a value slot takes the next character
 * if it accepts it; an optional value slot is passed over when the character fits a later slot, otherwise
 * the character is dropped, as is a character no mandatory slot accepts. Text beyond the mask is dropped.
 * When the text runs out, the fixed characters that follow are written only with autocomplete.
 */
package com.redmadrobot.inputmask.helper;

import com.redmadrobot.inputmask.model.CaretString;
import com.redmadrobot.inputmask.model.Notation;

import java.util.List;

public final class Mask {

    /** The outcome of apply. */
    public static final class Result {
        private final CaretString formattedText;
        private final String extractedValue;
        private final boolean complete;

        Result(CaretString formattedText, String extractedValue, boolean complete) {
            this.formattedText = formattedText;
            this.extractedValue = extractedValue;
            this.complete = complete;
        }

        /** The formatted text, with the caret where the input's caret went. */
        public CaretString getFormattedText() {
            return formattedText;
        }

        @Override
        public String toString() {
            return "Result(formattedText=" + formattedText + ", extractedValue=" + extractedValue
                    + ", complete=" + complete + ")";
        }
    }

    private final List<Compiler.Slot> slots;

    public Mask(String format, List<Notation> customNotations) throws Compiler.FormatError {
        this.slots = new Compiler(customNotations).compile(format);
    }

    public Result apply(CaretString text, boolean autocomplete) {
        String input = text.getString();
        int caret = Math.max(0, Math.min(text.getCaretPosition(), input.length()));
        StringBuilder formatted = new StringBuilder();
        StringBuilder extracted = new StringBuilder();
        int caretOut = caret == 0 ? 0 : -1;

        int i = 0;
        int s = 0;
        while (s < slots.size()) {
            Compiler.Slot slot = slots.get(s);
            if (i >= input.length()) {
                if (autocomplete && slot.kind != Compiler.Slot.Kind.VALUE) {
                    write(slot, slot.character, formatted, extracted);
                    s++;
                    continue;
                }
                break;
            }
            char c = input.charAt(i);
            boolean consumed = false;
            if (slot.kind != Compiler.Slot.Kind.VALUE) {
                write(slot, slot.character, formatted, extracted);
                s++;
                consumed = c == slot.character;
            } else if (slot.accepts(c)) {
                write(slot, c, formatted, extracted);
                s++;
                consumed = true;
            } else if (slot.optional && fitsLater(c, s + 1)) {
                s++;
            } else {
                consumed = true; // dropped
            }
            if (consumed) {
                i++;
                if (i == caret) {
                    caretOut = formatted.length();
                }
            }
        }
        if (caret == input.length() || caretOut < 0) {
            caretOut = formatted.length();
        }

        boolean complete = true;
        for (int rest = s; rest < slots.size(); rest++) {
            Compiler.Slot slot = slots.get(rest);
            if (slot.kind == Compiler.Slot.Kind.VALUE && !slot.optional) {
                complete = false;
            }
        }
        return new Result(new CaretString(formatted.toString(), caretOut), extracted.toString(), complete);
    }

    private boolean fitsLater(char c, int from) {
        for (int s = from; s < slots.size(); s++) {
            if (slots.get(s).accepts(c)) {
                return true;
            }
        }
        return false;
    }

    private static void write(Compiler.Slot slot, char c, StringBuilder formatted, StringBuilder extracted) {
        formatted.append(c);
        if (slot.kind != Compiler.Slot.Kind.SEPARATOR) {
            extracted.append(c);
        }
    }
}
