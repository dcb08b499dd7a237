// Stand-in for an unknown library's shared reporter.
package reporting;

public interface Reporter {
}
