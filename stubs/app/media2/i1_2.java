// Stand-in for Media3's TransformationRequest (renamed).
package app.media2;

public final class i1_2 {
    public final String b;
    public final String c;

    public i1_2(String audioMime, String videoMime) {
        b = audioMime;
        c = videoMime;
    }

    public e5.f_2 a() {
        e5.f_2 builder = new e5.f_2(0);
        builder.i(b);
        builder.j(c);
        return builder;
    }
}
