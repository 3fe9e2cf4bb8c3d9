/*
 * Fills a MyBaoMingFragment's list, refresh layout and ivQueSheng fields from its layout and nulls
 * them on unbind, which may run only once.
 */
package io.dcloud.H5007F8C6.fragment.myBaoMing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.dcloud.H5007F8C6.R;

public class MyBaoMingFragment_ViewBinding<T extends MyBaoMingFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyBaoMingFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // ivQueSheng is bound as a TextView, so the view with this id must be a TextView or a subclass
    // of it, or this line throws.
    target.ivQueSheng = Utils.findRequiredViewAsType(source, R.id.iv_que_sheng, "field 'ivQueSheng'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.refreshLayout = null;
    target.ivQueSheng = null;

    this.target = null;
  }
}
