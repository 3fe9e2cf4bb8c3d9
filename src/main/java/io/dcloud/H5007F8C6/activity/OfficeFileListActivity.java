/*
 * Lists a record's attachments and opens a tapped one. Two Gson JSON string arrays from the start
 * Intent fill the paths and the names, and only the names are shown. A tap joins the path at the
 * same index onto BASE_IMAGE_URL and downloads the file. When the download succeeds, openFile
 * hands the file to another app through an ACTION_VIEW Intent with a guessed MIME type.
 */
package io.dcloud.H5007F8C6.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.tools.DownloadUtil;
import io.dcloud.H5007F8C6.tools.QQShareManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 附件列表：extras 里 adjunctList（附件路径）和 adjunctNameList（附件名称）是 Gson 写的 JSON 字符串数组，
 * 两者按位置对应。点击下载该附件并用系统应用打开。
 */
public class OfficeFileListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.listView)
    ListView listView;

    /**
     * The relative download paths, parallel to adjunctNameList. The two lists must have equal
     * length and matching order, because a tapped name's position indexes this list.
     */
    private List<String> adjunctList = new ArrayList<>();
    /**
     * The display names shown in the list, one per entry in adjunctList.
     */
    private List<String> adjunctNameList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_file_list;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "附件");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // This assumes the Intent carries extras. Gson returns null for a null JSON string, so
        // both keys are expected to be present.
        Bundle bundle = getIntent().getExtras();
        adjunctList = new Gson().fromJson(bundle.getString("adjunctList"), new TypeToken<List<String>>(){}.getType());
        adjunctNameList = new Gson().fromJson(bundle.getString("adjunctNameList"), new TypeToken<List<String>>(){}.getType());

        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, adjunctNameList));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // For a stored path "files/a.pdf", this downloads BASE_IMAGE_URL + "files/a.pdf".
            download(AppConfig.BASE_IMAGE_URL + adjunctList.get(position));
        });
    }

    private void download(String url) {
        showToast("正在下载，请稍候！");
        DownloadUtil.get().download(url, "csgx_file", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                // The callbacks switch to the main thread before touching views, whichever thread
                // DownloadUtil reports from.
                runOnUiThread(() -> openFile(new File(path)));
            }

            @Override
            public void onDownloading(int progress) {
                Log.i("附件下载", progress + "%");
            }

            @Override
            public void onDownloadFailed() {
                runOnUiThread(() -> centerToast("下载失败,请稍候重试！"));
            }
        });
    }

    /**
     * 按扩展名取 MIME 类型，交给能打开它的应用。
     */
    private void openFile(File file) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        // For a file named "Report.PDF" the extension "PDF" is lowercased to "pdf" before the
        // lookup. An unknown or missing extension leaves the type null, and the type then falls
        // back to the wildcard.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        if (mimeType == null) {
            mimeType = "*/*";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= 24) {
            Uri uri = FileProvider.getUriForFile(this, QQShareManager.AppConstants.APP_AUTHORITIES, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, mimeType);
        } else {
            intent.setDataAndType(Uri.fromFile(file), mimeType);
        }
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // If no installed app handles the type, the downloaded path is shown instead of
            // failing.
            centerToast("文件已下载：" + file.getPath());
        }
    }
}
