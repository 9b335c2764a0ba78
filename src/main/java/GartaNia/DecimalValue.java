package GartaNia;

/**
 * A decimal as 9-digit words: intDigits integer digits, then fracDigits fraction digits, the
 * last fraction word left-aligned.
 */
class DecimalValue {
    int[] words;
    int capacity;
    int firstWord;
    int intDigits;
    int fracDigits;
    boolean negative;
    int wordCount;

    DecimalValue(int capacity) {
        this.words = new int[capacity];
        this.capacity = capacity;
    }
}
