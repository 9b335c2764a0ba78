/*
 * An empty type with no members, so its instances carry no state.
 */
package GartaNia;

public class SqlDialect {
}
