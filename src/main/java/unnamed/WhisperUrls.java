package unnamed;

/**
* Builds whisper URLs.
 */
public class WhisperUrls {

    /**
    * @param whisperId the ID of the whisper for which to build a URL.
    * @return the resulting URL.
    */
    public static String buildWhisperUrl(String whisperId) {
        // The id is inserted unescaped; a null id gives the text "null".
        return String.format("http://www.share.example/whispers/%s", whisperId);

    }
}
