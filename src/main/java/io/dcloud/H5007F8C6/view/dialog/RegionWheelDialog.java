/*
 * Bottom dialog with three linked wheels for province, city and area, fed by a province list the
 * caller supplies. onCreate finds the wheels and buttons, then setData shows the first province,
 * its first city and that city's first area, and installs listeners. Choosing a province reloads
 * cities and areas and resets both to their first entries, and choosing a city reloads areas.
 * provinceBean, cityEntity and areaEntity hold the current triple, which the sure button passes to
 * the RegionWheelCallBack before dismissing, while cancel only dismisses.
 */
package io.dcloud.H5007F8C6.view.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.zyyoona7.wheel.WheelView;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.view.dialog.bean.AreaBean;
import io.dcloud.H5007F8C6.view.dialog.bean.CityBean;
import io.dcloud.H5007F8C6.view.dialog.bean.ProvinceBean;

import java.util.List;

/**
 * 说明: 选择省市区对话框
 */

public class RegionWheelDialog extends AppCompatDialog implements View.OnClickListener {


    WheelView<ProvinceBean> wvProvince;
    WheelView<CityBean> wvCity;
    WheelView<AreaBean> wvArea;

    private final String TAG = "RegionWheelDialog";
    RegionWheelCallBack callBack;

    /**
     * Comes from the constructor. setData needs it non-empty and reads element 0 of each nested
     * list, so the first province needs at least one city and that city at least one area.
     */
    List<ProvinceBean> provinceEntities;
    /**
     * provinceBean, cityEntity and areaEntity form the selection reported on confirm; all three
     * stay null if setData returns early on empty input.
     */
    ProvinceBean provinceBean;
    CityBean cityEntity;
    AreaBean areaEntity;


    public RegionWheelDialog(Context context, List<ProvinceBean> provinceEntities) {
        super(context, R.style.commonDialogStyle);
        this.provinceEntities = provinceEntities;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_region_wheel);
        getWindow().setGravity(Gravity.BOTTOM);    //此处可以设置dialog显示的位置
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);  //宽高

        // The generic casts match the bean types that setData loads into each wheel.
        wvProvince = (WheelView<ProvinceBean>) findViewById(R.id.wv_province_region_wheel_dialog);
        wvCity = (WheelView<CityBean>) findViewById(R.id.wv_city_region_wheel_dialog);
        wvArea = (WheelView<AreaBean>) findViewById(R.id.wv_area_region_wheel_dialog);

        wvProvince.setTypeface(Typeface.DEFAULT_BOLD, true);
        wvCity.setTypeface(Typeface.DEFAULT_BOLD, true);
        wvArea.setTypeface(Typeface.DEFAULT_BOLD, true);

        findViewById(R.id.tv_cancel_region_wheel_dialog).setOnClickListener(this);
        findViewById(R.id.tv_sure_region_wheel_dialog).setOnClickListener(this);

        setData();
    }

    /**
     * 设置默认位置
     */
    public void setPosition(int provincePosition, int cityPosition, int areaPosition) {
        // Has an effect only after onCreate has found the wheels; called earlier, it does nothing.
        // Positions apply without animation, and city and area indices refer to whatever data
        // those wheels hold at that moment.
        if (wvProvince != null && wvCity != null && wvArea != null) {
            wvProvince.setSelectedItemPosition(provincePosition, false);
            wvCity.setSelectedItemPosition(cityPosition, false);
            wvArea.setSelectedItemPosition(areaPosition, false);
        }
    }

    private void setData() {

        // With no data, the wheels stay empty and the three fields stay null, so sure would pass
        // nulls to the callback.
        if (provinceEntities == null || provinceEntities.size() == 0) {
            Log.e(TAG, "setData: address.json文件缺失");
            return;
        }
        wvProvince.setData(provinceEntities);
        provinceBean = provinceEntities.get(0);
        // Switching province resets city and area to index 0 of the new lists, so any city or area
        // list reached here must be non-empty or get(0) throws.
        wvProvince.setOnItemSelectedListener((wheelView, data, position) -> {
            provinceBean = data;
            List<CityBean> cityBeanList = data.getCityBean();
            wvCity.setData(cityBeanList);
            cityEntity = cityBeanList.get(0);
            List<AreaBean> areaBeanList = cityBeanList.get(0).getAreaBeanList();
            wvArea.setData(areaBeanList);
            areaEntity = areaBeanList.get(0);

        });

        // The initial city and area wheels show the first province, matching provinceBean set
        // above.
        List<CityBean> cityBeans = provinceEntities.get(0).getCityBean();

        cityEntity = cityBeans.get(0);
        wvCity.setData(cityBeans);
        // Switching city keeps provinceBean and resets areaEntity to the first area of the new
        // city.
        wvCity.setOnItemSelectedListener((wheelView, data, position) -> {
            cityEntity = data;
            List<AreaBean> areaBeanList = data.getAreaBeanList();
            wvArea.setData(areaBeanList);
            areaEntity = areaBeanList.get(0);
        });


        List<AreaBean> areaBeans = provinceEntities.get(0).getCityBean().get(0).getAreaBeanList();
        areaEntity = areaBeans.get(0);
        wvArea.setData(areaBeans);
        // Area changes update only areaEntity.
        wvArea.setOnItemSelectedListener((wheelView, data, position) -> areaEntity = data);

    }

    public void setRegionWheelCallBack(RegionWheelCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_region_wheel_dialog:
                dismiss();
                break;
            case R.id.tv_sure_region_wheel_dialog:
                // The callback gets whatever triple the listeners stored last; e.g. if no wheel
                // moved, the first province, its first city and that city's first area.
                if (callBack != null) {
                    callBack.selected(provinceBean, cityEntity, areaEntity);
                }
                dismiss();
                break;
        }
    }


    public interface RegionWheelCallBack {
        void selected(ProvinceBean provinceBean, CityBean cityBean, AreaBean areaBean);
    }
}
