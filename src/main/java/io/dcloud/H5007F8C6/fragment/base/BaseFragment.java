/*
 * Supplies the shared lifecycle and helpers for the app's fragments. onCreateView registers the
 * host activity with the application object, sets up the global image loader, inflates the layout
 * named by getRootLayout, binds views with ButterKnife and then calls initView followed by
 * initData. Subclasses can therefore use bound views in initView and rely in initData on anything
 * initView created. The handler field turns the loading constants into showing or dismissing a
 * loading dialog, and sendHandlerMessage posts such codes to any handler. Toast, navigation,
 * keyboard and status bar helpers wrap platform and library calls for subclasses.
 */
package io.dcloud.H5007F8C6.fragment.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.kear.mvp.utils.T;
import com.kear.mvp.view.LoadDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.system.CSGXApplication;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends SupportFragment {

    protected Context context;
    public String msg_info;
    /**
     * 请求失败
     */
    public static final int FAIL_REQUEST = 2;
    /**
     * 显示加载
     */
    public static final int SHOW_LOADING = 3;
    /**
     * 隐藏加载
     */
    public static final int HIDE_LOADING = 4;
    protected View mRootView;
    protected Unbinder mUnbinder;
    /**
     * Mirrors the last hint passed to setUserVisibleHint: true from a visible hint until the next
     * hidden one.
     */
    protected boolean isVisible;
    /**
     * 全局属性
     */
    private CSGXApplication application;
    public ImageLoader imageLoader;
    /**
     * Created without a looper argument, so it delivers on the looper of the thread that
     * constructs the fragment; codes other than the three constants fall through to the default
     * handling.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FAIL_REQUEST:
                    msg_info.contains("token");
                    break;
                case SHOW_LOADING:
                    // Show and dismiss take getContext(), so they expect the fragment to be
                    // attached when the message is handled.
                    LoadDialog.show(getContext());
                    break;
                case HIDE_LOADING:
                    LoadDialog.dismiss(getContext());
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // After super stores the hint, getUserVisibleHint returns that same value, so the flag and
        // the callback follow the argument.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }
    protected void onVisible() {

    }

    protected void onInvisible() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each view creation registers the host activity again and re-initialises the image loader
        // singleton with a default configuration built from this context.
        application = CSGXApplication.getInstance();
        application.addActivity(getActivity());
        ImageLoaderConfiguration configuration=ImageLoaderConfiguration.createDefault(getContext());
        ImageLoader.getInstance().init(configuration);

        // The root view is inflated only once per fragment instance; a later onCreateView returns
        // the same view, but binding, initView and initData run on it again.
        if (mRootView == null) {
            mRootView = inflater.inflate(getRootLayout(), container, false);
        }
        // Binding has to come before initView because subclasses read the bound fields there; the
        // returned Unbinder is kept in mUnbinder.
        mUnbinder = ButterKnife.bind(this, mRootView);
        initView(mRootView);
        // initData runs after initView, so subclasses may use adapters and listeners that initView
        // created.
        initData();
        return mRootView;
    }

    /**
     * 初始化数据
     */
    public void initData() {

    }

    public void showToast(String info) {
        T.showShort(getContext(), info);
    }


    public void centerToast(String content) {
        // Reads the application context through getActivity(), so the fragment must be attached.
        Toast toast = Toast.makeText(getActivity().getApplicationContext(), content, Toast.LENGTH_SHORT);
        // 第一个参数Gravity.CENTER,表示toast显示位置，居中
        // 第二个和第三个参数一般为0，表示toast显示位置的偏移量（Gravity）
        // 如果位置为Gravity.BOTTOM
        // 第二个参数表示距离屏幕底部（左边或右边）的距离，第三个参数表示距离另一边的距离
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void showToastForLong(String info) {
        T.showLong(getContext(), info);
    }

    /*
     * 页面跳转（无参）
     * */
    public void forward(Class<?> clazz) {
        //利用激活（Activity）组件，用于打开活动（activity）
        Intent intent = new Intent();
        intent.setClass(getActivity(), clazz);
        startActivity(intent);
    }

    /**
     * 页面跳转（有参）
     */
    public void forward(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), clazz);
        // The bundle's entries are copied into the intent's extras before the activity starts.
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 发送handler消息(无参)
     */
    public void sendHandlerMessage(int what, Handler handler) {
        Message message = new Message();
        message.what = what;
        handler.sendMessage(message);
    }

    /**
     * 发送handler消息(有参)
     */
    public void sendHandlerMessage(int what, Bundle bundle, Handler handler) {
        Message message = new Message();
        message.what = what;
        // A null bundle leaves the message without data instead of failing.
        if (bundle != null) {
            message.setData(bundle);
        }
        handler.sendMessage(message);
    }

    /**
     * 设置动态状态栏
     */
    public void setImmersionBar(){
        ImmersionBar.with(this).statusBarColor(R.color.color_transparent).init();
    }

    /**
     * 关闭软键盘
     */
    public void hideKeyboard(View view) {
        // Works from any view in the window: its context supplies the input method service and its
        // window token names the window whose keyboard is closed.
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Receives the inflated root after binding; subclasses set up adapters and listeners here.
     */
    protected abstract void initView(View view);

    /**
     * 加载布局
     *
     * @return 布局id
     */
    public abstract int getRootLayout();
}
