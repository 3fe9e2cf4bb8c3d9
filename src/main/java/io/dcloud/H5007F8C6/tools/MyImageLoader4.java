package io.dcloud.H5007F8C6.tools;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

import io.dcloud.H5007F8C6.system.AppConfig;

/**
 * Banner image loader for plain String items holding image paths relative to the image host
 * (CustomEnterpriseInfoActivity splits them from bannerImgs). A full http(s) address is loaded
 * as given.
 */
public class MyImageLoader4 extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        String imgPath = (String) path;
        if (!imgPath.startsWith("http")) {
            if (imgPath.startsWith("/")) {
                imgPath = imgPath.substring(1);
            }
            imgPath = AppConfig.BASE_IMAGE_URL + imgPath;
        }
        Glide.with(context.getApplicationContext())
                .load(imgPath)
                .into(imageView);
    }
}
