/*
 * Holds parenthesis characters as text that parser code compares with token text.
 */
package GartaNia;

public enum Punctuation {
    OPEN_PAREN("("),
    CLOSE_PAREN(")");

    public final String text;

    Punctuation(String text) {
        this.text = text;
    }
}
