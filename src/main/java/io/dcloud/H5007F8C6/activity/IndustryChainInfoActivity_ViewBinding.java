/*
 * ButterKnife Unbinder for IndustryChainInfoActivity. The constructor binds the toolbar, title and
 * pager and gives each of the seven tab labels a click listener that forwards to selectTab. It
 * then collects the same seven labels into tvText and the seven underline views into viewLine, in
 * tab order. unbind clears the activity's fields, removes each click listener and drops every held
 * view.
 */
package io.dcloud.H5007F8C6.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5007F8C6.R;

public class IndustryChainInfoActivity_ViewBinding<T extends IndustryChainInfoActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses it to detect a repeated call.
   */
  protected T target;

  /**
   * Each selectTabView field is kept only so unbind can remove the listener set on that tab.
   */
  private View selectTabView1;

  private View selectTabView2;

  private View selectTabView3;

  private View selectTabView4;

  private View selectTabView5;

  private View selectTabView6;

  private View selectTabView7;

  /**
   * target is final so the anonymous listeners can capture it; each required lookup throws if its
   * id is missing or the type is wrong, naming the field or method in the message.
   */
  public IndustryChainInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_industry_chain_info_mvp, "field 'mainViewPager'", ViewPager.class);
    View view;
    // The "method 'selectTab'" text identifies this binding in a lookup error.
    view = Utils.findRequiredView(source, R.id.activity_industry_chain_info_tv_text1, "method 'selectTab'");
    selectTabView1 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a quick double tap calls selectTab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so selectTab can choose the page from its id.
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_industry_chain_info_tv_text2, "method 'selectTab'");
    selectTabView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_industry_chain_info_tv_text3, "method 'selectTab'");
    selectTabView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_industry_chain_info_tv_text4, "method 'selectTab'");
    selectTabView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_industry_chain_info_tv_text5, "method 'selectTab'");
    selectTabView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_industry_chain_info_tv_text6, "method 'selectTab'");
    selectTabView6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_industry_chain_info_tv_text7, "method 'selectTab'");
    selectTabView7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    // Looks up the same ids as the click targets above, this time as TextViews; tv_text3 lands at
    // index 2, matching page index 2 in the activity.
    target.tvText = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_industry_chain_info_tv_text1, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_industry_chain_info_tv_text2, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_industry_chain_info_tv_text3, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_industry_chain_info_tv_text4, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_industry_chain_info_tv_text5, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_industry_chain_info_tv_text6, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_industry_chain_info_tv_text7, "field 'tvText'", TextView.class));
    // The underlines are looked up as plain Views because the activity only changes their
    // visibility.
    target.viewLine = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.activity_industry_chain_info_view_line1, "field 'viewLine'"), 
        Utils.findRequiredView(source, R.id.activity_industry_chain_info_view_line2, "field 'viewLine'"), 
        Utils.findRequiredView(source, R.id.activity_industry_chain_info_view_line3, "field 'viewLine'"), 
        Utils.findRequiredView(source, R.id.activity_industry_chain_info_view_line4, "field 'viewLine'"), 
        Utils.findRequiredView(source, R.id.activity_industry_chain_info_view_line5, "field 'viewLine'"), 
        Utils.findRequiredView(source, R.id.activity_industry_chain_info_view_line6, "field 'viewLine'"), 
        Utils.findRequiredView(source, R.id.activity_industry_chain_info_view_line7, "field 'viewLine'"));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.mainViewPager = null;
    target.tvText = null;
    target.viewLine = null;

    // Listeners are removed before the views are dropped, so a view that outlives this binder no
    // longer calls into the activity.
    selectTabView1.setOnClickListener(null);
    selectTabView1 = null;
    selectTabView2.setOnClickListener(null);
    selectTabView2 = null;
    selectTabView3.setOnClickListener(null);
    selectTabView3 = null;
    selectTabView4.setOnClickListener(null);
    selectTabView4 = null;
    selectTabView5.setOnClickListener(null);
    selectTabView5 = null;
    selectTabView6.setOnClickListener(null);
    selectTabView6 = null;
    selectTabView7.setOnClickListener(null);
    selectTabView7 = null;

    // Marks the binder as cleared for the check at the top of unbind.
    this.target = null;
  }
}
