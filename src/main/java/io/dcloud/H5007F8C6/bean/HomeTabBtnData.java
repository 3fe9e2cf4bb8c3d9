/*
 * Builds the fixed list of home screen buttons, each pairing a label, an icon resource and a
 * numeric id. Every call returns a new list of 19 entries in display order.
 */
package io.dcloud.H5007F8C6.bean;

import io.dcloud.H5007F8C6.R;

import java.util.ArrayList;
import java.util.List;

public class HomeTabBtnData {
    public static List<TabBtnBean> initTabBtnData() {
        List<TabBtnBean> list = new ArrayList<>();
        list.add(new TabBtnBean("产业链", R.mipmap.chanyelian,0));
        list.add(new TabBtnBean("工业博览", R.mipmap.gongye,1));
        list.add(new TabBtnBean("机构服务", R.mipmap.jigou,2));

        list.add(new TabBtnBean("供需信息", R.mipmap.gongxu,3));
        list.add(new TabBtnBean("企业风采", R.mipmap.dengcai,4));
        list.add(new TabBtnBean("重点项目", R.mipmap.zhongdian,5));

        list.add(new TabBtnBean("视频集锦", R.mipmap.shipin,6));
        list.add(new TabBtnBean("惠企活动", R.mipmap.huiqi,7));
        list.add(new TabBtnBean("企业帮扶", R.mipmap.bangfu,8));

        // dataId 9 is skipped, so from here on a button's dataId is one more than its list index:
        // this entry sits at index 9 with dataId 10. Code that picks an action should therefore go
        // by dataId, not position.
        list.add(new TabBtnBean("金融超市", R.mipmap.jinrong,10));
        list.add(new TabBtnBean("政策法规", R.mipmap.zhengce,11));

        list.add(new TabBtnBean("区县园区", R.mipmap.quxian,12));
        list.add(new TabBtnBean("工业产品", R.mipmap.gongyechanpin,13));
        list.add(new TabBtnBean("产研对接", R.mipmap.chanyan,14));

        list.add(new TabBtnBean("工信报表", R.mipmap.gongxin,15));
        list.add(new TabBtnBean("智能制造", R.mipmap.zhineng,16));
        list.add(new TabBtnBean("规划蓝图", R.mipmap.icon_guihua,17));
        list.add(new TabBtnBean("决策参考", R.mipmap.icon_jiuche,18));
        list.add(new TabBtnBean("工业地图", R.mipmap.icon_gongye,19));

        return list;
    }


    /**
     * One home button: the text to show, the mipmap id of its icon and the id that identifies it.
     */
    public static class TabBtnBean {
        /**
         * 按钮名称
         **/
        public String dataName;
        /**
         * 按钮图标
         **/
        public int dataPic;

        /**
         * Identifier kept apart from list position; see the gap at 9 in initTabBtnData.
         */
        public int dataId;

        public TabBtnBean(String dataName, int dataPic,int dataId) {
            this.dataName = dataName;
            this.dataPic = dataPic;
            this.dataId = dataId;
        }
    }
}
