/*
 * Shows the privacy policy in one TextView under a toolbar titled "隐私政策", with a white status bar
 * and dark status icons.
 */
package io.dcloud.H5007F8C6.activity;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;

/**
 * 隐私政策（首次启动的协议弹窗和“我的”页打开）。
 */
public class UserAndPrivateActivity2 extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_user_and_private2_tv_content)
    TextView tvContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_and_private2;
    }

    @Override
    public void initView() {
        // setToolbar also makes the back arrow finish this screen.
        setToolbar(toolbar, tvTitle, "隐私政策");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // The policy text comes from a string resource, so wording changes belong there rather
        // than in this class.
        tvContent.setText(R.string.privacy_policy_text);
    }
}
