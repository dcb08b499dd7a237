// Stand-in for Kotlin's AbstractPlatformRandom (renamed).
package randomsource;

import java.util.Random;

public abstract class RandomSource {
    public abstract Random createRandom();
}
