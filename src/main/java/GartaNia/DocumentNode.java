package GartaNia;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A named BSON value as the driver gives it. A document has one child per field and an array one
 * per element, named by its index; both keep their value too.
 */
public class DocumentNode {
    public final String name;
    public final Object value;
    private final List<DocumentNode> children = new ArrayList<>();

    public DocumentNode(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    static DocumentNode of(String name, Object value) {
        DocumentNode node = new DocumentNode(name, value);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                node.children.add(of(String.valueOf(entry.getKey()), entry.getValue()));
            }
        } else if (value instanceof List) {
            List<?> elements = (List<?>) value;
            for (int i = 0; i < elements.size(); i++) {
                node.children.add(of(String.valueOf(i), elements.get(i)));
            }
        }
        return node;
    }

    public int size() {
        return children.size();
    }

    public List<DocumentNode> getChildren() {
        return children;
    }
}
