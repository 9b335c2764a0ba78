/*
 * A foreign key's name, as stored in and returned from the metadata cache.
 */
package GartaNia;

public class ForeignKeyInfo {
    private final String name;

    public ForeignKeyInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
