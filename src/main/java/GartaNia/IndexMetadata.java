/*
 * An index's name held as an immutable value.
 */
package GartaNia;

public class IndexMetadata {
    private final String name;

    public IndexMetadata(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
