/*
 * Supplies the calling thread's own ThreadLocalRandom whenever a RandomSource is asked for a
 * Random.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import randomsource.RandomSource;

public final class ThreadLocalRandomSource extends RandomSource {
    @Override
    public final Random createRandom() {
        return ThreadLocalRandom.current();
    }
}
