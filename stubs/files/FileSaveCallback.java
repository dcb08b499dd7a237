// Stand-in for a file-saving plugin's callback (renamed).
package files;

public interface FileSaveCallback {
    void onSaved(String path);

    void onError(String message, String detail);
}
