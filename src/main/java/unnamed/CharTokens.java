package unnamed;

/**
 * The JSON token class of each character below '~': 0 other, 1 quotation mark, 2 backslash,
 * 3 whitespace, 4 comma, 5 colon, 6/7 braces, 8/9 brackets, 127 invalid (control characters).
 */
public final class CharTokens {
    /**
     * Size 126 covers codes 0 to 125 only; callers must check bounds before indexing.
     */
    public static final byte[] TOKEN_CLASSES = new byte[126];

    static {
        for (int c = 0; c < 32; c++) {
            TOKEN_CLASSES[c] = 127;
        }
        // These writes must follow the loop, which first marks all of 0 to 31 invalid.
        TOKEN_CLASSES['\t'] = 3;
        TOKEN_CLASSES['\n'] = 3;
        TOKEN_CLASSES['\r'] = 3;
        TOKEN_CLASSES[' '] = 3;
        TOKEN_CLASSES['"'] = 1;
        TOKEN_CLASSES['\\'] = 2;
        TOKEN_CLASSES[','] = 4;
        TOKEN_CLASSES[':'] = 5;
        TOKEN_CLASSES['{'] = 6;
        TOKEN_CLASSES['}'] = 7;
        TOKEN_CLASSES['['] = 8;
        TOKEN_CLASSES[']'] = 9;
    }

    private CharTokens() {
    }
}
