/*
 * A primary key's name, as stored in and returned from the metadata cache.
 */
package GartaNia;

public class PrimaryKeyInfo {
    private final String name;

    public PrimaryKeyInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
