/*
 * Opens PictureSelector's full-screen preview for a list of image and video paths. Both entry
 * points convert the strings to LocalMedia, dropping empty entries, and shift the requested
 * position to match the shorter list. The first entry point always prefixes
 * AppConfig.BASE_IMAGE_URL.
 */
package io.dcloud.H5007F8C6.tools;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.system.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewTools {

    public static void showPreview(Activity context, int position, List<String> strList) {
        List<LocalMedia> selectList = stringList2LocalMediaList(strList, true);
        PictureSelector.create(context)
                .themeStyle(R.style.picture_default_style) // xml设置主题
                .openExternalPreview(mediaPosition(position, strList), "/custom_file", selectList);
    }

    public static void showPreview(Activity context, int position, List<String> strList, boolean isAddPrefixUrl) {
        List<LocalMedia> selectList = stringList2LocalMediaList(strList, isAddPrefixUrl);
        PictureSelector.create(context)
                .themeStyle(R.style.picture_default_style) // xml设置主题
                .openExternalPreview(mediaPosition(position, strList), "/custom_file", selectList);
    }

    /**
     * Turns an index into strList into an index into the filtered media list by subtracting the
     * empty entries before it. Example: ["a", "", "b"] with position 2 skips one entry and returns
     * 1, which is "b". A position on an empty entry lands on the next item.
     */
    private static int mediaPosition(int position, List<String> strList) {
        int skipped = 0;
        for (int i = 0; i < position && i < strList.size(); i++) {
            if (TextUtils.isEmpty(strList.get(i))) {
                skipped++;
            }
        }
        return position - skipped;
    }

    /**
     * description list<String> => list<LocalMedia>
     *
     * @param strList        List<String>
     * @param isAddPrefixUrl boolean
     * @return List<LocalMedia>
     */
    private static List<LocalMedia> stringList2LocalMediaList(List<String> strList, boolean isAddPrefixUrl) {
        List<LocalMedia> localMediaList = new ArrayList<>();
        for (int i = 0; i < strList.size(); i++) {
            String imgUrl = strList.get(i);
            if (TextUtils.isEmpty(imgUrl)) {
                // Empty strings are skipped here, which is what mediaPosition compensates for.
                continue;
            }
            LocalMedia localMedia;
            // Any occurrence of ".mp4" in the path, not just a suffix, marks the entry as a video.
            if (imgUrl.lastIndexOf(".mp4") > -1) {
                Log.e("imagePreview", "video" + imgUrl);
                // The prefix is prepended without adding a separator.
                if (isAddPrefixUrl) {
                    localMedia = new LocalMedia(AppConfig.BASE_IMAGE_URL + imgUrl, 3000, 0, "video/mp4");
                } else {
                    localMedia = new LocalMedia(imgUrl, 3000, 0, "video/mp4");
                }
            } else {
                if (isAddPrefixUrl) {
                    localMedia = new LocalMedia(AppConfig.BASE_IMAGE_URL + imgUrl, 100, 0, "image/jpeg");
                } else {
                    localMedia = new LocalMedia(imgUrl, 100, 0, "image/jpeg");
                }
            }
            localMediaList.add(localMedia);
        }
        return localMediaList;
    }
}
