package GartaNia;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Messages {
    private static final Pattern PLACEHOLDER = Pattern.compile("\\{(\\d+)\\}");

    public static String get(String text) {
        return text;
    }

    /**
     * Replaces {0}, {1}... with the text of the matching argument. Everything else, quotes
     * included, stays as written, and so does a placeholder without an argument.
     */
    public static String format(String pattern, Object[] args) {
        Matcher placeholder = PLACEHOLDER.matcher(pattern);
        StringBuilder result = new StringBuilder();
        while (placeholder.find()) {
            int index = Integer.parseInt(placeholder.group(1));
            String text = index < args.length ? String.valueOf(args[index]) : placeholder.group();
            placeholder.appendReplacement(result, Matcher.quoteReplacement(text));
        }
        placeholder.appendTail(result);
        return result.toString();
    }
}
