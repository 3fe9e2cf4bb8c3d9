/*
 * Supplies 20 fixed entries, each a label paired with a mipmap icon at the same index. The
 * constructor fills both lists once through initIconList. getView reuses rows through a ViewHolder
 * kept in the view tag and binds entry i by reading position i from each list.
 */
package io.dcloud.H5007F8C6.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H5007F8C6.R;

import java.util.ArrayList;

public class HomeAllColumnAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private int typeNum = 1;
    /**
     * Parallel to textList: the icon at index i belongs to the label at index i, so both lists
     * must gain entries in the same order.
     */
    private ArrayList<Integer> imgResList = new ArrayList<Integer>();
    /**
     * Public and mutable; getCount uses its size, so a label added from outside without a matching
     * icon makes the size check in getView fail for every row.
     */
    public ArrayList<String> textList = new ArrayList<String>();

    public HomeAllColumnAdapter(Context context, int type) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        typeNum = type;
        initIconList();
    }

    @Override
    public int getCount() {
        return textList.size();
    }

    @Override
    public Object getItem(int i) {
        return textList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder = null;
        // Only a new row is inflated and searched for its two children; a recycled row gets its
        // cached ViewHolder back from the tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.adapter_industry_chain_item, null, false);
            viewHolder.ivImg = view.findViewById(R.id.adapter_industry_chain_item_iv_image);
            viewHolder.tvText = view.findViewById(R.id.adapter_industry_chain_item_tv_text);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }


        // When the lists differ in length the row is returned unbound, so a new row shows only
        // layout defaults and a recycled row keeps its old content; the check also keeps the
        // lookup from running past the shorter list.
        if (imgResList.size() != textList.size()) {
            return view;
        }

        viewHolder.ivImg.setImageResource(imgResList.get(i));
        viewHolder.tvText.setText(textList.get(i));

        return view;
    }

    /**
     * Order here is display order: position 0 is "产业链" with R.mipmap.chanyelian, and position 3 is
     * "供需信息" with R.mipmap.gongxu. A second call would append all 20 pairs again.
     */
    private void initIconList() {


        textList.add("产业链");
        imgResList.add(R.mipmap.chanyelian);

        textList.add("工业博览");
        imgResList.add(R.mipmap.gongye);

        textList.add("机构服务");
        imgResList.add(R.mipmap.jigou);

        textList.add("供需信息");
        imgResList.add(R.mipmap.gongxu);


        textList.add("企业风采");
        imgResList.add(R.mipmap.dengcai);


        textList.add("重点项目");
        imgResList.add(R.mipmap.zhongdian);

        textList.add("视频集锦");
        imgResList.add(R.mipmap.shipin);

        textList.add("惠企活动");
        imgResList.add(R.mipmap.huiqi);


        textList.add("企业帮扶");
        imgResList.add(R.mipmap.bangfu);

        textList.add("求职招聘");
        imgResList.add(R.mipmap.qiuzhi);

        textList.add("金融超市");
        imgResList.add(R.mipmap.jinrong);

        textList.add("政策法规");
        imgResList.add(R.mipmap.zhengce);

        textList.add("区县园区");
        imgResList.add(R.mipmap.quxian);

        textList.add("工业产品");
        imgResList.add(R.mipmap.gongyechanpin);

        textList.add("产研对接");
        imgResList.add(R.mipmap.chanyan);


        textList.add("工信报表");
        imgResList.add(R.mipmap.gongxin);

        textList.add("智能制造");
        imgResList.add(R.mipmap.zhineng);


        textList.add("规划蓝图");
        imgResList.add(R.mipmap.icon_guihua);

        textList.add("决策参考");
        imgResList.add(R.mipmap.icon_jiuche);


        textList.add("工业地图");
        imgResList.add(R.mipmap.icon_gongye);
    }


    class ViewHolder {
        public ImageView ivImg;
        public TextView tvText;
    }
}
