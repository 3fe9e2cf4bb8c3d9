/*
 * Loads banner images, expecting each banner item to be a HomeTabFragment.ImagePath. Items whose
 * type is 0 are fetched by Glide from their path and clipped to rounded corners of radius 36. Any
 * other type shows one fixed drawable resource instead. The banner calls createImageView for each
 * page's plain ImageView and displayImage to fill it.
 */
package io.dcloud.H5007F8C6.tools;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.fragment.HomeTabFragment;

public class MyImageLoader2 extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The cast throws ClassCastException if the banner is handed any other item type.
        HomeTabFragment.ImagePath imagePath = (HomeTabFragment.ImagePath) path;
        if (imagePath.type==0){
            int radius = 36;
            RoundedCorners roundedCorners = new RoundedCorners(radius);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);

            Glide.with(context.getApplicationContext())
                    .load(imagePath.path)
                    .apply(options)
                    .into(imageView);
        }else {
            imageView.setImageResource(R.drawable.hui_qi_huodong);
        }

    }

    @Override
    public ImageView createImageView(Context context) {
        ImageView iv = new ImageView(context);
        return iv;
    }
}
