/*
 * Parses a narrow SELECT form from a tokenizer, keeping the column paths and the table; a null
 * column array means SELECT *. The constructor consumes tokens in a fixed order and fails with a
 * syntax error at the first mismatch. accept hands only the table to a visitor.
 */
package GartaNia;

import java.util.ArrayList;
import java.util.List;

/**
 * SELECT * | name[.name...] [, ...] FROM table, with nothing after it.
 */
public class SelectStatement extends SqlStatement {
    private ColumnInfo[] columns;
    private TableName table;

    public SelectStatement(ParserOptions options) {
        super(options);
    }

    public SelectStatement(SqlTokenizer tokenizer, ParserOptions options) throws Exception {
        super(options);
        // Skips the SELECT keyword that the caller only peeked at.
        tokenizer.advance();
        if (tokenizer.peek().is("*")) {
            tokenizer.advance();
        } else {
            List<ColumnInfo> names = new ArrayList<>();
            while (true) {
                // Joins dotted parts into one path, so a.b.c becomes a single column named a.b.c.
                StringBuilder path = new StringBuilder(tokenizer.advance().text);
                while (tokenizer.peek().is(".")) {
                    tokenizer.advance();
                    path.append('.').append(tokenizer.advance().text);
                }
                names.add(new ColumnInfo(path.toString()));
                if (!tokenizer.peek().is(",")) {
                    break;
                }
                tokenizer.advance();
            }
            columns = names.toArray(new ColumnInfo[0]);
        }
        tokenizer.expect("FROM");
        table = SqlParser.parseTableName(tokenizer, options);
        if (TextUtil.isEmpty(table.getTable())) {
            throw tokenizer.error(Messages.get("Expected table name but statement ended prematurely."));
        }
        // The end-of-text token has empty text, so this rejects anything after the table.
        tokenizer.expect("");
    }

    public void setColumns(ColumnInfo[] columns) {
        this.columns = columns;
    }

    public ColumnInfo[] getColumns() {
        return columns;
    }

    public void setTable(TableName table) {
        this.table = table;
    }

    public TableName getTable() {
        return table;
    }

    @Override
    public void accept(SqlVisitor visitor) throws Exception {
        table.accept(visitor);
    }
}
