/*
 * Connects a HomeTabFragment to its layout. The constructor looks up fifteen views by id, among
 * them a refresh layout, a banner with its indicator row, image and text views, a grid, three
 * lists, a recycler list, three plain views and a marquee text, and assigns each one to a fragment
 * field. Four clickable views are wired: three "more" links all call toMore, and one image calls
 * onBaiHuLianDian. unbind nulls every field, detaches all four listeners, and may run only once.
 */
package io.dcloud.H5007F8C6.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.view.AlwaysMarqueeTextView;
import io.dcloud.H5007F8C6.view.NoScrollGridView;
import io.dcloud.H5007F8C6.view.NoScrollListview;

public class HomeTabFragment_ViewBinding<T extends HomeTabFragment> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are kept only so that unbind can clear their listeners.
   */
  private View dynamicMoreView;

  private View notificationMoreView;

  private View activityMoreView;

  private View baiHuLianDianView;

  public HomeTabFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class, and the quoted field name appears in that error message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.fragment_economy_banner, "field 'mBanner'", Banner.class);
    target.llBannerIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_home_tab_ll_banner_indicator, "field 'llBannerIndicator'", LinearLayout.class);
    target.ivRead = Utils.findRequiredViewAsType(source, R.id.fragment_home_tab_iv_red, "field 'ivRead'", ImageView.class);
    target.tvRedText = Utils.findRequiredViewAsType(source, R.id.fragment_home_tab_tv_red_text, "field 'tvRedText'", TextView.class);
    target.ivRead2 = Utils.findRequiredViewAsType(source, R.id.fragment_home_tab_iv_red2, "field 'ivRead2'", ImageView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.fragment_home_tab_gv_type, "field 'gridView'", NoScrollGridView.class);
    target.lvDynamic = Utils.findRequiredViewAsType(source, R.id.fragment_home_tab_lv_dynamic, "field 'lvDynamic'", NoScrollListview.class);
    target.lvNotification = Utils.findRequiredViewAsType(source, R.id.fragment_home_tab_lv_notification, "field 'lvNotification'", NoScrollListview.class);
    target.lvActivity = Utils.findRequiredViewAsType(source, R.id.fragment_home_tab_lv_activity, "field 'lvActivity'", NoScrollListview.class);
    target.rViewItem = Utils.findRequiredViewAsType(source, R.id.fragment_home_tab_rv_item, "field 'rViewItem'", RecyclerView.class);
    // These three are bound as plain View, so the fragment can use only View methods on them
    // without a cast.
    target.selView1 = Utils.findRequiredView(source, R.id.fragment_home_tab_view1, "field 'selView1'");
    target.selView2 = Utils.findRequiredView(source, R.id.fragment_home_tab_view2, "field 'selView2'");
    target.selView3 = Utils.findRequiredView(source, R.id.fragment_home_tab_view3, "field 'selView3'");
    target.tvMarquee = Utils.findRequiredViewAsType(source, R.id.fragment_home_tab_tv_marquee, "field 'tvMarquee'", AlwaysMarqueeTextView.class);
    View view;
    // Three links share toMore, which receives the clicked view and can tell them apart by its id.
    view = Utils.findRequiredView(source, R.id.fragment_home_tab_tv_dynamic_more, "method 'toMore'");
    dynamicMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMore(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_home_tab_tv_notification_more, "method 'toMore'");
    notificationMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMore(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_home_tab_tv_activity_more, "method 'toMore'");
    activityMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMore(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_home_tab_iv_baihuliandian, "method 'onBaiHuLianDian'");
    baiHuLianDianView = view;
    // This image routes to its own handler, onBaiHuLianDian, rather than to toMore.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBaiHuLianDian(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran; a second call throws instead of touching the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.mBanner = null;
    target.llBannerIndicator = null;
    target.ivRead = null;
    target.tvRedText = null;
    target.ivRead2 = null;
    target.gridView = null;
    target.lvDynamic = null;
    target.lvNotification = null;
    target.lvActivity = null;
    target.rViewItem = null;
    target.selView1 = null;
    target.selView2 = null;
    target.selView3 = null;
    target.tvMarquee = null;

    // Each listener holds the target captured in the constructor, so it is removed to stop clicks
    // from reaching the fragment after unbinding.
    dynamicMoreView.setOnClickListener(null);
    dynamicMoreView = null;

    notificationMoreView.setOnClickListener(null);
    notificationMoreView = null;

    activityMoreView.setOnClickListener(null);
    activityMoreView = null;

    baiHuLianDianView.setOnClickListener(null);
    baiHuLianDianView = null;

    this.target = null;
  }
}
