/*
 * Stand-in for com.redmadrobot.inputmask.helper.Compiler (RedMadRobot input-mask-android; no registry
 * serves it): reads a mask format into the slots Mask fills. Written from the documented mask syntax:
 * - [...]: characters the user types, which are kept in the extracted value. Inside: 0 a digit, 9 an
 *   optional digit, A a letter, a an optional letter, _ a letter or digit, - an optional letter or digit,
 *   or a custom Notation's character. Any other character inside, or nested brackets, is a FormatError.
 * - {...}: fixed characters that are written and also kept in the extracted value.
 * - anything else: fixed characters that are only written (separators).
 * Unbalanced brackets or braces are a FormatError.
 */
package com.redmadrobot.inputmask.helper;

import com.redmadrobot.inputmask.model.Notation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Compiler {

    /** The mask format cannot be read. */
    public static class FormatError extends Exception {
        public FormatError(String message) {
            super(message);
        }
    }

    /** One slot of a compiled mask. */
    static final class Slot {
        enum Kind {
            /** A character the user types; accepts() decides which. */
            VALUE,
            /** A fixed character that belongs to the extracted value ({...}). */
            FIXED,
            /** A fixed character that is only written (a separator). */
            SEPARATOR
        }

        final Kind kind;
        /** The fixed character, or the mask symbol of a VALUE slot. */
        final char character;
        final boolean optional;
        /** For a custom notation: the characters it accepts. */
        private final String characterSet;

        Slot(Kind kind, char character, boolean optional, String characterSet) {
            this.kind = kind;
            this.character = character;
            this.optional = optional;
            this.characterSet = characterSet;
        }

        boolean accepts(char c) {
            if (kind != Kind.VALUE) {
                return c == character;
            }
            if (characterSet != null) {
                return characterSet.indexOf(c) >= 0;
            }
            switch (character) {
                case '0':
                case '9':
                    return Character.isDigit(c);
                case 'A':
                case 'a':
                    return Character.isLetter(c);
                default: // '_' and '-'
                    return Character.isLetterOrDigit(c);
            }
        }
    }

    private final List<Notation> customNotations;

    public Compiler(List<Notation> customNotations) {
        this.customNotations = customNotations != null ? customNotations : Collections.<Notation>emptyList();
    }

    List<Slot> compile(String format) throws FormatError {
        List<Slot> slots = new ArrayList<>();
        boolean inBrackets = false;
        boolean inBraces = false;
        for (int i = 0; i < format.length(); i++) {
            char c = format.charAt(i);
            switch (c) {
                case '[':
                    if (inBrackets || inBraces) {
                        throw new FormatError("Nested bracket at " + i + " in \"" + format + "\"");
                    }
                    inBrackets = true;
                    continue;
                case ']':
                    if (!inBrackets) {
                        throw new FormatError("Unopened ']' at " + i + " in \"" + format + "\"");
                    }
                    inBrackets = false;
                    continue;
                case '{':
                    if (inBrackets || inBraces) {
                        throw new FormatError("Nested brace at " + i + " in \"" + format + "\"");
                    }
                    inBraces = true;
                    continue;
                case '}':
                    if (!inBraces) {
                        throw new FormatError("Unopened '}' at " + i + " in \"" + format + "\"");
                    }
                    inBraces = false;
                    continue;
                default:
                    break;
            }
            if (inBrackets) {
                slots.add(valueSlot(c, i, format));
            } else if (inBraces) {
                slots.add(new Slot(Slot.Kind.FIXED, c, false, null));
            } else {
                slots.add(new Slot(Slot.Kind.SEPARATOR, c, false, null));
            }
        }
        if (inBrackets || inBraces) {
            throw new FormatError("Unclosed bracket or brace in \"" + format + "\"");
        }
        return slots;
    }

    private Slot valueSlot(char c, int index, String format) throws FormatError {
        for (Notation notation : customNotations) {
            if (notation.getCharacter() == c) {
                return new Slot(Slot.Kind.VALUE, c, notation.isOptional(), notation.getCharacterSet());
            }
        }
        switch (c) {
            case '0':
            case 'A':
            case '_':
                return new Slot(Slot.Kind.VALUE, c, false, null);
            case '9':
            case 'a':
            case '-':
                return new Slot(Slot.Kind.VALUE, c, true, null);
            default:
                throw new FormatError("'" + c + "' at " + index + " is no mask symbol in \"" + format + "\"");
        }
    }
}
