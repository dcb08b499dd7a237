// Stand-in for Media3's TransformationRequest.Builder (renamed).
package e5;

public final class f_2 {
    public int a;
    public String b;
    public String c;

    public f_2(int hdrMode) {
        a = hdrMode;
    }

    public void i(String audioMime) {
        b = audioMime;
    }

    public void j(String videoMime) {
        c = videoMime;
    }

    public app.media2.i1_2 b() {
        return new app.media2.i1_2(b, c);
    }
}
