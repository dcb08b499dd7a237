// Stand-in for Media3's TransformationRequest and its builder.
package androidx.media3.transformer;

public final class TransformationRequest {
    public final String b;
    public final String c;

    public TransformationRequest(String audioMime, String videoMime) {
        b = audioMime;
        c = videoMime;
    }

    public TransformationRequest.Builder a() {
        TransformationRequest.Builder builder = new TransformationRequest.Builder(0);
        builder.i(b);
        builder.j(c);
        return builder;
    }

    public static final class Builder {
        public int a;
        public String b;
        public String c;

        public Builder(int hdrMode) {
            a = hdrMode;
        }

        public void i(String audioMime) {
            b = audioMime;
        }

        public void j(String videoMime) {
            c = videoMime;
        }

        /**
         * The builder's HDR mode is dropped; Media3's request keeps it.
         */
        public TransformationRequest b() {
            return new TransformationRequest(b, c);
        }
    }
}
