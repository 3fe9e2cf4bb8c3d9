/*
 * Sends files to AppConfig.UrlMethod.UPLOAD_IMAGE as multipart POST requests and starts resumable
 * downloads, reporting through its callback interfaces. Each upload method builds RequestParams
 * with one file part and posts it with x.http(). It forwards the success text, the error's
 * toString and, for the progress variants, a whole percentage to the caller's callback, which may
 * be null. The progress uploads differ in the query string appended to the URL and in the callback
 * interface they use. uploadHeadImg reports no progress. FileDownload returns a Cancelable so
 * callers can stop the transfer.
 */
package io.dcloud.H5007F8C6.tools;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.task.PriorityExecutor;
import org.xutils.common.util.KeyValue;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.http.body.MultipartBody;
import org.xutils.x;

import io.dcloud.H5007F8C6.system.AppConfig;

/**
 * Xutils 工具类
 */
public class xUtilsTools {
    /**
     * Created on the first getInstance call and returned afterwards. The class keeps no other
     * state, so each call works only from its own arguments.
     */
    private static xUtilsTools mTools;

    private xUtilsTools() {
    }

    public static xUtilsTools getInstance() {
        if (mTools == null) {
            mTools = new xUtilsTools();
        }
        return mTools;
    }

    public void uploadFile(String taskId, String filePath, String recordId, int lineNo, final FileUploadLoadingCallback callback) {
        File videoFile = new File(filePath);
        // A missing file is reported through uploadFailure with the text FileNotFoundException,
        // and no request is sent.
        if (!videoFile.exists()) {
            if (callback != null) {
                callback.uploadFailure("FileNotFoundException");
            }
            return;
        }
        String url = AppConfig.UrlMethod.UPLOAD_IMAGE;

        RequestParams requestParams = new RequestParams(url);
        requestParams.setMultipart(true);
        requestParams.setAsJsonContent(true);

        List<KeyValue> list = new ArrayList<>();
        // file is the field name the server receives for the upload part.
        list.add(new KeyValue("file", new File(filePath)));
        MultipartBody multipartBody = new MultipartBody(list, "UTF-8");
        requestParams.setRequestBody(multipartBody);

        // Only onSuccess, onError and onLoading forward to the callback. Start, wait, cancel and
        // finish events are ignored, so a cancelled upload reports nothing to the caller.
        x.http().post(requestParams, new Callback.ProgressCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("请求结果：" + result);
                if (callback != null) {
                    callback.uploadSucceed(result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("请求失败：" + ex.toString());
                if (callback != null) {
                    callback.uploadFailure(ex.toString());
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                Log.e("uploadVideoFile", total + "/" + current);
                // Percent of bytes sent. For example, current 512000 of total 2048000 gives 25.0,
                // passed on as 25, and the (int) cast truncates, so 99.9 becomes 99. If total is
                // 0, the float division gives NaN or Infinity, which the cast turns into 0 or
                // Integer.MAX_VALUE.
                float f = (float) current / (float) total * 100;
                Log.e("uploadVideoFile", "onLoading: " + f + "%");
                if (callback != null) {
                    callback.onLoading((int) f);
                }
            }
        });
    }

    public void uploadSMVideoFile(String staffId, String recordId, String taskId, String token, String filePath,int lineNo, final FileUploadLoadingCallback callback) {
        File videoFile = new File(filePath);
        if (!videoFile.exists()) {
            if (callback != null) {
                callback.uploadFailure("FileNotFoundException");
            }
            return;
        }
        // The query is built by plain string concatenation. rowNo is lineNo + 1, so lineNo 4 is
        // sent as rowNo=5.
        String url = AppConfig.UrlMethod.UPLOAD_IMAGE + "?staffId=" + staffId + "&recordId=" + recordId +
                "&taskId=" + taskId + "&token=" + token+"&rowNo="+(lineNo+1);

        RequestParams requestParams = new RequestParams(url);
        requestParams.setMultipart(true);
        requestParams.setAsJsonContent(true);

        List<KeyValue> list = new ArrayList<>();
        list.add(new KeyValue("file", new File(filePath)));
        MultipartBody multipartBody = new MultipartBody(list, "UTF-8");
        requestParams.setRequestBody(multipartBody);

        x.http().post(requestParams, new Callback.ProgressCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("请求结果：" + result);
                if (callback != null) {
                    callback.uploadSucceed(result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("请求失败：" + ex.toString());
                if (callback != null) {
                    callback.uploadFailure(ex.toString());
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                Log.e("uploadVideoFile", total + "/" + current);
                // Same percentage calculation as in uploadFile: the result is truncated to an int
                // before reaching the callback.
                float f = (float) current / (float) total * 100;
                Log.e("uploadVideoFile", "onLoading: " + f + "%");
                if (callback != null) {
                    callback.onLoading((int) f);
                }
            }
        });
    }

    /**
     * Same flow as uploadSMVideoFile, but the query carries videoId instead of recordId and rowNo.
     * On success, videoId is handed back through FileUploadLoadingCallback2, so a caller running
     * several uploads can tell which one finished.
     */
    public void uploadMCVideoFile(String staffId, String videoId, String taskId, String token, String filePath, final FileUploadLoadingCallback2 callback) {
        File videoFile = new File(filePath);
        if (!videoFile.exists()) {
            if (callback != null) {
                callback.uploadFailure("FileNotFoundException");
            }
            return;
        }
        String url = AppConfig.UrlMethod.UPLOAD_IMAGE + "?staffId=" + staffId + "&videoId=" + videoId +
                "&taskId=" + taskId + "&token=" + token;

        RequestParams requestParams = new RequestParams(url);
        requestParams.setMultipart(true);
        requestParams.setAsJsonContent(true);

        List<KeyValue> list = new ArrayList<>();
        list.add(new KeyValue("file", new File(filePath)));
        MultipartBody multipartBody = new MultipartBody(list, "UTF-8");
        requestParams.setRequestBody(multipartBody);

        x.http().post(requestParams, new Callback.ProgressCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("请求结果：" + result);
                if (callback != null) {
                    callback.uploadSucceed(result, videoId);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("请求失败：" + ex.toString());
                if (callback != null) {
                    callback.uploadFailure(ex.toString());
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                Log.e("uploadVideoFile", total + "/" + current);
                float f = (float) current / (float) total * 100;
                Log.e("uploadVideoFile", "onLoading: " + f + "%");
                if (callback != null) {
                    callback.onLoading((int) f);
                }
            }
        });
    }

    /**
     * 头像上传
     */
    public void uploadHeadImg(String filePath, final FileUploadCallback callback) {
        // No existence check is made here before the request is sent.
        RequestParams requestParams = new RequestParams(AppConfig.UrlMethod.UPLOAD_IMAGE);
        requestParams.setMultipart(true);
        requestParams.setAsJsonContent(true);

        List<KeyValue> list = new ArrayList<>();
        // The part name is headImg_ followed by the current time in milliseconds, so each call
        // sends a different field name.
        list.add(new KeyValue("headImg_" + new Date().getTime(), new File(filePath)));
        MultipartBody multipartBody = new MultipartBody(list, "UTF-8");
        requestParams.setRequestBody(multipartBody);

        // CommonCallback instead of ProgressCallback, so no upload progress reaches the caller.
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("请求结果：" + result);
                if (callback != null) {
                    callback.uploadSucceed(result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("请求失败：" + ex.toString());
                if (callback != null) {
                    callback.uploadFailure(ex.toString());
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * @param pathFile     下载的URL
     * @param saveFilePath 保存文件路径
     * @param callback     回调
     */
    public Callback.Cancelable FileDownload(String pathFile, String saveFilePath, Callback.ProgressCallback callback) {
        RequestParams params = new RequestParams(pathFile);
        params.setAutoResume(true); // 是否使用断点下载
        params.setAutoRename(false);// 是否根据头信息自动命名文件
        params.setSaveFilePath(saveFilePath); // 下载的文件保存位置
        // Each call gets its own executor with a pool size of 2, so downloads started by separate
        // calls do not share one queue.
        params.setExecutor(new PriorityExecutor(2, true));
        params.setCancelFast(true);
        // callback is a raw ProgressCallback, so its result type is unchecked. The returned
        // Cancelable is the caller's handle for stopping the download.
        Callback.Cancelable cancelable = x.http().get(params, callback);
        return cancelable;
    }

    /**
     * Receives uploadHeadImg's outcome: the server's response text or the error's toString.
     */
    public interface FileUploadCallback {
        void uploadSucceed(String result);

        void uploadFailure(String errorMsg);
    }

    /**
     * Used by uploadFile and uploadSMVideoFile. onLoading receives a truncated whole percentage,
     * and a missing file arrives as uploadFailure before any request is made.
     */
    public interface FileUploadLoadingCallback {
        void onLoading(int progress);

        void uploadSucceed(String result);

        void uploadFailure(String errorMsg);
    }

    /**
     * Like FileUploadLoadingCallback, but a successful upload also returns the videoId that was
     * passed to uploadMCVideoFile.
     */
    public interface FileUploadLoadingCallback2 {
        void onLoading(int progress);

        void uploadSucceed(String result, String videoId);

        void uploadFailure(String errorMsg);
    }

    public interface FileDownloadCallback {
        void downloadSucceed(String saveFilePath);

        void downloadFailure(String errorMsg);
    }

}
