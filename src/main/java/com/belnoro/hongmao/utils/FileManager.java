/*
 * Gives the app's external files folder and deletes a file or a whole folder tree.
 */
package com.belnoro.hongmao.utils;

import com.belnoro.hongmao.config.ReaderApplication;

import java.io.File;

public class FileManager {

    /**
     * The app's folder on external storage, ending in a separator.
     */
    public static String getSDCardRoot() {
        return ReaderApplication.getContext().getExternalFilesDir(null).getAbsolutePath() + File.separator;
    }

    /**
     * Deletes a file, or a folder with all it holds.
     */
    public static void deleteFile(String path) {
        deleteFile(new File(path));
    }

    /**
     * listFiles returns null for a plain file or a missing path, so only delete runs. A folder's
     * children go first because File.delete cannot remove a non-empty folder.
     */
    private static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
