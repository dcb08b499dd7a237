// Stand-in for Media3's EditedMediaItem.Builder (renamed).
package v5;

public final class y_2 {
    public e3.g0_2 a;
    public long d;
    public int e;
    public e0_2 f;
    public f3.x_2 g;
    public boolean h;
}
