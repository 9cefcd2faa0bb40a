/*
 * Three placement choices, each holding an int code from 0 to 2.
 */
package app.consent;

public enum Position {
    CENTER(0),
    TOP(1),
    BOTTOM(2);

    private final int value;

    Position(int value) {
        this.value = value;
    }
}
