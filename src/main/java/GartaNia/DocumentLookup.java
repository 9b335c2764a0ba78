package GartaNia;

final class DocumentLookup {
    /**
     * Returns the child named by the whole path if there is one, else walks the dotted path one
     * name at a time. Null when absent.
     */
    static DocumentNode find(DocumentNode node, String path) {
        for (DocumentNode child : node.getChildren()) {
            if (child.name.equals(path)) {
                return child;
            }
        }
        int dot = path.indexOf('.');
        if (dot < 0) {
            return null;
        }
        DocumentNode first = find(node, path.substring(0, dot));
        return first == null ? null : find(first, path.substring(dot + 1));
    }
}
