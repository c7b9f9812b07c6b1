// Stand-in for the luminous image picker library (not served by any registry):
// com.luminous.pick.controller.MediaFactory. The app declares one but never creates it.
package com.luminous.pick.controller;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MediaFactory {

    /**
     * The paths of the pictures the picker returned: its "all_path" array, or its "single_path".
     */
    public List<String> onActivityResult(int requestCode, int resultCode, Intent data) {
        List<String> paths = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && data != null) {
            String[] allPaths = data.getStringArrayExtra("all_path");
            if (allPaths != null) {
                paths.addAll(Arrays.asList(allPaths));
            } else if (data.getStringExtra("single_path") != null) {
                paths.add(data.getStringExtra("single_path"));
            }
        }
        return paths;
    }
}
