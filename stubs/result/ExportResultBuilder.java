// Stand-in for Media3 Transformer's ExportResult builder (renamed).
package result;

import collect.ListBuilder;

public class ExportResultBuilder {
    public Object inputs = new ListBuilder(4);
    public String firstLabel;
    public String secondLabel;
    public int status;
}
