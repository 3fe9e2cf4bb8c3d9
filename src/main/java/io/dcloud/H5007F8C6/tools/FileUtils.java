/*
 * Copies a file or a whole folder from the app's assets into a folder under the external storage
 * root, working on a background thread and posting the outcome to a callback on the main thread.
 * One shared instance holds the application context and a single callback. copyAssetsToSD resolves
 * the target, and copyAssetsToDst recurses through the asset tree, mirroring folders as
 * directories and streaming files. The callback is read only when the result is posted, so it sees
 * whichever callback was set last.
 */
package io.dcloud.H5007F8C6.tools;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 把assets中的文件复制到SD卡
 */
public class FileUtils {
    /**
     * Created on the first call; the context given then is used for every later copy.
     */
    private static FileUtils instance;
    private Context context;
    /**
     * Shared by all copies in progress, so each result goes to whatever callback is set when that
     * result is posted.
     */
    private FileOperateCallback callback;
    /**
     * Results are handed to the callback on the UI thread, so callers may show toasts from it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private FileUtils(Context context) {
        // The application context is kept so the long-lived instance does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
    }

    public static FileUtils getInstance(Context context) {
        if (instance == null) {
            instance = new FileUtils(context);
        }
        return instance;
    }

    /**
     * Copies on a new thread, so the callback may be set after this call (as callers do).
     *
     * @param srcPath assets中的文件或目录，如 "qrcode"
     * @param sdPath  SD卡根目录下的目标目录，如 "csgx/qrcode"
     */
    public FileUtils copyAssetsToSD(final String srcPath, final String sdPath) {
        new Thread(() -> {
            try {
                // For example, sdPath "csgx/qrcode" gives <storage root>/csgx/qrcode.
                File target = new File(Environment.getExternalStorageDirectory(), sdPath);
                copyAssetsToDst(srcPath, target);
                handler.post(() -> {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                });
            } catch (final IOException e) {
                // Any failure, including a directory that cannot be created below, ends the whole
                // copy; files written before it stay on disk.
                e.printStackTrace();
                handler.post(() -> {
                    if (callback != null) {
                        callback.onFailed(e.getMessage());
                    }
                });
            }
        }).start();
        return this;
    }

    /**
     * A folder in assets lists its entries; a plain file lists none and is copied into dst.
     */
    private void copyAssetsToDst(String srcPath, File dst) throws IOException {
        // For "qrcode" holding a.png and b.png this gives both names, and each is copied to
        // dst/a.png and dst/b.png.
        String[] fileNames = context.getAssets().list(srcPath);
        if (fileNames != null && fileNames.length > 0) {
            if (!dst.exists() && !dst.mkdirs()) {
                throw new IOException("无法创建目录 " + dst.getAbsolutePath());
            }
            for (String fileName : fileNames) {
                copyAssetsToDst(srcPath + "/" + fileName, new File(dst, fileName));
            }
        } else {
            File parent = dst.getParentFile();
            // Needed when the top-level source is a single file whose target folder does not exist
            // yet.
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("无法创建目录 " + parent.getAbsolutePath());
            }
            InputStream is = context.getAssets().open(srcPath);
            FileOutputStream fos;
            try {
                // If the output cannot be opened, the input is closed here, because the finally
                // below only covers the copy loop.
                fos = new FileOutputStream(dst);
            } catch (IOException e) {
                is.close();
                throw e;
            }
            try {
                byte[] buffer = new byte[1024];
                int byteCount;
                // read returns -1 at the end, and only byteCount bytes are written, so a last
                // chunk of 300 bytes is not padded to 1024.
                while ((byteCount = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, byteCount);
                }
                fos.flush();
            } finally {
                is.close();
                fos.close();
            }
        }
    }

    /**
     * Replaces any earlier callback for every copy still running.
     */
    public void setFileOperateCallback(FileOperateCallback callback) {
        this.callback = callback;
    }

    public interface FileOperateCallback {
        void onSuccess();

        void onFailed(String error);
    }
}
