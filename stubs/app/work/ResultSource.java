// Stand-in for a result source.
package app.work;

public final class ResultSource {
    public Object result;
}
