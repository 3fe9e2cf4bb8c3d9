package io.dcloud.H5007F8C6.view.dialog.bean;

/**
 * 区县
 */
public class AreaBean {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    /**
     * The text the wheel shows for this item.
     */
    @Override
    public String toString() {
        return name;
    }
}
