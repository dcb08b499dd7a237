// Stand-in for Media3's SampleConsumer.
package app.media2;

public interface SampleInput {
}
