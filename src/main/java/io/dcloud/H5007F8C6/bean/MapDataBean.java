package io.dcloud.H5007F8C6.bean;

import java.util.List;

/**
 * 企业位置点集合
 * <p>
 * Gson model of the whole entLocationList response (EntLocationListPresenter maps the body, not
 * just its result): status, msg and the list of points in result. The point keys are those the
 * map screens pass on to SingleMapActivity (entId, entName, customStatus, lat, lon).
 */
public class MapDataBean {
    private String status;
    private String msg;
    private List<ResultBean> result;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * 单个企业位置点
     */
    public static class ResultBean {
        private String entId;
        private String entName;
        private String entAddress;
        private String customStatus;
        private double lat;
        private double lon;

        public String getEntId() {
            return entId;
        }

        public String getEntName() {
            return entName;
        }

        public String getEntAddress() {
            return entAddress;
        }

        public String getCustomStatus() {
            return customStatus;
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }
    }
}
