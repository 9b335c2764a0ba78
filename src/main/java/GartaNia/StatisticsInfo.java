/*
 * An IndexMetadata subtype that adds nothing beyond passing the name to its parent.
 */
package GartaNia;

public class StatisticsInfo extends IndexMetadata {
    public StatisticsInfo(String name) {
        super(name);
    }
}
