/*
 * Form screen that creates a new delivery address or edits an existing one, chosen by the intent's
 * "title" extra. With "编辑地址" the fields are pre-filled from the extras and saving sends an update
 * carrying the stored id; any other title sends an add. The region wheel dialog is loaded from the
 * bundled address.json asset, and it writes the chosen province, city and area names and codes
 * into shared fields. onDefAddress flips the default flag together with its icon, and
 * onSaveAddress gathers those fields and the three text inputs into one map for the matching
 * presenter. The presenter's success callback closes the screen on the UI thread.
 */
package io.dcloud.H5007F8C6.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.mvp.addAddress.AddAddressPresenter;
import io.dcloud.H5007F8C6.mvp.addAddress.AddAddressView;
import io.dcloud.H5007F8C6.mvp.updateAddress.UpdateAddressPresenter;
import io.dcloud.H5007F8C6.mvp.updateAddress.UpdateAddressView;
import io.dcloud.H5007F8C6.tools.EditTextUtils;
import io.dcloud.H5007F8C6.tools.JsonTools;
import io.dcloud.H5007F8C6.view.dialog.RegionWheelDialog;
import io.dcloud.H5007F8C6.view.dialog.bean.ProvinceBean;

import java.util.HashMap;
import java.util.List;

public class ApplyAddAddressActivity extends BaseActivity implements AddAddressView, UpdateAddressView {
    Toolbar toolbar;
    TextView tvTitle;

    EditText etName;
    EditText etTel;
    TextView tvAddress;
    EditText etInfo;
    TextView tvDefText;
    ImageView ivDef;

    /**
     * Extras from the launching intent, kept so that onSaveAddress can read the "id" of the
     * address being edited.
     */
    private Bundle mBundle = null;

    private String title = "";//标题

    /*省份名称*/
    private String provinceName = "";
    /*省份编码*/
    private String provinceCode = "";
    /*城市名称*/
    private String cityName = "";
    /*城市编码*/
    private String cityCode = "";
    /*区县名称*/
    private String areaName = "";
    /*区县编码*/
    private String areaCode = "";
    /*否为默认的收货地址：0否，1是*/
    private int defAddress = 0;

