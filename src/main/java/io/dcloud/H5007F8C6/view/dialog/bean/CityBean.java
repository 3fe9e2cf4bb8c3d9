/*
 * Holds one city's name, code and list of districts; toString gives the wheel label.
 */
package io.dcloud.H5007F8C6.view.dialog.bean;

import java.util.List;

/**
 * 市
 */
public class CityBean {
    private String name;
    private String code;
    private List<AreaBean> areaBeanList;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the stored list itself, so changes made through it change this city.
     */
    public List<AreaBean> getAreaBeanList() {
        return areaBeanList;
    }

    /**
     * The text the wheel shows for this item.
     */
    @Override
    public String toString() {
        return name;
    }
}
