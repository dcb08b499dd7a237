// Stand-in for AppCompat's R.styleable.AppCompatImageView (framework attributes stand in for srcCompat).
package res;

public final class Styleables {
    public static final int[] IMAGE_VIEW = {android.R.attr.src, android.R.attr.src, android.R.attr.tint, android.R.attr.tintMode};
}