    /**
     * Built in initData and null until then, which is why onSelAddress checks it before showing.
     */
    RegionWheelDialog regionWheelDialog;
    AddAddressPresenter addAddressPresenter;
    UpdateAddressPresenter updateAddressPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_add_address;
    }

    @Override
    public void initView() {
        mBundle = getIntent().getExtras();
        title = mBundle.getString("title");
        // Edit mode is recognised only by this exact title. The region names and codes are copied
        // into the fields so that an untouched region is saved unchanged.
        if (title.equals("编辑地址")){
            etName.setText(mBundle.getString("consignee"));
            etTel.setText(mBundle.getString("mobile"));
            tvAddress.setText(mBundle.getString("provinceName") + "," + mBundle.getString("cityName") + "," + mBundle.getString("areaName"));
            etInfo.setText(mBundle.getString("address"));


            /*省份名称*/
            provinceName = mBundle.getString("provinceName");
            /*省份编码*/
            provinceCode = mBundle.getString("provinceCode");
            /*城市名称*/
            cityName = mBundle.getString("cityName");
            /*城市编码*/
            cityCode = mBundle.getString("cityCode");
            /*区县名称*/
            areaName = mBundle.getString("areaName");
            /*区县编码*/
            areaCode = mBundle.getString("areaCode");
            /*否为默认的收货地址：0否，1是*/
            String isDefault = mBundle.getString("isDefault");
            // The seed is the inverse of the wanted value because onDefAddress below flips it
            // once. "1" seeds 0 and ends as 1 with the selected icon, "0" seeds 1 and ends as 0,
            // and an empty value seeds 0 and ends as 1.
            if (TextUtils.isEmpty(isDefault)) {
                defAddress = 0;
            } else {
                defAddress = isDefault.equals("0") ? 1 : 0;
            }

            // This also restyles tvDefText and ivDef, so those views must already be bound when
            // initView runs.
            onDefAddress();
        }
        setToolbar(toolbar, tvTitle, title);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Both presenters take this activity as their view, so their results come back through the
        // callbacks at the end of the class.
        addAddressPresenter = new AddAddressPresenter();
        addAddressPresenter.attachView(this);

        updateAddressPresenter = new UpdateAddressPresenter();
        updateAddressPresenter.attachView(this);
        initRegionDialog();
    }

    private void initRegionDialog() {
        Gson gson = new Gson();
        // The asset is parsed as a JSON array of ProvinceBean, and the dialog receives the whole
        // tree.
        String address = JsonTools.assetsToJson(getApplicationContext(), "address.json");
        List<ProvinceBean> provinceList = gson.fromJson(address, new TypeToken<List<ProvinceBean>>() {
        }.getType());

        regionWheelDialog = new RegionWheelDialog(this,provinceList);
        // The callback gets up to three levels. All six fields are cleared first, so a shallower
        // pick does not keep codes from an earlier, deeper one.
        regionWheelDialog.setRegionWheelCallBack((provinceBean, cityBean, areaBean) -> {
            provinceName = "";
            provinceCode = "";
            cityName = "";
            cityCode = "";
            areaName = "";
            areaCode = "";

            // There are three cases: province and city without an area, province only, or an area
            // present, which also reads province and city. For example, picking only a province
            // leaves the city and area fields as "".
            if (areaBean == null && cityBean != null && provinceBean != null) {
                tvAddress.setText(provinceBean.getName() + "," + cityBean.getName());
                provinceName = provinceBean.getName();
                provinceCode = provinceBean.getCode();
                cityName = cityBean.getName();
                cityCode = cityBean.getCode();
            } else if (cityBean == null && provinceBean != null) {
                tvAddress.setText(provinceBean.getName());
                provinceName = provinceBean.getName();
                provinceCode = provinceBean.getCode();
            } else if (areaBean != null) {
                tvAddress.setText(provinceBean.getName() + "," + cityBean.getName() + "," + areaBean.getName());
                provinceName = provinceBean.getName();
                provinceCode = provinceBean.getCode();
                cityName = cityBean.getName();
                cityCode = cityBean.getCode();
                areaName = areaBean.getName();
                areaCode = areaBean.getCode();
            }
            // The darker text colour is set after every callback, including one that matched no
            // branch.
            tvAddress.setTextColor(getResources().getColor(R.color.color_333333));
        });
    }

    public void onSelAddress(View v) {
        if (regionWheelDialog != null) {
            regionWheelDialog.show();
            // The wheels are moved to the fixed positions 17, 0, 0 in a task posted 500 ms after
            // show(), not at once.
            new Handler().postDelayed(() -> regionWheelDialog.setPosition(17,0,0), 500);
        }
    }

    /**
     * Toggles defAddress between 0 and 1 and restyles the row. A value of 1 gets dark text and the
     * apply_xuanzhong icon; 0 gets grey text and apply_yuan. It runs on each tap of the default
     * row and once from initView in edit mode.
     */
    public void onDefAddress() {
        if (defAddress == 0) {
            defAddress = 1;
            tvDefText.setTextColor(Color.parseColor("#333333"));
            ivDef.setImageResource(R.mipmap.apply_xuanzhong);
        } else {
            defAddress = 0;
            tvDefText.setTextColor(Color.parseColor("#999999"));
            ivDef.setImageResource(R.mipmap.apply_yuan);
        }
    }

    public void onSaveAddress(View v) {

        // Only name, phone and detail address are checked. The region fields are sent as they
        // stand, which is empty strings if no region was picked in add mode.
        if (EditTextUtils.isNulls(etName,etTel,etInfo)){
            showToast("收货人信息不能为空");
            return;
        }

        HashMap<String,Object> map = new HashMap<>();
        map.put("provinceName",provinceName);
        map.put("provinceCode",provinceCode);
        map.put("cityName",cityName);
        map.put("cityCode",cityCode);
        map.put("areaName",areaName);
        map.put("areaCode",areaCode);
        // The street level is always sent empty, since the dialog picks at most three levels.
        map.put("streetName","");
        map.put("streetCode","");
        map.put("consignee",etName.getText().toString());
        map.put("mobile",etTel.getText().toString());
        map.put("address",etInfo.getText().toString());
        // Sent as the string "0" or "1".
        map.put("isDefault",""+defAddress);

        // The update path adds the edited address's id from the launch extras.
        if (title.equals("编辑地址")){
            map.put("id",mBundle.getString("id"));
            updateAddressPresenter.updateAddress(map);
        }else {
            addAddressPresenter.addAddress(map);
        }
    }


    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // Presenter callbacks are wrapped in runOnUiThread so they can arrive on any thread.
        runOnUiThread(() -> {
            showToast(errorMsg);
        });
    }

    @Override
    public void addAddressSuccess(String msg) {
        runOnUiThread(() -> {
            showToast("保存成功");
            finish();
        });
    }

    @Override
    public void updateAddressSuccess(String msg) {
        runOnUiThread(() -> {
            showToast("地址修改成功");
            // Result code 3001 tells the launching screen that an edit succeeded; the add path
            // sets no result.
            setResult(3001);
            finish();
        });

    }
}
