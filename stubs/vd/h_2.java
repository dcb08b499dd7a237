// Stand-in for Kotlin's File.deleteRecursively (renamed).
package vd;

import java.io.File;

import kotlin.io.FilesKt;

public final class h_2 {
    public static boolean U(File file) {
        return FilesKt.deleteRecursively(file);
    }
}
