// Stand-in for Guava's AsyncFunction (renamed).
package futureutils;

import concurrent.ResultFuture;

public interface AsyncTransform {
    ResultFuture apply(Object input);
}
