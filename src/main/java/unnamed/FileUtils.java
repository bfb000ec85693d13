/*
 * File helpers whose delete counts an already-missing file as successfully removed.
 */
package unnamed;

import java.io.File;

public class FileUtils {

    /**
     * Deletes the file; true when it is gone afterwards, also when it was not there.
     */
    public static boolean delete(File file) {
        return file.delete() || !file.exists();
    }
}
