// Stand-in for Media3's export timeout task (renamed); no timeout is set here.
package v5;

import androidx.media3.transformer.Transformer;


public final class j1_2 implements Runnable {
    public j1_2(Transformer transformer) {
    }

    @Override
    public void run() {
    }
}
