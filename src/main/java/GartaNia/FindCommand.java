package GartaNia;

import org.bson.Document;

/**
 * A find on the table of its SelectStatement.
 */
class FindCommand extends Command {
    private final Document filter;
    private final QueryOptions options;

    public FindCommand(Document filter, QueryOptions options) {
        this.filter = filter;
        this.options = options;
    }

    /**
     * Projects the statement's columns when it names any, sorts ascending by options.sort, and
     * leaves out the filter and every option that is null or 0.
     */
    @Override
    public Document toDocument() {
        SelectStatement select = (SelectStatement) statement;
        Document command = new Document("find", select.getTable().getTable());
        if (filter != null) {
            command.append("filter", filter);
        }
        if (select.getColumns() != null) {
            Document projection = new Document();
            for (ColumnInfo column : select.getColumns()) {
                projection.append(column.getName(), 1);
            }
            command.append("projection", projection);
        }
        if (options.sort != null) {
            Document sort = new Document();
            for (String key : options.sort) {
                sort.append(key, 1);
            }
            command.append("sort", sort);
        }
        if (options.skip > 0) {
            command.append("skip", options.skip);
        }
        if (options.limit > 0) {
            command.append("limit", options.limit);
        }
        if (options.batchSize > 0) {
            command.append("batchSize", options.batchSize);
        }
        return command;
    }
}
