/*
 * Binds the views of a monitoring data-entry screen to fields of the target activity, hooks up two
 * click handlers, and later undoes both. The constructor searches the given source view by
 * resource id, checks each match against the declared type, and stores it on the target. The month
 * field and the commit control get debounced click listeners that forward to the target's
 * onSelectDate and onCommit. Both clickable views are also kept here so that unbind can detach
 * their listeners. unbind nulls every field the constructor set and throws if the bindings were
 * already cleared, so it works once per binding object.
 */
package io.dcloud.H5007F8C6.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5007F8C6.R;

/**
 * The type parameter lets one binding class serve NewAddMonitoringActivity and any subclass.
 * Fields are assigned directly on the target, so every bound field there must be reachable from
 * this package and keep the exact name used below.
 */
public class NewAddMonitoringActivity_ViewBinding<T extends NewAddMonitoringActivity> implements Unbinder {
  /**
   * Stays set from construction until unbind; null means the bindings were cleared, and unbind
   * checks for that.
   */
  protected T target;

  /**
   * The same view that ends up in target.etMonth, kept here so unbind can remove its click
   * listener without going through the target.
   */
  private View view2131230827;

  /**
   * The commit control has no field on the target, so this is the only reference that lets unbind
   * remove its listener.
   */
  private View view2131230866;

