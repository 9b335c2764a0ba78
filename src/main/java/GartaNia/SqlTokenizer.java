package GartaNia;

import java.sql.SQLException;
import java.sql.SQLSyntaxErrorException;

/**
 * Splits SQL text into words (letters, digits, '_' and '$'), quoted names ("name", [name] and
 * `name`, given without the quotes), 'strings' (given with their quotes) and single characters.
 */
public class SqlTokenizer {
    private final String sql;
    private int position = 0;
    private Token current = null;
    private Token next = null;

    public SqlTokenizer(String sql) {
        this.sql = sql;
    }

    public Token advance() throws SQLException {
        current = peek();
        next = null;
        return current;
    }

    /**
     * The next token, not consumed.
     */
    public Token peek() throws SQLException {
        if (next == null) {
            next = read();
        }
        return next;
    }

    /**
     * The last consumed token, or null before the first.
     */
    public Token current() {
        return current;
    }

    /**
     * Consumes one token and throws unless its text is the given one.
     */
    public void expect(String text) throws SQLException {
        Token token = advance();
        if (!token.is(text)) {
            throw error(Messages.format("Expected '{0}' but found: {1}.", new Object[]{text, token.text}));
        }
    }

    public SQLException error(String message) {
        return new SQLSyntaxErrorException(message);
    }

    private Token read() throws SQLException {
        while (position < sql.length() && Character.isWhitespace(sql.charAt(position))) {
            position++;
        }
        if (position >= sql.length()) {
            return new Token("");
        }
        int start = position;
        char c = sql.charAt(position++);
        if (isWordChar(c)) {
            while (position < sql.length() && isWordChar(sql.charAt(position))) {
                position++;
            }
            return new Token(sql.substring(start, position));
        }
        if (c == '"' || c == '[' || c == '`' || c == '\'') {
            int end = sql.indexOf(c == '[' ? ']' : c, position);
            if (end < 0) {
                throw error(Messages.format("Unterminated quote: {0}", new Object[]{sql.substring(start)}));
            }
            position = end + 1;
            return new Token(c == '\'' ? sql.substring(start, position) : sql.substring(start + 1, end));
        }
        return new Token(String.valueOf(c));
    }

    private static boolean isWordChar(char c) {
        return Character.isLetterOrDigit(c) || c == '_' || c == '$';
    }
}
