/*
 * Downloads a URL over HttpURLConnection on a new worker thread into a per-app folder, reporting
 * progress, success with the absolute path, or failure through a listener. getBaseDir picks the
 * storage root and getNameFromUrl the file name.
 */
package io.dcloud.H5007F8C6.tools;

import android.content.Context;
import android.text.TextUtils;

import io.dcloud.H5007F8C6.system.CSGXApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下载工具
 */
public class DownloadUtil {
    private static DownloadUtil downloadUtil;

    private DownloadUtil() {
    }

    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * Downloads on a new thread into the folder saveDirName of the app's external files dir (the
     * cache dir when there is no external storage). The file keeps the last segment of the url as
     * its name. All three callbacks run on that thread, not on the UI thread.
     *
     * @param url          下载地址
     * @param saveDirName  储存下载文件的目录名
     * @param listener     下载监听
     */
    public void download(final String url, final String saveDirName, final OnDownloadListener listener) {
        new Thread(() -> {
            HttpURLConnection connection = null;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                // If mkdirs fails, the FileOutputStream below throws and the download is reported
                // as failed.
                File saveDir = new File(getBaseDir(), saveDirName);
                if (!saveDir.exists()) {
                    saveDir.mkdirs();
                }
                // An existing file with the same name is overwritten, since FileOutputStream
                // truncates it.
                File file = new File(saveDir, getNameFromUrl(url));

                connection = (HttpURLConnection) new URL(url).openConnection();
                // Timeouts of 15 s to connect and 30 s per read throw into the catch and report
                // failure.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                // Any status other than 200, for example 404, reports failure and returns; finally
                // still disconnects.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    listener.onDownloadFailed();
                    return;
                }
                // getContentLength is -1 when the length is unknown, and then no progress
                // callbacks fire, only success or failure.
                long total = connection.getContentLength();
                is = connection.getInputStream();
                fos = new FileOutputStream(file);
                byte[] buf = new byte[2048];
                int len;
                long sum = 0;
                int lastProgress = -1;
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                    sum += len;
                    if (total > 0) {
                        // The product is computed in long, so large files cannot overflow int.
                        // With total 5000 and full 2048-byte reads, sum 2048 gives 40, 4096 gives
                        // 81 and 5000 gives 100.
                        int progress = (int) (sum * 100 / total);
                        // 下载中，只在进度变化时回调
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            listener.onDownloading(progress);
                        }
                    }
                }
                // Closing before the success callback leaves the file complete on disk, and
                // nulling fos stops finally from closing it again.
                fos.flush();
                fos.close();
                fos = null;
                // 下载完成
                listener.onDownloadSuccess(file.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
                // An exception thrown by onDownloading or onDownloadSuccess also lands here, so
                // the listener may get a failure after those calls.
                listener.onDownloadFailed();
            } finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }).start();
    }

    private File getBaseDir() {
        Context context = CSGXApplication.context;
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir;
    }

    /**
     * "https://host/path/app.apk?v=2" gives "app.apk".
     */
    private String getNameFromUrl(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        // A url ending in '/' leaves an empty name, which is replaced by "download". A url with no
        // '/' is used whole.
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (TextUtils.isEmpty(name)) {
            name = "download";
        }
        return name;
    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(String path);

        /**
         * @param progress 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed();
    }
}
