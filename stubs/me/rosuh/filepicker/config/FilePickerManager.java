// Stand-in for AndroidFilePicker (me.rosuh.filepicker), which no registry serves: the entry point
// and the last picked paths (always none here).
package me.rosuh.filepicker.config;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class FilePickerManager {
    static final List<String> picked = new ArrayList<>();

    public static FilePickerConfig from(Activity activity) {
        return new FilePickerConfig();
    }

    public static List<String> obtainData() {
        return new ArrayList<>(picked);
    }
}
