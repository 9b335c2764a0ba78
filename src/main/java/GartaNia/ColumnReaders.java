package GartaNia;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * The names of the columns and one reader each, which takes a document and returns the column's
 * value, or null when the document lacks it.
 */
class ColumnReaders {
    final String[] names;
    final List<Function<DocumentNode, Object>> readers = new ArrayList<>();

    private ColumnReaders(ColumnInfo[] columns) {
        names = new String[columns.length];
        for (int i = 0; i < columns.length; i++) {
            String name = columns[i].getName();
            names[i] = name;
            readers.add(document -> {
                DocumentNode cell = DocumentLookup.find(document, name);
                return cell == null ? null : cell.value;
            });
        }
    }

    static ColumnReaders create(ColumnInfo[] columns, ReaderContext context) {
        return new ColumnReaders(columns);
    }
}
