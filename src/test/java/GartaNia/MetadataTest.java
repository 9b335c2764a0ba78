/*
 * Checks the metadata cache built over a ProviderContext with catalog "db" and schema "s". The
 * tests cover three things: how lookups with null catalog and schema fall back to those fixed
 * names, how capability flags and service objects passed to the context change the listed table
 * types and catalog resolution, and how the flashback versions query builder turns cached columns
 * into its SELECT.
 */
package GartaNia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

class MetadataTest {
    /**
     * Calls loadCapabilities before returning, and the tests read supportedTypes and
     * resolveCatalog only after that call.
     */
    private static MemoryMetadataCache cache(Map<ProviderCapability, Boolean> capabilities, Object... services) throws Exception {
        MemoryMetadataCache cache = new MemoryMetadataCache(new ProviderContext(new SqlDialect(), "db", "s", capabilities, services));
        cache.loadCapabilities();
        return cache;
    }

    @Test
    void cacheResolvesNullNamesToTheFixedOnes() throws Exception {
        MemoryMetadataCache cache = cache(Map.of());
        ColumnInfo[] columns = {new ColumnInfo("a")};
        cache.putColumns("db", "s", "t", columns);
        // A lookup with null catalog and schema is expected to return the very array stored under
        // "db" and "s". getEntryExact matches its keys as given, so the same lookup with null keys
        // finds nothing.
        assertSame(columns, cache.getColumns(null, null, "t"));
        assertSame(columns, cache.getEntryExact("db", "s", "t", "columns"));
        assertNull(cache.getEntryExact(null, null, "t", "columns"));
        // With an empty capability map and no services, the expected types are TABLE then VIEW.
        assertEquals(List.of("TABLE", "VIEW"), cache.supportedTypes);
        cache.listRootCatalogs();
        cache.listTables(new TableName("t"));
        // listRootCatalogs is expected to add the first row and listTables the second, so row 0
        // has type ROOT and row 1 names table t.
        assertEquals("ROOT t", cache.getTableRows().get(0).getType() + " " + cache.getTableRows().get(1).getTable());
        // resetState is expected to empty the listed rows, and clear then drops the cached
        // columns, so the null-name lookup returns null.
        cache.resetState();
        assertEquals(0, cache.getTableRows().size());
        cache.clear();
        assertNull(cache.getColumns(null, null, "t"));
    }

    @Test
    void capabilitiesAndServicesChangeTheRules() throws Exception {
        // Both flags set plus a TableTypeProvider service: the provider's single type replaces
        // TABLE and VIEW, and resolveCatalog("db") is expected to give null.
        MemoryMetadataCache cache = cache(Map.of(ProviderCapability.SupportsMultipleSchemas, true,
                ProviderCapability.SupportsOnlyCatalogOrSchema, true), new TableTypeProvider() {
                    public String[] getTableTypes() {
                        return new String[]{"COLLECTION"};
                    }

                    public String[] getViewTypes() {
                        return new String[0];
                    }
                });
        assertEquals(List.of("COLLECTION"), cache.supportedTypes);
        assertNull(cache.resolveCatalog("db"));
    }

    @Test
    void flashbackQueryTakesColumnsFromTheSource() throws Exception {
        MemoryMetadataCache cache = cache(Map.of());
        // Columns are stored under a null catalog, like the TableName below, and the builder is
        // expected to list ID and NAME in stored order.
        cache.putColumns(null, "HR", "EMP", new ColumnInfo[]{new ColumnInfo("ID"), new ColumnInfo("NAME")});
        // Expected query: versions between SCN 100 and 200, deletes flagged 1 in
        // _cdatasync_deleted, only current rows or deletes kept, and start SCN strictly above the
        // lower bound 100.
        assertEquals("SELECT versions_startscn AS \"version\", CASE versions_operation when 'D' THEN 1 ELSE 0 END AS "
                        + "\"_cdatasync_deleted\", \"ID\", \"NAME\" FROM HR.EMP VERSIONS BETWEEN SCN 100 AND 200 where  "
                        + "((versions_endscn IS NULL AND versions_xid IS NOT NULL AND versions_operation != 'D') or  "
                        + "(versions_operation = 'D'))  AND versions_startscn > 100",
                new FlashbackVersionsQueryBuilder(cache).buildQuery(new TableName(null, "HR", "EMP", null), 100, 200));
    }
}
