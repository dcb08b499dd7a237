// Stand-in for a transfer client of the merged library code.
package app.transfer;

import app.upload.UploadManager;

public final class TransferClient {
    public UploadManager uploader;
}
