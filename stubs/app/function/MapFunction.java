// Stand-in for Guava's Function (renamed).
package app.function;

public interface MapFunction {
    Object apply(Object input);
}
