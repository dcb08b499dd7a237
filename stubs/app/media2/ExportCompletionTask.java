// Stand-in for Media3 Transformer's export-completed step (renamed); the transcoding engine is not rebuilt.
package app.media2;

import model.StringPair;

import kotlin.jvm.internal.Ref;

public class ExportCompletionTask {
    public Ref.ObjectRef sessionRef;
    public StringPair metadata;
}
