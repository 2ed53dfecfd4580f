/*
 * Loads a text asset bundled with the app into one string, opening it through the context's asset
 * manager and closing both the reader and the stream afterwards.
 */
package com.obrinex.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetsUtils {

    public static final String TAG = "utils-assets";

    /**
     * Lines are joined without separators, so an asset holding a, newline, b returns ab. On any
     * open or read error the error is logged and the empty string is returned.
     */
    public static String getAllFileData(final Context context, String fileName) {
        String result = "";
        InputStream inputStream = null;
        BufferedReader bufferedReader = null;
        try {
            inputStream = getFileInputStream(context, fileName);
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            StringBuilder stringBuilder = new StringBuilder();
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
            result = stringBuilder.toString();
        } catch (IOException e) {
            Logger.e(TAG, "", e);
        } finally {
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException e) {
                Logger.e(TAG, "", e);
            }
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                Logger.e(TAG, "", e);
            }
        }
        return result;
    }

    public static InputStream getFileInputStream(final Context context, String fileName) throws IOException {
        // Throws IOException when the asset cannot be opened; the caller owns the returned stream
        // and must close it.
        return context.getAssets().open(fileName);
    }
}
