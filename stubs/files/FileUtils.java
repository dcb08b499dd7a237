// Stand-in for Kotlin's File.deleteRecursively (renamed); hands on to the served kotlin-stdlib.
package files;

import java.io.File;

public final class FileUtils {
    public static boolean delete(File file) {
        return kotlin.io.FilesKt.deleteRecursively(file);
    }
}
