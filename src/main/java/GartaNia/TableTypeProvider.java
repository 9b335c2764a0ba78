/*
 * Supplies the type names that count as tables and as views.
 */
package GartaNia;

public interface TableTypeProvider {
    String[] getTableTypes();

    String[] getViewTypes();
}
