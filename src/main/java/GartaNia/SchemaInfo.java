/*
 * Holds a schema's name, fixed at construction and read back through getName.
 */
package GartaNia;

public class SchemaInfo {
    private final String name;

    public SchemaInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
