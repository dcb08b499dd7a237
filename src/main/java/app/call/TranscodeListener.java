// Ends a compress job: true once the output is written; on error the output is deleted and the answer is false.
package app.call;

import java.io.File;

import kotlin.jvm.functions.Function1;

import androidx.media3.transformer.Transformer;


/**
 * onProgress receives only the final Boolean, never intermediate progress.
 */
public final class TranscodeListener implements Transformer.Listener {
    public final Function1 onProgress;
    public final String outputPath;

    public TranscodeListener(Function1 onProgress, String outputPath) {
        this.onProgress = onProgress;
        this.outputPath = outputPath;
    }

    @Override
    public void onCompleted() {
        // Answers true only if the output path is a regular file, so a completed job without a
        // file answers false.
        onProgress.invoke(new File(outputPath).isFile());
    }

    @Override
    public void onError(Exception e) {
        // The file is deleted before reporting; the result of the delete is ignored.
        new File(outputPath).delete();
        onProgress.invoke(Boolean.FALSE);
    }
}
