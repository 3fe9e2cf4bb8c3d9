/*
 * Lets the user pick a registration type and offers to save the displayed code image. The
 * companion binding class fills toolbar, tvTitle and ivRecode and routes clicks on the three
 * option views to selectRegister, so these fields are usable only after binding. Two options open
 * the enterprise registration screen with an "enterType" of 1 or 2, and the third opens personal
 * registration. Each choice finishes this screen, so going back does not return here.
 */
package io.dcloud.H5007F8C6.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.tools.SaveImgTools;

/**
 * description：选择注册类型
 */
public class RegisterSelectActivity extends BaseActivity {
    Toolbar toolbar;
    TextView tvTitle;
    ImageView ivRecode;
    /**
     * Kept so the dialog's button callback can pass this activity as the context when saving the
     * image.
     */
    Context mContext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_select;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "注册");
        mContext = this;
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // A long press opens a save/cancel dialog. Saving casts the image's drawable to
        // BitmapDrawable, so the image must be set from a bitmap and not from another drawable
        // type.
        ivRecode.setOnLongClickListener(v -> {
            AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.setTitle("提示");
            dialog.setMessage("是否保存图片到本地");
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "保存", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Bitmap bm = ((BitmapDrawable) ivRecode.getDrawable()).getBitmap();
                    SaveImgTools.saveImageToGallery(mContext, bm);
                }
            });
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            dialog.show();
            // Returning false leaves the long click unconsumed.
            return false;
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    /**
     * Called through the binding class's click listeners, and the view id picks the branch. For
     * example, activity_register_select_2 sends enterType 2 to the enterprise screen. Any other id
     * does nothing.
     */
    public void selectRegister(View view) {
        switch (view.getId()) {
            case R.id.activity_register_select_1:
                Bundle bundle = new Bundle();
                bundle.putInt("enterType", 1);
                forward(EnterpriseRegisterActivity.class, bundle);
                finish();
                break;
            case R.id.activity_register_select_2:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("enterType", 2);
                forward(EnterpriseRegisterActivity.class, bundle2);
                finish();
                break;
            case R.id.activity_register_select_3:
                forward(PersonRegisterActivity.class);
                finish();
                break;
            default:
                break;
        }
    }
}
