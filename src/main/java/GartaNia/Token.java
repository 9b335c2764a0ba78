package GartaNia;

/**
 * One token of SQL text. The end of the text is a token whose text is "".
 */
public class Token {
    public final String text;

    public Token(String text) {
        this.text = text;
    }

    /**
     * Compares the text case-insensitively.
     */
    public boolean is(String s) {
        return text.equalsIgnoreCase(s);
    }
}
