package io.dcloud.H5007F8C6.view.dialog.bean;

import java.util.List;

/**
 * 省，Gson model of one entry of assets/address.json.
 */
public class ProvinceBean {
    private String name;
    private String code;
    private List<CityBean> cityBean;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public List<CityBean> getCityBean() {
        return cityBean;
    }

    /**
     * The text the wheel shows for this item.
     */
    @Override
    public String toString() {
        return name;
    }
}
