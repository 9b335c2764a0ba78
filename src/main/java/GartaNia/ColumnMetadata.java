/*
 * Holds a column's name; ColumnInfo extends it with the owning table.
 */
package GartaNia;

public class ColumnMetadata {
    private final String name;

    public ColumnMetadata(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
