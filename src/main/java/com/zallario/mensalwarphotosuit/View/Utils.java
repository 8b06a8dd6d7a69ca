/*
 * Reads the screen width in pixels through the context it is given, and fills the shared static
 * ImageGallery with image paths found by a recursive walk of a folder.
 */
package com.zallario.mensalwarphotosuit.View;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

/**
 * Screen size and the list of saved images shown in the album.
 */
public class Utils {
    public static ArrayList<String> ImageGallery = new ArrayList<>();
    private Context context;

    public Utils(Context context) {
        this.context = context;
    }

    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Adds the paths of the image files under the folder, its subfolders included, to
     * ImageGallery. A missing folder adds nothing.
     */
    public static void listAllImages(File folder) {
        // listFiles returns null for a missing folder, a plain file or a read error, and that ends
        // this branch.
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // The name is lowercased so that upper-case extensions such as .JPG also match.
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                listAllImages(file);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                // Paths are only appended, never cleared or deduplicated, so walking the same
                // folder twice lists each image twice; clearing the list is left to the caller.
                ImageGallery.add(file.getAbsolutePath());
            }
        }
    }
}
