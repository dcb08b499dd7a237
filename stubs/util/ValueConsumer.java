// Stand-in for AndroidX core's Consumer (renamed); one name for the value consumers of the merged library code.
package util;

public interface ValueConsumer {
    void accept(Object value);
}
