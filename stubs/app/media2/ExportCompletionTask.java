// Stand-in for Media3 Transformer's export-completed step (renamed); the transcoding engine is not rebuilt.
package app.media2;

import zd.p_2;
import model.StringPair;

public class ExportCompletionTask {
    public p_2 sessionRef;
    public StringPair metadata;
}
