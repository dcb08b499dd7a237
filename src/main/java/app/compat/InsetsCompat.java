/*
 * Immutable four-sided inset value that converts to and from android.graphics.Insets, with value
 * equality so instances compare and hash by their sides.
 */
package app.compat;

import android.graphics.Insets;

public final class InsetsCompat {

    /**
     * Shared zero instance, returned by of() for all-zero input so zero insets need no new object.
     */
    public static final InsetsCompat EMPTY = new InsetsCompat(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetsCompat(int left,
                        int top,
                        int right,
                        int bottom
    ) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static InsetsCompat of(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return EMPTY;
        }
        return new InsetsCompat(left, top, right, bottom);
    }

    /**
     * Reads the sides through ThrowHelper getters and goes through of(), so zero platform insets
     * map to EMPTY.
     */
    public static InsetsCompat fromInsets(Insets insets) {
        return InsetsCompat.of(ThrowHelper.getLeft(insets), ThrowHelper.getTop(insets), ThrowHelper.getRight(insets), ThrowHelper.getBottom(insets));
    }

    public final Insets toInsets() {
        return ApiCompat.createInsets(left, top, right, bottom);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // The class must match exactly; because the class is final, this behaves like an
        // instanceof check apart from null.
        if (o == null || getClass() != o.getClass()) return false;

        InsetsCompat insets = (InsetsCompat) o;

        if (bottom != insets.bottom) return false;
        if (left != insets.left) return false;
        if (right != insets.right) return false;
        if (top != insets.top) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the sides in order left, top, right, bottom with multiplier 31. For (1, 2, 3, 4)
        // the running value is 1, 33, 1026, then 31810.
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        return result;
    }

    @Override
    public final String toString() {
        return "Insets{"
                + "left=" + left
                + ", top=" + top
                + ", right=" + right
                + ", bottom=" + bottom
                + '}';
    }
}
