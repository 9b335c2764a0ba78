/*
 * Builds a row from one document by applying each reader function in order, so cell i comes from
 * reader i; callers use keySet as sort keys.
 */
package GartaNia;

import java.util.List;
import java.util.function.Function;

class RowMapper {
    final String[] keySet;
    private final List<Function<DocumentNode, Object>> readers;

    RowMapper(ReaderContext context, String[] keySet, String[] names, List<Function<DocumentNode, Object>> readers) {
        this.keySet = keySet;
        this.readers = readers;
    }

    Object[] map(DocumentNode document) {
        Object[] row = new Object[readers.size()];
        for (int i = 0; i < row.length; i++) {
            row[i] = readers.get(i).apply(document);
        }
        return row;
    }
}
