// Stand-in for a merged upload-finish action; uploads are not rebuilt.
package app.actions;

public final class ActionTask {
    public ActionTask(int kind, app.upload.UploadManager uploader, Throwable error) {
    }
}
