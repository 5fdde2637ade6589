/*
 * Stand-in for com.redmadrobot.inputmask.model.Notation (RedMadRobot input-mask-android): a mask symbol of
 * the caller's own, used inside square brackets: the characters it accepts and whether it may be left out.
 */
package com.redmadrobot.inputmask.model;

public final class Notation {
    private final char character;
    private final String characterSet;
    private final boolean isOptional;

    public Notation(char character, String characterSet, boolean isOptional) {
        this.character = character;
        this.characterSet = characterSet;
        this.isOptional = isOptional;
    }

    public char getCharacter() {
        return character;
    }

    public String getCharacterSet() {
        return characterSet;
    }

    public boolean isOptional() {
        return isOptional;
    }
}
