package GartaNia;

/**
 * Options handed to the SQL parser. Statements keep them; nothing reads them yet.
 */
public class ParserOptions {
}
