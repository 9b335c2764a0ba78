/*
 * A catalog's name, as stored in and returned from the metadata cache.
 */
package GartaNia;

public class CatalogInfo {
    private final String name;

    public CatalogInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
