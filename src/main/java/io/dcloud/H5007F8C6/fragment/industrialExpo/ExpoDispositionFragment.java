/*
 * Loads up to 100 work news items once and shows them in a grid. initData creates and attaches
 * QueryAllWorkNewsPresenter 1500 ms after it runs, then asks for page 1 with an empty keyword.
 * queryAllWorkNewsSuccess builds a new ExpoDispositionAdapter on the main thread and sends item
 * taps to WorkDynamicInfoActivity with the tapped item's id. Errors and loading calls change
 * nothing on screen.
 */
package io.dcloud.H5007F8C6.fragment.industrialExpo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.kear.mvp.utils.ExtendMap;

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.WorkDynamicInfoActivity;
import io.dcloud.H5007F8C6.adapter.ExpoDispositionAdapter;
import io.dcloud.H5007F8C6.fragment.base.BaseFragment;
import io.dcloud.H5007F8C6.mvp.queryAllWorkNews.QueryAllWorkNewsPresenter;
import io.dcloud.H5007F8C6.mvp.queryAllWorkNews.QueryAllWorkNewsView;

import java.util.List;

public class ExpoDispositionFragment extends BaseFragment implements QueryAllWorkNewsView {

    @BindView(R.id.fragment_disposition_expo_gridView)
    GridView gridView;

    QueryAllWorkNewsPresenter queryAllWorkNewsPresenter;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_disposition_expo;
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    public void initData() {
        super.initData();
        new Handler().postDelayed(() -> {
            //网络数据加载
            queryAllWorkNewsPresenter = new QueryAllWorkNewsPresenter();
            queryAllWorkNewsPresenter.attachView(this);
            queryAllWorkNewsPresenter.queryAllWorkNews("", "1", "100");
        }, 1500);

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void queryAllWorkNewsSuccess(List<ExtendMap<String, Object>> result) {
        Activity activity = getActivity();
        // Skips the update when the fragment is no longer attached to an activity.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // A fresh adapter replaces any earlier one, so each success shows exactly the list it
            // received.
            gridView.setAdapter(new ExpoDispositionAdapter(activity, result));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Indexes the list passed to this callback, the same one the adapter was built
                    // from, so grid positions line up with it.
                    String tempId = result.get(position).getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", tempId);
                    forward(WorkDynamicInfoActivity.class, bundle);
                }
            });

        });
    }
}
