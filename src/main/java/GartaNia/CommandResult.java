/*
 * Wraps one command reply node as a single-element, unmodifiable document list.
 */
package GartaNia;

import java.util.List;

class CommandResult {
    private final List<DocumentNode> documents;

    CommandResult(DocumentNode reply) {
        this.documents = List.of(reply);
    }

    public List<DocumentNode> getDocuments() {
        return documents;
    }
}
