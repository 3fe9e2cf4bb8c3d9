/*
 * Shows a list of image paths as thumbnails with add, preview and remove actions. For each item,
 * convert checks whether the path is empty: an empty path gets the add icon with no close button,
 * and any other path loads from the server with a close button shown. Taps are passed to the owner
 * through ImageCallback, which receives the row position for preview and removal.
 */
package io.dcloud.H5007F8C6.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.system.AppConfig;

import java.util.List;

public class InTheProcessIngImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * May be null; every tap checks it first, so without a callback the taps do nothing.
     */
    private ImageCallback mCallback;
    private List<String> mData;
    private Activity activity;

    public InTheProcessIngImageAdapter(Activity activity,List<String> data, ImageCallback callback) {
        super(R.layout.adapter_in_the_process_ing_image,data);
        this.activity = activity;
        mData = data;
        mCallback = callback;
    }


    @Override
    protected void convert(final BaseViewHolder helper, String dataInfo) {
        // The position is read when the row is bound and captured by the listeners, so a tap
        // reports the position as of the last bind.
        final int position = helper.getLayoutPosition();
        ImageView iv_add = helper.getView(R.id.adapter_in_the_process_ing_image_iv_add);
        ImageView iv_close = helper.getView(R.id.adapter_in_the_process_ing_image_iv_close);
        helper.addOnClickListener(R.id.adapter_in_the_process_ing_image_iv_add);
        helper.addOnClickListener(R.id.adapter_in_the_process_ing_image_iv_close);

        // An empty path marks the "add image" slot
        if(TextUtils.isEmpty(dataInfo)) {
            // Visibility is set in both branches because rows are recycled: a row that showed an
            // image may now be the add slot.
            iv_add.setImageResource(R.mipmap.add_image);
            iv_close.setVisibility(View.GONE);
            iv_add.setOnClickListener(v -> {
                if (mCallback != null) {
                    mCallback.addImage();
                }
            });

        } else{
            // A non-empty path such as "a.jpg" is loaded from AppConfig.BASE_IMAGE_URL followed by
            // "a.jpg"; Glide.with(activity) ties the request to that activity's lifecycle.
            String data = AppConfig.BASE_IMAGE_URL + dataInfo;
            Glide.with(activity).load(data).into(iv_add);
            iv_close.setVisibility(View.VISIBLE);
            iv_add.setOnClickListener(v -> {
                if (mCallback != null) {
                    mCallback.review(position);
                }
            });

            iv_close.setOnClickListener(v -> {
                if (mCallback != null) {
                    mCallback.removeImage(position);
                }
            });
        }
    }

    /**
     * Implemented by the owner of the image list; removeImage and review receive the adapter
     * position captured at bind time.
     */
    public interface ImageCallback {
        void addImage();

        void removeImage(int position);

        void review(int position);
    }


}
