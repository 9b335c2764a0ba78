/*
 * Wraps one piece of text, fixed at construction and read through getText.
 */
package GartaNia;

class TypeElement {
    private final String text;

    TypeElement(String text) {
        this.text = text;
    }

    String getText() {
        return text;
    }
}
