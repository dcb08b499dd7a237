// Stand-in for Media3's DataSource input.
package datasource;

public interface SourceStream {
}
