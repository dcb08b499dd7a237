// Stand-in for Kotlin's Regex (renamed); r is its compiled pattern.
package regex;

import java.util.regex.Pattern;

public final class RegexMatcher {
    public final Pattern r;

    public RegexMatcher(String pattern) {
        r = Pattern.compile(pattern);
    }
}
