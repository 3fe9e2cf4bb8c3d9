/*
 * Shows an image and, on a long press, asks in a two-button dialog whether to save it; the
 * positive button takes the bitmap from the image view and hands it to SaveImgTools to store on
 * the device.
 */
package io.dcloud.H5007F8C6.fragment.declaration;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.fragment.base.BaseFragment;
import io.dcloud.H5007F8C6.tools.SaveImgTools;

/**
 * 长按二维码可保存到本地
 */
public class DeOnlineFragment extends BaseFragment {
    @BindView(R.id.iv_reCode)
    ImageView ivReCode;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_de_online;
    }

    @Override
    protected void initView(View view) {

        ivReCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The dialog is built on the host activity, so the long press needs the fragment
                // to be attached.
                AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
                dialog.setTitle("\u63d0\u793a");
                dialog.setMessage("\u662f\u5426\u4fdd\u5b58\u56fe\u7247\u5230\u672c\u5730");
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, "\u4fdd\u5b58", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The cast expects the image view to hold a BitmapDrawable; any other
                        // drawable type throws ClassCastException here.
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) ivReCode.getDrawable();
                        Bitmap bm = bitmapDrawable.getBitmap();
                        SaveImgTools.saveImageToGallery(getActivity(), bm); // 保存图片到本地

                    }
                });
                // The negative button has an empty handler, so pressing it only closes the dialog.
                dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "\u53d6\u6d88", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                dialog.show();
                // Returning false reports the long click as not consumed.
                return false;
            }
        });
    }
}
