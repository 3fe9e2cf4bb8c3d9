/*
 * Loads all think-tank entries once, two seconds after initData, shows them in a grid and opens
 * the detail screen for a tapped entry. The delayed request is posted on the handler inherited
 * from BaseFragment.
 */
package io.dcloud.H5007F8C6.fragment.industrialExpo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.kear.mvp.utils.ExtendMap;

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.ExpoThinkTankInfoActivity;
import io.dcloud.H5007F8C6.adapter.ExpoThinkTankAdapter;
import io.dcloud.H5007F8C6.fragment.base.BaseFragment;
import io.dcloud.H5007F8C6.mvp.queryAll.QueryAllPresenter;
import io.dcloud.H5007F8C6.mvp.queryAll.QueryAllView;

import java.util.List;

/**
 * 产业智库
 */

public class ExpoThinkTankFragment extends BaseFragment implements QueryAllView {

    @BindView(R.id.fragment_tank_think_expo_gridView)
    GridView gridView;
    QueryAllPresenter queryAllPresenter;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_tank_think_expo;
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    public void initData() {
        super.initData();
        handler.postDelayed(()->{
            queryAllPresenter = new QueryAllPresenter();
            queryAllPresenter.attachView(this);
            queryAllPresenter.queryAll("","","","");
        },2000);
    }

    @Override
    public void onDestroyView() {
        // Passing null removes every callback and message on this handler, including the delayed
        // query, so that query does not start after the view is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void queryAllSuccess(final List<ExtendMap<String, Object>> result) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(()->{
            // Each success builds a new adapter over the returned list. The click handler reads
            // that same list by position, so the id passed on belongs to the cell that was tapped.
            gridView.setAdapter(new ExpoThinkTankAdapter(getActivity(),result));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id",result.get(position).getString("id"));
                    forward(ExpoThinkTankInfoActivity.class,bundle);
                }
            });

        });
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
}
