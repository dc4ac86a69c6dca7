package cn.fenrator.dcb.common.utils;

/** dp to px (launch ad layout). */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dpToPx(float dp) {
        return DensityUtils2.dp2px(dp);
    }
}
