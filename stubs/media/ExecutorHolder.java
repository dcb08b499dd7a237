// Stand-in for Media3's listener executor.
package media;

public interface ExecutorHolder {
}
