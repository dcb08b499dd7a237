// Stand-in for Glide's GroupedLinkedMap.LinkedEntry: starts linked to itself.
package pool;

import java.util.ArrayList;

public final class BucketEntry {
    public BucketEntry prev = this;
    public BucketEntry next = this;
    public final Object key;
    public ArrayList values;

    public BucketEntry(Object key) {
        this.key = key;
    }
}
