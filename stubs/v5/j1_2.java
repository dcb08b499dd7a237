// Stand-in for Media3's export timeout task (renamed); no timeout is set here.
package v5;

public final class j1_2 implements Runnable {
    public j1_2(app.media2.l1_2 transformer) {
    }

    @Override
    public void run() {
    }
}
