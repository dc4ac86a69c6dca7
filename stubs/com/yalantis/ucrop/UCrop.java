// Stand-in for uCrop (com.yalantis.ucrop), which no registry serves. There is no crop screen here:
// start opens nothing, so no crop result ever comes back.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    private final Uri source;
    private final Uri destination;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /**
     * Ignores the ratio and returns itself. uCrop stores the ratio in the options it sends to its
     * crop screen.
     */
    public UCrop withAspectRatio(float x, float y) {
        return this;
    }

    public UCrop useSourceImageAspectRatio() {
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        return this;
    }

    public void start(Activity activity) {
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent intent) {
        Object error = intent.getSerializableExtra(EXTRA_ERROR);
        // If the error extra is missing, this gives a new Throwable. uCrop casts the extra and
        // returns it as it is, so it returns null in that case.
        return error instanceof Throwable ? (Throwable) error : new Throwable("crop failed");
    }
}
