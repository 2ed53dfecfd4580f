package com.obrinex.sadmanager.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ResourceManager {
    private static ResourceManager resourceManager;

    private Context context;
    private File cachePath;

    public static synchronized ResourceManager getInstance(Context context) {
        if (resourceManager == null) resourceManager = new ResourceManager(context);
        return resourceManager;
    }

    private ResourceManager(Context context) {
        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // cache directory is the fallback.
        cachePath = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        this.context = context;
    }

    public void saveByteToFile(byte[] bytes, String filename) throws IOException {
        File file = new File(cachePath, filename);
        // An existing file of the same name is removed first, so the new bytes replace it
        // entirely.
        if (file.exists()) file.delete();
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        fileOutputStream.write(bytes);
        fileOutputStream.close();
    }

    public String getResoursePath(String filename) {
        String path;
        // The cache is checked before raw resources, so a cached copy wins here (unlike
        // getImageResources).
        if (checkExistFileInCache(filename)) {
            path = cachePath.getPath() + File.separator + filename;
        } else if (checkExistFileInRes(filename)) {
            // Raw paths carry no extension, e.g. "intro.mp4" becomes "/android_res/raw/intro".
            path = "/android_res/raw/" + filename.replaceAll("\\..+", "");
        } else path = "";
        return "file://" + path;
    }

    public Boolean checkExist(String name) {
        return checkExistFileInCache(name) || checkExistFileInRes(name);
    }

    private boolean checkExistFileInRes(String name) {
        // getIdentifier returns 0 when no raw resource of that name exists in this package.
        return (context.getResources().getIdentifier(name.replaceAll("\\..+", ""), "raw", context.getPackageName()) != 0);
    }

    private Boolean checkExistFileInCache(String name) {
        return new File(cachePath.getPath() + File.separator + name).exists();
    }

    public Bitmap getImageResources(String filename) {
        String path = cachePath.getPath() + File.separator + filename;
        Bitmap bitmap = null;
        if (checkExistFileInCache(filename)) {
            File file = new File(cachePath.getPath() + File.separator + filename);
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        }
        // a raw resource with the same name takes precedence over the cached file
        if (checkExistFileInRes(filename))
            bitmap = BitmapFactory.decodeStream(context.getResources().openRawResource(
                    context.getResources().getIdentifier(filename.replaceAll("\\..+", ""), "raw",
                            context.getPackageName())));
        // Null when the file is in neither place or when BitmapFactory cannot decode it.
        return bitmap;
    }
}
