// Stand-in for an upload manager of the merged library code; uploads are not rebuilt.
package app.upload;

import app.actions.ActionTask;

public final class UploadManager {
    public ActiveUpload activeUpload;

    public static void finishUpload(UploadManager manager, ActiveUpload upload, boolean success, Throwable error, ActionTask action, int kind) {
    }
}
