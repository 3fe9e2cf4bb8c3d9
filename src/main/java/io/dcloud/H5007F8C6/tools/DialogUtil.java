/*
 * Builds two AlertDialogs from custom layouts: a tap-to-close image preview loaded with Glide, and
 * a non-cancelable consent dialog for the service agreement and privacy policy. In the consent
 * dialog, two linked words open the agreement screens. The agree button either runs a caller's
 * listener or records that the first run is over, and the exit button finishes the host activity.
 */
package io.dcloud.H5007F8C6.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.constraint.ConstraintLayout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.UserAndPrivateActivity;
import io.dcloud.H5007F8C6.activity.UserAndPrivateActivity2;

import org.xutils.common.util.DensityUtil;

public class DialogUtil {

    public static void showImageDialog(Context activity, String url,RequestOptions requestOptions) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        final AlertDialog dialog = builder.create();
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.view_image_review, null, false);

        ConstraintLayout clBg = dialogView.findViewById(R.id.view_image_review_cl);
        // Tapping anywhere on the full-size background closes the preview.
        clBg.setOnClickListener(view -> {
            dialog.dismiss();
        });

        ImageView ivReview = dialogView.findViewById(R.id.view_image_review_iv);

        // url and requestOptions go to Glide unchanged, and the image loads into the dialog
        // asynchronously.
        Glide.with(activity).load(url).apply(requestOptions).into(ivReview);

        Window window = dialog.getWindow();

        // A transparent window background leaves only the inflated layout visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setView(dialogView);

        dialog.setCancelable(true);

        dialog.show();
    }

    public static void showDialog(final Activity activity, View.OnClickListener mClickListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        final AlertDialog dialog = builder.create();
        View view = LayoutInflater.from(activity).inflate(R.layout.view_dialog_user_privace, null, false);
        TextView tvUserPrivate = view.findViewById(R.id.view_dialog_user_private_tv_text);
        TextView tvToMain = view.findViewById(R.id.view_dialog_user_private_tv_to_main);

        SpannableStringBuilder style = new SpannableStringBuilder();
        //设置文字
        style.append("请您务必审慎阅读，充分理解“服务协议和隐私政策”各项条款，您可阅读《服务协议和隐私政策》了解详细信息。如果您同意，请点击同意开始我们的服务");

//设置部分文字点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(activity, UserAndPrivateActivity.class);
                activity.startActivity(intent);
            }
        };
        // Offsets are character indices into the fixed text, with an exclusive end. [34,38) is
        // 服务协议 inside 《》 and [39,43) is 隐私政策, skipping 和 at index 38. Any edit to the text must
        // move all four spans.
        style.setSpan(clickableSpan, 34, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(activity, UserAndPrivateActivity2.class);
                activity.startActivity(intent);
            }
        };
        style.setSpan(clickableSpan2, 39, 43, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

//设置部分文字颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        style.setSpan(foregroundColorSpan, 34, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

//设置部分文字颜色
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        style.setSpan(foregroundColorSpan2, 39, 43, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //配置给TextView
        tvUserPrivate.setMovementMethod(LinkMovementMethod.getInstance());
        // The LinkMovementMethod set above routes taps to the ClickableSpans; without it the
        // coloured words would not respond.
        tvUserPrivate.setText(style);


        // A supplied listener replaces the default entirely, so it must dismiss the dialog and
        // persist any state itself.
        if (mClickListener != null) {
            tvToMain.setOnClickListener(mClickListener);
        } else {
            tvToMain.setOnClickListener(v -> {
                // 保存状态
                SharedPreferences sharedPreferences = activity.getSharedPreferences("csgx_sp", Context.MODE_PRIVATE); //私有数据
                SharedPreferences.Editor editor = sharedPreferences.edit();//获取编辑器
                // Stores isFirstRun = false in the private csgx_sp preferences. commit writes
                // synchronously, before the dialog closes.
                editor.putBoolean("isFirstRun", false);
                editor.commit();//提交修改
                dialog.dismiss();
            });
        }

        view.findViewById(R.id.view_dialog_user_private_tv_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exit closes the host activity rather than just the dialog.
                activity.finish();
            }
        });

        dialog.setView(view);

        // Back presses and outside touches cannot close it, which leaves the two buttons as the
        // ways out.
        dialog.setCancelable(false);

        dialog.show();

        // The window is sized after show() to 250×200 dp, converted to pixels by DensityUtil, and
        // given the shape_dialog_bg background.
        dialog.getWindow().setLayout(DensityUtil.dip2px(250), DensityUtil.dip2px(200));
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_dialog_bg);
    }

}
