/*
 * Splits CSS-like text held in a ByteCursor into tokens. readToken skips whitespace and block
 * comments, then returns either a run of word characters or a single other character and moves the
 * cursor past it. A StringBuilder is reused to collect each word.
 */
package unnamed;

import java.util.regex.Pattern;

public final class TextTokenizer {
    /**
     * Captures the quoted name inside a tag such as [voice="name"].
     */
    public static final Pattern voicePattern = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
    /**
     * Matches a number with an optional decimal part followed by px, em or %: "1.5em" gives groups
     * "1.5" and "em", and ".5px" also matches, but "5." does not.
     */
    public static final Pattern sizePattern = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");
    public final ByteCursor reader = new ByteCursor();
    public final StringBuilder buffer = new StringBuilder();

    /**
     * Reads the longest run of letters, digits, '#', '-', '.' and '_' starting at the cursor, then
     * advances the cursor by its length. Example: at "font-size: 1em" it returns "font-size" and
     * leaves the cursor on ':'. It returns "" without moving when the first byte is not a word
     * character. Bytes above 127 become large chars through sign extension and never count as word
     * characters.
     */
    public static String readWord(ByteCursor input, StringBuilder builder) {
        builder.setLength(0);
        int position = input.position;
        int limit = input.limit;

        int done;
        char current;
        for (done = 0; position < limit && done == 0; ) {
            current = (char) input.data[position];
            if ((current < 'A' || current > 'Z') && (current < 'a' || current > 'z') && (current < '0' || current > '9') && current != '#' && current != '-' && current != '.' && current != '_') {
                done = 1;
            } else {
                builder.append(current);
                ++position;
            }
        }

        input.skipBytes(position - input.position);
        return builder.toString();
    }

    public static String readToken(ByteCursor input, StringBuilder builder) {
        skipWhitespaceAndComments(input);
        if (input.bytesLeft() == 0) {
            return null;
        } else {
            String word = readWord(input, builder);
            // Returns null only when nothing but whitespace and comments remained; a non-word byte
            // becomes a one-character token such as ":" or "{" and is consumed.
            return !word.isEmpty() ? word : "" + (char) input.readUnsignedByte();
        }
    }

    /**
     * Repeats until the next byte is neither whitespace nor the start of a comment, or until the
     * input runs out.
     */
    public static void skipWhitespaceAndComments(ByteCursor input) {
        boolean skipped = true;

        while (input.bytesLeft() > 0 && skipped) {
            skipped = false;
            int position = input.position;
            byte[] data = input.data;
            char current = (char) data[position];
            if (current != '\t' && current != '\n' && current != '\f' && current != '\r' && current != ' ') {
                int limit = input.limit;
                int end = position + 2;
                if (end <= limit && data[position] == 47 && data[position + 1] == 42) {
                    // skip a "/* ... */" block up to its closing marker, or to the limit if unclosed
                    while (end + 1 < limit) {
                        if ((char) data[end] == '*' && (char) data[end + 1] == '/') {
                            end += 2;
                            limit = end;
                        } else {
                            ++end;
                        }
                    }

                    input.skipBytes(limit - input.position);
                    skipped = true;
                }
            } else {
                input.skipBytes(1);
                skipped = true;
            }
        }

    }
}
