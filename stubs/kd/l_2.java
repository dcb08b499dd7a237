// Stand-in for Kotlin's Unit (renamed): the one value of a function that returns nothing.
package kd;

public final class l_2 {
    public static final l_2 a = new l_2();
}
