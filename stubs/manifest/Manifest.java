// Stand-in for Media3's FilterableManifest.
package manifest;

import java.util.List;

public interface Manifest {
    Object copy(List streamKeys);
}
