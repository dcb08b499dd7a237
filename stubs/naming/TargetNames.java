// Stand-in for CameraX's TargetUtils: names the use-case targets set in a mask.
package naming;

public final class TargetNames {
    public static String describe(int targets) {
        StringBuilder names = new StringBuilder();
        String[] all = {"PREVIEW", "VIDEO_CAPTURE", "IMAGE_CAPTURE"};
        for (int i = 0; i < all.length; i++) {
            if ((targets & (1 << i)) != 0) {
                names.append(names.length() > 0 ? "|" : "").append(all[i]);
            }
        }
        return names.toString();
    }
}
