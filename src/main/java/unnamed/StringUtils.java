package unnamed;

/**
 * String Utilities
 */
public class StringUtils {

    /**
     * Returns true when string is empty / null
     *
     * @param str String to check
     * @return true if empty / null
     */
    public static boolean isEmpty(final String str) {
        return (str == null || str.length() == 0);
    }

    /**
     * Checks two string for equality which handles nulls.
     *
     * @param str1 First string
     * @param str2 Second string
     * @return true if the two strings are equal (or both null, unlike equals method)
     */
    public static boolean isEqual(final String str1, final String str2) {
        if (str1 != null && str2 != null) {
            return str1.equals(str2);
        }

        return str1 == str2;
    }


    /**
     * Replace all instances of match with replacement in content.
     *
     * @param src     Content to scan
     * @param match   Single term to match
     * @param replace String to replace all matches with
     * @return String with content replaced or original content if the arguments are invalid
     */

    public static String replace(final String src, final String match, final String replace) {
        return replaceUpTo(src, match, replace, -1);
    }

    /**
     * Replace up to max instances of match with replacement in content.
     *
     * @param src     Content to scan
     * @param match   Single term to match
     * @param replace String to replace the matches with
     * @param max     Maximum number of matches to replace. -1 to replace all
     * @return String with content replaced or original content if the arguments are invalid
     */
    public static String replaceUpTo(final String src, final String match, final String replace, int max) {


        // Check validity of args and return the source if any check fails
        if (isEmpty(src) || isEmpty(match) || (replace == null) || (max == 0)) {
            return src;
        }

        // Marker for remembering location in scan loop and length to read
        int scanIndex = 0;
        int readIndex = 0;

        // Find first occurrence of match.  If not found, return original string
        scanIndex = src.indexOf(match, 0);
        if (scanIndex == -1) return src;

        // Pre-alloc a string buffer at the right size and start loop
        int matchLength = match.length();
        int replaceLength = replace.length();
        int lengthDiff = replaceLength - matchLength;
        if (lengthDiff < 0) lengthDiff = 0;
        // Capacity guess: 16 matches when max is -1 (replace all), otherwise max capped at 64. For
        // src length 100, a replacement 3 chars longer and max -1: 100 + 3*16 = 148.
        int expectedMatches = max < 64 ? (max < 0 ? 16 : max) : 64;
        StringBuilder sb = new StringBuilder(src.length() + lengthDiff * expectedMatches);
        while (scanIndex != -1) {

            // Grab the text between old & this match and append it and the replacement string
            // to the string buffer.
            String subText = src.substring(readIndex, scanIndex);
            sb.append(subText).append(replace);

            // Advance the search start to the end of this match and find the next match
            scanIndex = scanIndex + matchLength;
            readIndex = scanIndex;
            // The search restarts after the inserted text, so a replacement that contains the
            // match is never rescanned.
            scanIndex = src.indexOf(match, scanIndex);

            // If we have replaced the maximum number of times, then quit
            max = max - 1;
            // With max -1 the count goes negative and never reaches 0, so every match is replaced.
            if (max == 0) break;

        }

        // Append anything remaining in the buffer
        sb.append(src.substring(readIndex));
        return sb.toString();

    }

}
