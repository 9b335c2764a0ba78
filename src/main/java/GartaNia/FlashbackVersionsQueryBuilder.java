/*
 * Builds an Oracle flashback versions query over an SCN range. It selects each version's start SCN
 * as "version", a 1 or 0 deleted flag from the version operation, and the listed columns in double
 * quotes. The WHERE clause keeps deletes plus current non-delete versions that carry a transaction
 * id, and only versions that started after the range's start SCN.
 */
package GartaNia;

class FlashbackVersionsQueryBuilder extends ChangeQueryBuilder {

    public FlashbackVersionsQueryBuilder(ChangeSource source) {
        super(source);
    }

    @Override
    protected String buildVersionsQuery(ChangeQueryBuilder.ScnRange range,
                                               ColumnInfo[] columns) {
        StringBuilder sql = new StringBuilder();
        sql.append("SELECT versions_startscn AS \"").append("version").append("\", ");
        sql.append("CASE versions_operation when 'D' THEN 1 ELSE 0 END AS \"")
                .append("_cdatasync_deleted").append("\", ");
        for (int i = 0; i < columns.length; ++i) {
            sql.append("\"").append(columns[i].getName()).append("\"");
            if (i < columns.length - 1) {
                sql.append(", ");
            }
        }
        sql.append(" FROM ").append(range.tableName).append(" VERSIONS BETWEEN SCN ");
        sql.append(range.startScn).append(" AND ").append(range.endScn);
        sql.append(" where  ((versions_endscn IS NULL AND versions_xid IS NOT NULL AND versions_operation != 'D') or ");
        sql.append(" (versions_operation = 'D')) ");
        sql.append(" AND versions_startscn > ").append(range.startScn);
        return sql.toString();
    }
}
