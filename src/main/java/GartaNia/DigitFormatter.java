package GartaNia;

final class DigitFormatter {
    /**
     * Appends a non-negative value zero-padded to width digits.
     */
    static void appendDigits(int value, int width, StringBuilder dest) {
        String digits = Integer.toString(value);
        for (int i = digits.length(); i < width; i++) {
            dest.append('0');
        }
        dest.append(digits);
    }

    /**
     * The number of decimal digits of a non-negative value; 1 for 0.
     */
    static int countDigits(int value) {
        return Integer.toString(value).length();
    }
}
