package GartaNia;

import java.util.ArrayList;
import java.util.List;

final class SqlParser {
    // an argument left out between two commas
    private static final Expression OMITTED = new Expression();

    static SqlStatement parse(String sql, ParserOptions options) throws Exception {
        SqlTokenizer tokenizer = new SqlTokenizer(sql);
        Token first = tokenizer.peek();
        if (first.is("SELECT")) {
            return new SelectStatement(tokenizer, options);
        }
        if (first.is("CALL")) {
            return new CallStatement(tokenizer, options);
        }
        throw tokenizer.error(Messages.format("Unsupported statement: {0}.", new Object[]{first.text}));
    }

    /**
     * Reads up to three dotted names: table, catalog.table or catalog.schema.table. The table is
     * null when the text has ended.
     */
    static TableName parseTableName(SqlTokenizer tokenizer, ParserOptions options) throws Exception {
        List<String> names = new ArrayList<>();
        while (!tokenizer.peek().text.isEmpty()) {
            names.add(tokenizer.advance().text);
            if (names.size() == 3 || !tokenizer.peek().is(".")) {
                break;
            }
            tokenizer.advance();
        }
        int count = names.size();
        return new TableName(count > 1 ? names.get(0) : null, count > 2 ? names.get(1) : null,
                count > 0 ? names.get(count - 1) : null, null);
    }

    /**
     * Returns null at ')' or the end, the omitted expression (not consumed) at ',', a parameter
     * numbered after the statement's parameters at '?', and else a plain expression for the
     * consumed token.
     */
    static Expression parseExpression(SqlTokenizer tokenizer, SqlStatement statement) throws Exception {
        Token token = tokenizer.peek();
        if (token.text.isEmpty() || token.is(Punctuation.CLOSE_PAREN.text)) {
            return null;
        }
        if (token.is(",")) {
            return OMITTED;
        }
        tokenizer.advance();
        if (token.is("?")) {
            return new ParameterExpression(statement.getParameters().size() + 1);
        }
        return new Expression();
    }

    static boolean isOmitted(Expression expression) {
        return expression == OMITTED;
    }
}
