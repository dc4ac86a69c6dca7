// Stand-in for AndroidFilePicker (me.rosuh.filepicker), which no registry serves: the picker's
// settings. There is no file-picker screen here: forResult opens nothing and nothing is picked.
package me.rosuh.filepicker.config;

public class FilePickerConfig {
    private int maxSelectable = Integer.MAX_VALUE;
    private boolean singleChoice;

    public FilePickerConfig maxSelectable(int max) {
        maxSelectable = max;
        return this;
    }

    public FilePickerConfig enableSingleChoice() {
        singleChoice = true;
        return this;
    }

    public void forResult(int requestCode) {
        FilePickerManager.picked.clear();
    }
}
