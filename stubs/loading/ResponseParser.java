// Stand-in for Media3's ParsingLoadable.Parser.
package loading;

import android.net.Uri;

import java.io.IOException;

public interface ResponseParser {
    Object parse(Uri uri, datasource.SourceStream stream) throws IOException;
}
