/*
 * Parses a CALL statement from a token stream. After the first token it reads a possibly qualified
 * procedure name and, if an opening parenthesis follows, a comma-separated argument list that may
 * hold only '?' parameters or omitted arguments. The bare name and a qualified TableName are kept
 * on the statement, and visitors are sent only to the procedure name.
 */
package GartaNia;

public class CallStatement extends SqlStatement {
    public CallStatement(SqlTokenizer tokenizer, ParserOptions options) throws Exception {
        super(options);

        // Consumes the leading token so that parsing starts at the procedure name.
        tokenizer.advance();

        parseProcedureName(tokenizer);

        if (tokenizer.peek().is(Punctuation.OPEN_PAREN.text)) {
            tokenizer.advance();
            parseArguments(tokenizer);
        }
    }

    public CallStatement(ParserOptions options) {
        super(options);
    }

    private void parseProcedureName(SqlTokenizer tokenizer) throws Exception {
        TableName procedure = SqlParser.parseTableName(tokenizer, parseContext);
        // A missing table part, as in a statement that ends right after its first token, is
        // rejected here.
        if (TextUtil.isEmpty(procedure.getTable())) {
            throw tokenizer.error(Messages.get("Expected stored procedure name but statement ended prematurely."));
        }

        name = procedure.getTable();
        this.procedureName = new TableName(procedure.getCatalog(), procedure.getSchema(), name, name);
    }

    private void parseArguments(SqlTokenizer tokenizer) throws Exception {
        while (true) {
            Expression expr = SqlParser.parseExpression(tokenizer, this);
            // A null expression ends the list, so "()" yields no parameters.
            if (expr == null) {
                break;
            }

            // Omitted arguments are skipped without being recorded. Any other argument that is not
            // a '?' parameter raises an error naming the current token.
            if (!SqlParser.isOmitted(expr)) {
                if (!(expr instanceof ParameterExpression)) {
                    throw tokenizer.error(
                            Messages.format(
                                    "Expected '?' but found: {0}.",
                                    new Object[]{tokenizer.current().text}
                            )
                    );
                }
                parameters.add((ParameterExpression)expr);
            }

            // Only a following comma keeps the loop going; anything else must be the closing
            // parenthesis checked below.
            if (!tokenizer.peek().is(",")) {
                break;
            }

            tokenizer.advance();
        }

        tokenizer.expect(Punctuation.CLOSE_PAREN.text);
    }

    @Override
    public void accept(SqlVisitor visitor) throws Exception {
        procedureName.accept(visitor);
    }

    public String getProcedureName() {
        return name;
    }

    @Override
    public Object clone() {
        // The copy starts with null options, and copyFrom then fills in this statement's state
        // through the base class.
        CallStatement result = new CallStatement(null);
        result.copyFrom(this);
        return result;
    }

    @Override
    protected void copyFrom(SqlStatement source) {
        super.copyFrom(source);
    }
}
