/*
 * Reads a text file from the app's assets into a single string, decoding it as UTF-8 line by line
 * and closing the reader whatever happens.
 */
package io.dcloud.H5007F8C6.tools;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Json文件读取
 */
public class JsonTools {

    /**
     * Reads a UTF-8 text file from assets. Returns "" when it can't be read.
     */
    public static String assetsToJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // Line breaks are dropped, so "{\n}" comes back as "{}".
                sb.append(line);
            }
        } catch (IOException e) {
            // An error partway through returns the lines read before it.
            e.printStackTrace();
        } finally {
            // The reader is still null when opening the asset failed.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }
}
