// Stand-in for a Media3 extractor payload reader; extractors are not rebuilt.
package reader;

import common.MultiFunction;

public final class PayloadReader {
    public MultiFunction factory;
}