  /**
   * Lookups search the whole subtree under source. Each findRequired call throws an exception
   * whose message includes its description string if the id is missing. A single absent or
   * mistyped view stops the constructor partway, leaving only the earlier fields set on the
   * target.
   */
  public NewAddMonitoringActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for the two views that need both a lookup and a listener, so the found view can be
    // held before it is cast and wired.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the click binding. The description names both, so a
    // missing view reports both uses in the error.
    view = Utils.findRequiredView(source, R.id.activity_add_monitoring_et_month, "field 'etMonth' and method 'onSelectDate'");
    // castView fails if the view found is not an EditText, so the layout element for this id must
    // be an EditText or a subclass of it.
    target.etMonth = Utils.castView(view, R.id.activity_add_monitoring_et_month, "field 'etMonth'", EditText.class);
    // Saved before the listener is attached so unbind can find the exact view that received it.
    view2131230827 = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the reset it posts
    // after the previous click has run. Two rapid taps therefore call onSelectDate once, not
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, here the month field, to the target. The anonymous class
        // captures the final target parameter, so the listener holds the activity until it is
        // removed.
        target.onSelectDate(p0);
      }
    });
    // The eleven include views are bound as plain View with no type check, so any view class in
    // the layout satisfies them. A missing id still throws.
    target.include01 = Utils.findRequiredView(source, R.id.activity_new_add_monitoring_include_01, "field 'include01'");
    target.include02 = Utils.findRequiredView(source, R.id.activity_new_add_monitoring_include_02, "field 'include02'");
    target.include03 = Utils.findRequiredView(source, R.id.activity_new_add_monitoring_include_03, "field 'include03'");
    target.include04 = Utils.findRequiredView(source, R.id.activity_new_add_monitoring_include_04, "field 'include04'");
    target.include05 = Utils.findRequiredView(source, R.id.activity_new_add_monitoring_include_05, "field 'include05'");
    target.include06 = Utils.findRequiredView(source, R.id.activity_new_add_monitoring_include_06, "field 'include06'");
    target.include07 = Utils.findRequiredView(source, R.id.activity_new_add_monitoring_include_07, "field 'include07'");
    target.include08 = Utils.findRequiredView(source, R.id.activity_new_add_monitoring_include_08, "field 'include08'");
    target.include09 = Utils.findRequiredView(source, R.id.activity_new_add_monitoring_include_09, "field 'include09'");
    target.include10 = Utils.findRequiredView(source, R.id.activity_new_add_monitoring_include_10, "field 'include10'");
    target.include11 = Utils.findRequiredView(source, R.id.activity_new_add_monitoring_include_11, "field 'include11'");
    // These ids belong to item views in the layout. They resolve because the lookup descends into
    // every child of source. If two included item views reuse an id, the lookup returns whichever
    // it reaches first, so the ids must be unique across the whole screen.
    target.etChanZhi01 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chanzhi_et_01, "field 'etChanZhi01'", EditText.class);
    target.etChanZhi02 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chanzhi_et_02, "field 'etChanZhi02'", EditText.class);
    target.etChanZhi03 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chanzhi_et_03, "field 'etChanZhi03'", EditText.class);
    target.etChanZhi04 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chanzhi_et_04, "field 'etChanZhi04'", EditText.class);
    target.etChanZhi05 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chanzhi_et_05, "field 'etChanZhi05'", EditText.class);
    target.etChanZhi06 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chanzhi_et_06, "field 'etChanZhi06'", EditText.class);
    // These six fields use ids with the activity prefix instead of the item-view prefix. They are
    // looked up in the same subtree and fail the same way if absent.
    target.etXiaoShouChanZhi01 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_xiaoshou_chanzhi_01, "field 'etXiaoShouChanZhi01'", EditText.class);
    target.etXiaoShouChanZhi02 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_xiaoshou_chanzhi_02, "field 'etXiaoShouChanZhi02'", EditText.class);
    target.etXiaoShouChanZhi03 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_xiaoshou_chanzhi_03, "field 'etXiaoShouChanZhi03'", EditText.class);
    target.etXiaoShouChanZhi04 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_xiaoshou_chanzhi_04, "field 'etXiaoShouChanZhi04'", EditText.class);
    target.etXiaoShouChanZhi05 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_xiaoshou_chanzhi_05, "field 'etXiaoShouChanZhi05'", EditText.class);
    target.etXiaoShouChanZhi06 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_xiaoshou_chanzhi_06, "field 'etXiaoShouChanZhi06'", EditText.class);
    target.etChanXiaoLv01 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chanxiaolv_et_01, "field 'etChanXiaoLv01'", EditText.class);
    target.etChanXiaoLv02 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chanxiaolv_et_02, "field 'etChanXiaoLv02'", EditText.class);
    target.etChanXiaoLv03 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chanxiaolv_et_03, "field 'etChanXiaoLv03'", EditText.class);
    target.etChanXiaoLv04 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chanxiaolv_et_04, "field 'etChanXiaoLv04'", EditText.class);
    target.etChuKouJiaoHuoZhi01 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chukoujiaohuozhi_et_01, "field 'etChuKouJiaoHuoZhi01'", EditText.class);
    target.etChuKouJiaoHuoZhi02 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chukoujiaohuozhi_et_02, "field 'etChuKouJiaoHuoZhi02'", EditText.class);
    target.etChuKouJiaoHuoZhi03 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chukoujiaohuozhi_et_03, "field 'etChuKouJiaoHuoZhi03'", EditText.class);
    target.etChuKouJiaoHuoZhi04 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chukoujiaohuozhi_et_04, "field 'etChuKouJiaoHuoZhi04'", EditText.class);
    target.etChuKouJiaoHuoZhi05 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chukoujiaohuozhi_et_05, "field 'etChuKouJiaoHuoZhi05'", EditText.class);
    target.etChuKouJiaoHuoZhi06 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chukoujiaohuozhi_et_06, "field 'etChuKouJiaoHuoZhi06'", EditText.class);
    // Only one field exists in this group, and its id omits the et segment the others use. An id
    // renamed in the layout must be matched exactly here.
    target.etSheBeiLiYongLv01 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_shebeiliyonglv_01, "field 'etSheBeiLiYongLv01'", EditText.class);
    target.etYingYeShouRu01 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_yingyeshouru_et_01, "field 'etYingYeShouRu01'", EditText.class);
    target.etYingYeShouRu02 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_yingyeshouru_et_02, "field 'etYingYeShouRu02'", EditText.class);
    target.etYingYeShouRu03 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_yingyeshouru_et_03, "field 'etYingYeShouRu03'", EditText.class);
    target.etYingYeShouRu04 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_yingyeshouru_et_04, "field 'etYingYeShouRu04'", EditText.class);
    target.etYingYeShouRu05 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_yingyeshouru_et_05, "field 'etYingYeShouRu05'", EditText.class);
    target.etYingYeShouRu06 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_yingyeshouru_et_06, "field 'etYingYeShouRu06'", EditText.class);
    target.etLiRunZongE01 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_lirunzonge_et_01, "field 'etLiRunZongE01'", EditText.class);
    target.etLiRunZongE02 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_lirunzonge_et_02, "field 'etLiRunZongE02'", EditText.class);
    target.etLiRunZongE03 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_lirunzonge_et_03, "field 'etLiRunZongE03'", EditText.class);
    target.etLiRunZongE04 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_lirunzonge_et_04, "field 'etLiRunZongE04'", EditText.class);
    target.etLiRunZongE05 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_lirunzonge_et_05, "field 'etLiRunZongE05'", EditText.class);
    target.etLiRunZongE06 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_lirunzonge_et_06, "field 'etLiRunZongE06'", EditText.class);
    target.etYingShouZhangKuan01 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_yingshouzhangkuan_et_01, "field 'etYingShouZhangKuan01'", EditText.class);
    target.etYingShouZhangKuan02 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_yingshouzhangkuan_et_02, "field 'etYingShouZhangKuan02'", EditText.class);
    target.etYingShouZhangKuan03 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_yingshouzhangkuan_et_03, "field 'etYingShouZhangKuan03'", EditText.class);
    target.etCunHuo01 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_cunhuo_et_01, "field 'etCunHuo01'", EditText.class);
    target.etCunHuo02 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_cunhuo_et_02, "field 'etCunHuo02'", EditText.class);
    target.etCunHuo03 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_cunhuo_et_03, "field 'etCunHuo03'", EditText.class);
    target.etChanChengPin01 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chanchengpin_et_01, "field 'etChanChengPin01'", EditText.class);
    target.etChanChengPin02 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chanchengpin_et_02, "field 'etChanChengPin02'", EditText.class);
    target.etChanChengPin03 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chanchengpin_et_03, "field 'etChanChengPin03'", EditText.class);
    target.etShengChanJingYing01 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_et_shengchanjingying_01, "field 'etShengChanJingYing01'", EditText.class);
    target.etShengChanJingYing02 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_et_shengchanjingying_02, "field 'etShengChanJingYing02'", EditText.class);
    // Text views exist for five of the edit-field groups, with matching counts: four for
    // ChanXiaoLv, six for ChuKouJiaoHuoZhi, and three each for YingShouZhangKuan, CunHuo and
    // ChanChengPin. The other groups have no text view bound.
    target.tvChanXiaoLv01 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chanxiaolv_tv_01, "field 'tvChanXiaoLv01'", TextView.class);
    target.tvChanXiaoLv02 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chanxiaolv_tv_02, "field 'tvChanXiaoLv02'", TextView.class);
    target.tvChanXiaoLv03 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chanxiaolv_tv_03, "field 'tvChanXiaoLv03'", TextView.class);
    target.tvChanXiaoLv04 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chanxiaolv_tv_04, "field 'tvChanXiaoLv04'", TextView.class);
    target.tvChuKouJiaoHuoZhi01 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chukoujiaohuozhi_tv_01, "field 'tvChuKouJiaoHuoZhi01'", TextView.class);
    target.tvChuKouJiaoHuoZhi02 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chukoujiaohuozhi_tv_02, "field 'tvChuKouJiaoHuoZhi02'", TextView.class);
    target.tvChuKouJiaoHuoZhi03 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chukoujiaohuozhi_tv_03, "field 'tvChuKouJiaoHuoZhi03'", TextView.class);
    target.tvChuKouJiaoHuoZhi04 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chukoujiaohuozhi_tv_04, "field 'tvChuKouJiaoHuoZhi04'", TextView.class);
    target.tvChuKouJiaoHuoZhi05 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chukoujiaohuozhi_tv_05, "field 'tvChuKouJiaoHuoZhi05'", TextView.class);
    target.tvChuKouJiaoHuoZhi06 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chukoujiaohuozhi_tv_06, "field 'tvChuKouJiaoHuoZhi06'", TextView.class);
    target.tvYingShouZhangKuan01 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_yingshouzhangkuan_tv_01, "field 'tvYingShouZhangKuan01'", TextView.class);
    target.tvYingShouZhangKuan02 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_yingshouzhangkuan_tv_02, "field 'tvYingShouZhangKuan02'", TextView.class);
    target.tvYingShouZhangKuan03 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_yingshouzhangkuan_tv_03, "field 'tvYingShouZhangKuan03'", TextView.class);
    target.tvCunHuo01 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_cunhuo_tv_01, "field 'tvCunHuo01'", TextView.class);
    target.tvCunHuo02 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_cunhuo_tv_02, "field 'tvCunHuo02'", TextView.class);
    target.tvCunHuo03 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_cunhuo_tv_03, "field 'tvCunHuo03'", TextView.class);
    target.tvChanChengPin01 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chanchengpin_tv_01, "field 'tvChanChengPin01'", TextView.class);
    target.tvChanChengPin02 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chanchengpin_tv_02, "field 'tvChanChengPin02'", TextView.class);
    target.tvChanChengPin03 = Utils.findRequiredViewAsType(source, R.id.view_monitoring_item_chanchengpin_tv_03, "field 'tvChanChengPin03'", TextView.class);
    // The type check requires a ScrollView here. A layout that swaps in another scrolling
    // container that is not a ScrollView subclass fails at bind time.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_scroll, "field 'scrollView'", ScrollView.class);
    // Bound only as a click source, so the description names just the method and nothing is
    // written to the target for this view.
    view = Utils.findRequiredView(source, R.id.activity_add_monitoring_tv_commit, "method 'onCommit'");
    view2131230866 = view;
    // Debounced the same way as the month field, so a double tap calls onCommit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the commit control itself as the argument.
        target.onCommit(p0);
      }
    });
  }

  /**
   * Reverses the constructor so the target no longer points at views once it is torn down. A
   * second call on the same binding throws because the first one cleared target.
   */
  @Override
  public void unbind() {
    // Reads the field into a local so the null check and all the clearing below act on one
    // consistent reference.
    T target = this.target;
    // This guard is the only thing that stops a repeated unbind, and it depends on this.target
    // being nulled at the very end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor assigned is nulled here in the same order. A binding added to
    // the constructor needs a matching line here, or that view stays reachable from the target
    // after unbind.
    target.toolbar = null;
    target.tvTitle = null;
    target.etMonth = null;
    target.include01 = null;
    target.include02 = null;
    target.include03 = null;
    target.include04 = null;
    target.include05 = null;
    target.include06 = null;
    target.include07 = null;
    target.include08 = null;
    target.include09 = null;
    target.include10 = null;
    target.include11 = null;
    target.etChanZhi01 = null;
    target.etChanZhi02 = null;
    target.etChanZhi03 = null;
    target.etChanZhi04 = null;
    target.etChanZhi05 = null;
    target.etChanZhi06 = null;
    target.etXiaoShouChanZhi01 = null;
    target.etXiaoShouChanZhi02 = null;
    target.etXiaoShouChanZhi03 = null;
    target.etXiaoShouChanZhi04 = null;
    target.etXiaoShouChanZhi05 = null;
    target.etXiaoShouChanZhi06 = null;
    target.etChanXiaoLv01 = null;
    target.etChanXiaoLv02 = null;
    target.etChanXiaoLv03 = null;
    target.etChanXiaoLv04 = null;
    target.etChuKouJiaoHuoZhi01 = null;
    target.etChuKouJiaoHuoZhi02 = null;
    target.etChuKouJiaoHuoZhi03 = null;
    target.etChuKouJiaoHuoZhi04 = null;
    target.etChuKouJiaoHuoZhi05 = null;
    target.etChuKouJiaoHuoZhi06 = null;
    target.etSheBeiLiYongLv01 = null;
    target.etYingYeShouRu01 = null;
    target.etYingYeShouRu02 = null;
    target.etYingYeShouRu03 = null;
    target.etYingYeShouRu04 = null;
    target.etYingYeShouRu05 = null;
    target.etYingYeShouRu06 = null;
    target.etLiRunZongE01 = null;
    target.etLiRunZongE02 = null;
    target.etLiRunZongE03 = null;
    target.etLiRunZongE04 = null;
    target.etLiRunZongE05 = null;
    target.etLiRunZongE06 = null;
    target.etYingShouZhangKuan01 = null;
    target.etYingShouZhangKuan02 = null;
    target.etYingShouZhangKuan03 = null;
    target.etCunHuo01 = null;
    target.etCunHuo02 = null;
    target.etCunHuo03 = null;
    target.etChanChengPin01 = null;
    target.etChanChengPin02 = null;
    target.etChanChengPin03 = null;
    target.etShengChanJingYing01 = null;
    target.etShengChanJingYing02 = null;
    target.tvChanXiaoLv01 = null;
    target.tvChanXiaoLv02 = null;
    target.tvChanXiaoLv03 = null;
    target.tvChanXiaoLv04 = null;
    target.tvChuKouJiaoHuoZhi01 = null;
    target.tvChuKouJiaoHuoZhi02 = null;
    target.tvChuKouJiaoHuoZhi03 = null;
    target.tvChuKouJiaoHuoZhi04 = null;
    target.tvChuKouJiaoHuoZhi05 = null;
    target.tvChuKouJiaoHuoZhi06 = null;
    target.tvYingShouZhangKuan01 = null;
    target.tvYingShouZhangKuan02 = null;
    target.tvYingShouZhangKuan03 = null;
    target.tvCunHuo01 = null;
    target.tvCunHuo02 = null;
    target.tvCunHuo03 = null;
    target.tvChanChengPin01 = null;
    target.tvChanChengPin02 = null;
    target.tvChanChengPin03 = null;
    target.scrollView = null;

    // Each listener captured the target, so a view that outlived the activity would keep it
    // reachable. Removing both listeners breaks that link, and clearing the saved views drops this
    // object's own references.
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
    view2131230866.setOnClickListener(null);
    view2131230866 = null;

    // Done last so the guard above trips on any later call. It also releases the activity from
    // this binding object.
    this.target = null;
  }
}
