/*
 * Runs the app's main screen: five fragments in a ViewPager with a bottom tab bar whose views are
 * assigned by MainActivity_ViewBinding before initView uses them. initView starts the SDKs, builds
 * the pager in a fixed page order, sets a push alias and tags, and registers a local broadcast
 * receiver. initData fetches a remote JSON config that shows or hides the second tab. Tab taps go
 * through onViewClicked to the pager, and MainOnPageChangeListener then recolours the tab bar. A
 * back press opens a two-second window in which a second back press exits the process.
 */
package io.dcloud.H5007F8C6.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.yanzhenjie.durban.Durban;
import com.yanzhenjie.durban.DurbanConfig;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.adapter.ViewPagerAdapter;
import io.dcloud.H5007F8C6.fragment.DeclarationTabFragment;
import io.dcloud.H5007F8C6.fragment.HomeTabFragment;
import io.dcloud.H5007F8C6.fragment.HuiQIFragment;
import io.dcloud.H5007F8C6.fragment.MonitoringTabFragment;
import io.dcloud.H5007F8C6.fragment.MyTabFragment;
import io.dcloud.H5007F8C6.sdk.jpush.ExampleUtil;
import io.dcloud.H5007F8C6.sdk.jpush.TagAliasOperatorHelper;
import io.dcloud.H5007F8C6.system.CSGXApplication;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MainActivity extends BaseActivity {

	/**
	 * Page positions 0 to 4 match the order of fragmentsList, and onViewClicked and onPageSelected
	 * both depend on that order.
	 */
	ViewPager vpMain;

	ImageView ivTab1;
	TextView tvTab1;

	ImageView ivTab2;
	TextView tvTab2;

	ImageView ivTab3;
	TextView tvTab3;

	ImageView ivTab4;
	TextView tvTab4;

	ImageView ivTab5;
	TextView tvTab5;

	/**
	 * Holds the five tab containers in tab order, so index 1 is the second tab that initData shows
	 * or hides.
	 */
	RelativeLayout[] rlTabs;

	/**
	 * onActivityResult casts index 0 to HomeTabFragment and index 1 to MonitoringTabFragment, so
	 * changing the add order in initView breaks those casts.
	 */
	private ArrayList<Fragment> fragmentsList = new ArrayList<>();

	@Override
	protected TransitionMode getOverridePendingTransitionMode() {
		return TransitionMode.FADE;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_main;
	}

	/**
	 * Set in initView and cleared in onDestroy while it still points at the activity being
	 * destroyed.
	 */
	public static MainActivity instance = null;
	@Override
	public void initView() {
		instance = this;
		CSGXApplication.initBugly();
		CSGXApplication.initX5();
		CSGXApplication.initBdLocation();
		CSGXApplication.registToWX();//注册到微信
		// Push starts only when the "isPush" flag in the "csgx_sp" preferences is true; a missing
		// flag reads as false.
		if (MainActivity.this.getSharedPreferences("csgx_sp", Context.MODE_PRIVATE).getBoolean("isPush",false)) {
			Log.e("MainActivity","打开极光推送");
			CSGXApplication.initJiGuanPush();
		}

		//对相册的初始化
		DurbanConfig config = DurbanConfig.newBuilder(this)
				.setLocale(Locale.getDefault())

				.build();

		Durban.initialize(config);
		// A white status bar with dark font matches the first four tabs; onViewClicked reapplies a
		// style on every tab tap because the fifth tab uses a different one.
		ImmersionBar.with(this)
				.fitsSystemWindows(true)
				.statusBarColor(R.color.white)
				.statusBarDarkFont(true)
				.init();

		HomeTabFragment homeTabFragment = new HomeTabFragment();

		MonitoringTabFragment monitoringTabFragment = new MonitoringTabFragment();

		DeclarationTabFragment declarationTabFragment = new DeclarationTabFragment();

		HuiQIFragment huiQIFragment = new HuiQIFragment();

		MyTabFragment myTabFragment=new MyTabFragment();

		fragmentsList.add(homeTabFragment);
		fragmentsList.add(monitoringTabFragment);
		fragmentsList.add(declarationTabFragment);
		fragmentsList.add(huiQIFragment);
		fragmentsList.add(myTabFragment);
		// With five pages, a limit of 5 keeps every other page alive, so no fragment is destroyed
		// and recreated when the user switches tabs.
		vpMain.setOffscreenPageLimit(5);
		vpMain.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentsList) {});
		// The listener only updates the tab icons and colours; status bar styling happens only in
		// onViewClicked, so swiping pages does not change it.
		vpMain.setOnPageChangeListener(new MainOnPageChangeListener());
		vpMain.setCurrentItem(0);

		TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
		tagAliasBean.action = 1;
		tagAliasBean.isAliasAction = true;
		// The shared sequence is incremented before it is passed to handleAction, so this request
		// carries a number not used by the previous one.
		TagAliasOperatorHelper.sequence++;
			Set<String> tags=new LinkedHashSet<>();
			tags.add("yszero");

			tagAliasBean.tags=tags;
			tagAliasBean.alias = "yszero";//  设置极光别名
			TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(),
					TagAliasOperatorHelper.sequence, tagAliasBean);

		//注册广播接收，用来接收新消息
		registerMessageReceiver();  //used for receive msg
		// These identifiers are only printed to stdout; a null IMEI is skipped, and a null app key
		// is replaced by a fixed error label before printing.
		String imei=ExampleUtil.getImei(getApplicationContext(),"");
		if (null != imei) {
			System.out.println("IMEI: "+imei);
		}
		String appKey=ExampleUtil.getAppKey(getApplicationContext());
		if (null==appKey) appKey="AppKey异常";
		System.out.println("AppKey: "+appKey);

		System.out.println("RegId:");

		String PackageName=getPackageName();
		System.out.println("PackageName: "+PackageName);

		String deviceId=ExampleUtil.getDeviceId(getApplicationContext());
		System.out.println("deviceId: "+ deviceId);

		String versionName=ExampleUtil.GetVersion(getApplicationContext());
		System.out.println("Version: "+versionName);



	}

	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		// The config URL can be overridden by the "csgx.config.url" system property; otherwise the
		// built-in default is used.
		String jcycUrl = System.getProperty("csgx.config.url", "https://config.example/static/app_config.json");
		RequestParams requestParams = new RequestParams(jcycUrl);
		x.http().get(requestParams, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Log.i("jcStatu：", result);
				// The response must be a flat JSON object of string values, parsed into a map
				// keyed by name.
				Map<String,String> hashMap= new Gson().fromJson(result,
						new TypeToken<Map<String, String>>() {
						}.getType());
				// Only the exact string "true" for "yxjc" shows the second tab; any other value
				// hides it.
				boolean yxjc=hashMap.get("yxjc").equals("true");
				if(yxjc){
					// runOnUiThread makes the visibility change run on the main thread whichever
					// thread the callback arrives on.
					runOnUiThread(()-> rlTabs[1].setVisibility(View.VISIBLE));
				}else{
					runOnUiThread(()-> rlTabs[1].setVisibility(View.GONE));

				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Log.e("jcStatu：", String.valueOf(ex.getMessage()));
				// A failed request hides the second tab, the same as a "false" config. A cancelled
				// request leaves its visibility unchanged.
				runOnUiThread(()-> rlTabs[1].setVisibility(View.GONE));

			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
				Log.i("jcStatu：", "取消异常");
			}

			@Override
			public void onFinished() {
				Log.i("jcStatu：", "结束");
			}
		});
	}

	/**
	 * Called by the debounced click listeners installed in MainActivity_ViewBinding.
	 * setCurrentItem with false jumps without animation, and the page listener then updates the
	 * tab highlights.
	 */
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.layout_bottom_rl_tab1:
				vpMain.setCurrentItem(0,false);
				ImmersionBar.with(this)
						.fitsSystemWindows(true)
						.statusBarColor(R.color.white)
						.statusBarDarkFont(true)
						.init();
				break;
			case R.id.layout_bottom_rl_tab2:
				vpMain.setCurrentItem(1,false);
				ImmersionBar.with(this)
						.fitsSystemWindows(true)
						.statusBarColor(R.color.white)
						.statusBarDarkFont(true)
						.init();
				break;
			case R.id.layout_bottom_rl_tab3:
				vpMain.setCurrentItem(2,false);
				ImmersionBar.with(this)
						.fitsSystemWindows(true)
						.statusBarColor(R.color.white)
						.statusBarDarkFont(true)
						.init();
				break;
			case R.id.layout_bottom_rl_tab4:
				vpMain.setCurrentItem(3,false);
				ImmersionBar.with(this)
						.fitsSystemWindows(true)
						.statusBarColor(R.color.white)
						.statusBarDarkFont(true)
						.init();
				break;
			case R.id.layout_bottom_rl_tab5:
				vpMain.setCurrentItem(4,false);
				// The fifth tab uses the my_top_bg colour with light status bar text, unlike the
				// white bar with dark text used by the other four.
				ImmersionBar.with(this)
						.fitsSystemWindows(true)
						.statusBarColor(R.color.my_top_bg)
						.statusBarDarkFont(false)
						.init();
				break;
		}
	}


	public class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			//监听viewpager滑动
		}

		@Override
		public void onPageSelected(int position) {
			// Every branch first resets all five tabs through setViewPagerOff and then highlights
			// one. For example, position 2 leaves tab 3 in bottomOnColor with icon tab_icon_3_2
			// and the rest in the off style. An out-of-range position leaves every tab off.
			switch (position) {
				case 0:
					setViewPagerOff();
					tvTab1.setTextColor(getResources().getColor(R.color.bottomOnColor));
					ivTab1.setImageResource(R.drawable.tab_icon_1_2);
					break;
				case 1:
					setViewPagerOff();
					tvTab2.setTextColor(getResources().getColor(R.color.bottomOnColor));
					ivTab2.setImageResource(R.drawable.tab_icon_2_2);
					break;
				case 2:
					setViewPagerOff();
					tvTab3.setTextColor(getResources().getColor(R.color.bottomOnColor));
					ivTab3.setImageResource(R.drawable.tab_icon_3_2);
					break;
				case 3:
					setViewPagerOff();
					tvTab4.setTextColor(getResources().getColor(R.color.bottomOnColor));
					ivTab4.setImageResource(R.drawable.tab_icon_4_2);
					break;
				case 4:
					setViewPagerOff();
					tvTab5.setTextColor(getResources().getColor(R.color.bottomOnColor));
					ivTab5.setImageResource(R.drawable.tab_icon_5_2);
					break;
				default:
					setViewPagerOff();
					break;
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			//监听viewpager滑动状态
		}
	}

	/**
	 * Applies the off colour and the "_1" icons to all five tabs, so onPageSelected only has to
	 * highlight the selected tab.
	 */
	private void setViewPagerOff() {
		tvTab1.setTextColor(getResources().getColor(R.color.bottomOffColor));
		ivTab1.setImageResource(R.drawable.tab_icon_1_1);

		tvTab2.setTextColor(getResources().getColor(R.color.bottomOffColor));
		ivTab2.setImageResource(R.drawable.tab_icon_2_1);

		tvTab3.setTextColor(getResources().getColor(R.color.bottomOffColor));
		ivTab3.setImageResource(R.drawable.tab_icon_3_1);

		tvTab4.setTextColor(getResources().getColor(R.color.bottomOffColor));
		ivTab4.setImageResource(R.drawable.tab_icon_4_1);

		tvTab5.setTextColor(getResources().getColor(R.color.bottomOffColor));
		ivTab5.setImageResource(R.drawable.tab_icon_5_1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only resultCode is checked, not requestCode, so any child activity returning 301
		// refreshes the monitoring page.
		if(resultCode==301){
			((MonitoringTabFragment)fragmentsList.get(1)).refreshData();
		}
		// 401 refreshes both the monitoring page and the home page.
		if(resultCode==401){
			((MonitoringTabFragment)fragmentsList.get(1)).refreshData();
			((HomeTabFragment)fragmentsList.get(0)).refreshData();
		}
	}

	/**
	 * Time of the last back press that showed the exit toast, in milliseconds; it starts at 0, so
	 * the first press always shows the toast.
	 */
	private long firstClick;
	@Override   //按键监听
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Log.e("keyCode", keyCode + "");
		Log.e("KEYCODE_NUMPAD_ENTER", 160 + "");
		Log.e("KeyEvent.KEYCODE_ENTER", 66 + "");// 确认
		// The back key is consumed here and routed to onAppExit; every other key returns false
		// without being handled by this method.
		if (keyCode == KeyEvent.KEYCODE_BACK) {// 返回
			onAppExit();
			return true;
		}
		return false;
	}

	public void onAppExit() {
		// Example: a press at 10000 ms stores 10000 and shows the toast. A press at 11500 ms gives
		// 1500, which is not over 2000, so the app finishes and exits. A press at 12500 ms gives
		// 2500, which shows the toast again and resets the time.
		if (System.currentTimeMillis() - firstClick > 2000) {
			firstClick = System.currentTimeMillis();
			Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_LONG).show();
		} else {
			finish();
			System.exit(0);
		}
	}

	/**
	 * A broadcast reaches MessageReceiver only if it uses exactly this action string, together
	 * with the KEY_MESSAGE and KEY_EXTRAS extra names.
	 */
	public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo." +
			"MESSAGE_RECEIVED_ACTION";
	public static final String KEY_TITLE = "title";
	public static final String KEY_MESSAGE = "message";
	public static final String KEY_EXTRAS = "extras";

	/**
	 * Static flag that is true between onResume and onPause of this activity.
	 */
	public static boolean isForeground = false;
	//for receive customer msg from jpush server
	private MessageReceiver mMessageReceiver;
	private void init(){
		// 初始化 JPush
		JPushInterface.init(getApplicationContext());
	}

	@Override
	protected void onResume() {
		isForeground = true;
		super.onResume();
	}

	@Override
	protected void onPause() {
		isForeground = false;
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Unregisters the receiver that registerMessageReceiver registered from initView.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
		// The field is cleared only if it still points at this instance, so destroying an older
		// activity does not wipe a newer one's reference.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	public void registerMessageReceiver() {
		mMessageReceiver = new MessageReceiver();
		IntentFilter filter = new IntentFilter();
		filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
		filter.addAction(MESSAGE_RECEIVED_ACTION);
		// Registration goes through LocalBroadcastManager, so only broadcasts sent through the
		// same manager inside this app reach the receiver.
		LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
	}

	public class MessageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			ConnectivityManager connectMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (null != connectMgr) {
				try {
					if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
						String messge = intent.getStringExtra(KEY_MESSAGE);
						String extras = intent.getStringExtra(KEY_EXTRAS);
						StringBuilder showMsg = new StringBuilder();
						showMsg.append("message : " + messge + "\n");
						if (!ExampleUtil.isEmpty(extras)) {
							showMsg.append("extras : " + extras + "\n");
						}

						System.out.println(showMsg.toString());
					}
				} catch (Exception e){
					e.printStackTrace();
				}
			}

		}
	}
}
