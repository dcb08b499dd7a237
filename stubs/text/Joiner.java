// Stand-in for Guava's Joiner (renamed): joins the parts' strings with the separator.
package text;

import java.util.List;
import java.util.StringJoiner;

public final class Joiner {
    public final String separator;

    // kind is the merged class's id.
    public Joiner(String separator, int kind) {
        this.separator = separator;
    }

    public String join(List parts) {
        StringJoiner joined = new StringJoiner(separator);
        for (Object part : parts) joined.add(part.toString());
        return joined.toString();
    }
}
