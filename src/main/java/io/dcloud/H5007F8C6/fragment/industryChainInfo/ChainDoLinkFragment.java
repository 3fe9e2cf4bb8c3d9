/*
 * Shows one image for the industry given by the industryId argument. initView reads the id,
 * initData requests data for it from the presenter, and the success callback loads the returned
 * image into ivImage with Glide.
 */
package io.dcloud.H5007F8C6.fragment.industryChainInfo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kear.mvp.utils.ExtendMap;

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.fragment.base.BaseFragment;
import io.dcloud.H5007F8C6.mvp.queryMapLead.QueryMapLeadPresenter;
import io.dcloud.H5007F8C6.mvp.queryMapLead.QueryMapLeadView;
import io.dcloud.H5007F8C6.system.AppConfig;

/**
 * 产业链
 */

public class ChainDoLinkFragment extends BaseFragment implements QueryMapLeadView {

    @BindView(R.id.fragment_chain_dolink_iv_image)
    ImageView ivImage;
    QueryMapLeadPresenter queryMapLeadPresenter;
    /**
     * initView replaces this with the "industryId" argument, or with 0 if that key is missing.
     */
    private int industryId = 1;
    @Override
    public int getRootLayout() {
        return R.layout.fragment_chain_dolink;
    }

    @Override
    protected void initView(View rootView) {
        Bundle bundle = getArguments();
        industryId = bundle.getInt("industryId");
        bundle.getString("title");
    }

    @Override
    public void initData() {
        super.initData();
        queryMapLeadPresenter = new QueryMapLeadPresenter();
        queryMapLeadPresenter.attachView(this);
        queryMapLeadPresenter.queryMapLead(""+industryId);
    }

    @Override
    public void queryMapLeadSuccess(final ExtendMap<String, Object> result) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The URL is AppConfig.BASE_IMAGE_URL followed by the "lead" value. default_icon
                // serves as the placeholder, fallback and error image, and dontAnimate shows each
                // change without a transition.
                Glide.with(getActivity()).load(AppConfig.BASE_IMAGE_URL+result.getString("lead")).apply(new RequestOptions().placeholder(R.drawable.default_icon).fallback(R.drawable.default_icon).error(R.drawable.default_icon).dontAnimate()).into(ivImage);
            }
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
