// Stand-in for a Media3 state update (merged lambda); the state is already kept by the holder.
package app.util;

public final class ValueUpdate implements Runnable {
    public ValueUpdate(StateHolder holder, Object value, int kind) {
    }

    @Override
    public void run() {
    }
}
