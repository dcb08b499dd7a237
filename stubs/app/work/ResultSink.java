// Stand-in for a result sink.
package app.work;

public interface ResultSink {
    void deliver(ResultEnvelope envelope);
}
