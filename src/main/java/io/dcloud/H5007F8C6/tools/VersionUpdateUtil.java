/*
 * Shows a version-update dialog and, on confirm, downloads the new APK with DownloadUtil. It then
 * checks that the APK carries this app's package name and signatures before opening the system
 * installer for it. checkAppUpdate is the entry point: it inflates the dialog, hides cancel for a
 * forced update, swaps the buttons for a progress bar while downloading, and sizes the window
 * after show. Work after the download ends is posted with runOnUiThread.
 */
package io.dcloud.H5007F8C6.tools;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.kear.mvp.view.photoview.log.LogManager;

import io.dcloud.H5007F8C6.R;

import java.io.File;
import java.util.Arrays;

public class VersionUpdateUtil {

    /**
     * Returns true only when the archive at apkPath parses, declares this app's package name, and
     * has a signature array equal, element by element and in order, to the installed app's. A null
     * or empty signature array, an unparseable file or a failed package lookup all give false.
     */
    private static boolean isSignedLikeSelf(Context context, String apkPath) {
        PackageManager pm = context.getPackageManager();
        // Reads the file's package name and signing certificates without installing it.
        PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo self = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] own = self.signatures;
            return own != null && own.length > 0 && Arrays.equals(own, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * file_path is the download URL given to DownloadUtil and content is the text shown. When
     * isRape is true the cancel button is hidden, so the dialog closes only when a download
     * succeeds or fails.
     */
    public static void checkAppUpdate(Activity context, String file_path, String content, boolean isRape) {
        // The dialog is created before the views so the click lambdas below can capture it and
        // dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.TransparentDialog).create();

        View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_version_update, null);
        TextView tvContent = view.findViewById(R.id.view_dialog_version_update_tv_content);
        LinearLayoutCompat llcBtn = view.findViewById(R.id.view_dialog_version_update_llc_btn);
        LinearLayoutCompat llcPb = view.findViewById(R.id.view_dialog_version_update_llc_pb);
        ProgressBar progressBar = view.findViewById(R.id.view_dialog_version_update_pb);

        tvContent.setText(content);

        TextView tvCancel = view.findViewById(R.id.view_dialog_version_update_tv_cancel);
        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        if (isRape) {
            //强制更新
            tvCancel.setVisibility(View.GONE);
        } else {
            tvCancel.setVisibility(View.VISIBLE);
        }

        view.findViewById(R.id.view_dialog_version_update_tv_confirm).setOnClickListener(v -> {
            // Only WRITE_EXTERNAL_STORAGE is checked. When it is missing, both storage permissions
            // are requested with request code 1 and nothing is downloaded, so the user must tap
            // confirm again after granting.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                Toast.makeText(context, "版本更新需要存储权限", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "正在下载，请稍候！", Toast.LENGTH_SHORT).show();

                // Hiding the buttons keeps a second tap from starting another download while this
                // one runs.
                llcBtn.setVisibility(View.GONE);
                llcPb.setVisibility(View.VISIBLE);
                // The local path of the saved file comes back in onDownloadSuccess; the second
                // argument is passed through to DownloadUtil as given.
                DownloadUtil.get().download(file_path, "xthzz_update", new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(final String filePath) {
                        Log.i("注意", "下载成功");

                        // A file that fails the signature check is deleted and handled like a
                        // failed download, which shows the failure toast and closes the dialog.
                        if (!isSignedLikeSelf(context, filePath)) {
                            new File(filePath).delete();
                            onDownloadFailed();
                            return;
                        }

                        context.runOnUiThread(() -> {
                            //下载成功，本地安装
                            File file = new File(filePath);
                            LogManager.getLogger().i("安装路径==", filePath);
                            Intent intent = new Intent(Intent.ACTION_VIEW);

                            //跳转至安装软件界面
                            //兼容N 升级适配7.0
                            if (Build.VERSION.SDK_INT >= 24) {
                                //参数1 上下文, 参数2 Provider主机地址和清单文件中保持一致 参数3 共享的文件
                                Uri apkUri = FileProvider.getUriForFile(context, QQShareManager.AppConstants.APP_AUTHORITIES, file);
                                //添加这一句表示对目标应用临时授权该Uri所代表的文件
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                // From API 24 a file Uri cannot be handed to another app. So the
                                // APK is shared as a content Uri through the FileProvider whose
                                // authority is QQShareManager.AppConstants.APP_AUTHORITIES, and
                                // read access is granted to the installer.
                                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                            } else {
                                // Below API 24 a plain file Uri is accepted; setFlags replaces any
                                // existing flags with NEW_TASK.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Uri uri = Uri.fromFile(file);
                                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                            }
                            context.startActivity(intent);
                        });
                        // dismiss runs right after the install step is posted, not after the
                        // installer has opened.
                        dialog.dismiss();
                    }

                    @Override
                    public void onDownloading(int progress) {
                        Log.i("注意", progress + "%");
                        // The reported progress value is written straight to the bar.
                        progressBar.setProgress(progress);
                    }

                    @Override
                    public void onDownloadFailed() {
                        Log.i("注意", "下载失败");
                        context.runOnUiThread(() -> {
                            Toast.makeText(context, "下载失败,请稍候重试！", Toast.LENGTH_LONG).show();
                            dialog.dismiss();
                        });
                    }
                });
            }
        });

        // Not cancelable, so back presses and outside taps do not close it; only the buttons and
        // the download outcome do.
        dialog.setCancelable(false);
        dialog.setView(view);
        dialog.show();

        // The width is changed after show(), once the dialog's window exists and holds its layout
        // params.
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        // Width becomes 76% of the screen width. For example, a screen 1080 px wide gives
        // (int)(1080 * 0.76) = 820 px, because the cast truncates 820.8.
        DisplayMetrics outMetrics = context.getResources().getDisplayMetrics();
        // 宽度
        lp.width = (int) (outMetrics.widthPixels * 0.76);

        dialogWindow.setAttributes(lp);
    }
}
