/*
 * Shows a fixed set of industry categories in an adapter-backed list or grid, each as an icon and
 * a label. The constructor picks one of three groups by typeNum and fills three parallel lists,
 * idList, imgResList and textList, so that index i in each list describes the same entry. getView
 * binds the icon and label at a position through a holder stored in the row's tag. idList lets a
 * position be mapped to the category's numeric id.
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

public class IndustryChainAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    /**
     * Only a default: the constructor always overwrites it before the lists are filled.
     */
    private int typeNum = 1;
    private Context context;
    private ArrayList<Integer> imgResList = new ArrayList<>();

    /**
     * Public, so a label or id can be read by position from outside. An edit here that makes the
     * lists differ in length causes getView to skip binding.
     */
    public ArrayList<String> textList = new ArrayList<>();
    public ArrayList<Integer> idList = new ArrayList<>();

    public IndustryChainAdapter(Context context, int typeNum) {
        this.context = context;
        this.inflater =  LayoutInflater.from(context);
        this.typeNum = typeNum;

        // Must run after typeNum is assigned, because the switch reads it. It is called only here,
        // so the lists are filled once.
        initIconList();
    }

    @Override
    public int getCount() {
        // The row count follows the labels, so a typeNum with no matching case yields zero rows.
        return textList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the label, not the numeric id; use idList.get(position) for the id.
        return textList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, not the value held in idList.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // A row is inflated only when there is none to recycle. A recycled row carries its holder
        // in the tag set below, so findViewById runs once per row view.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.adapter_industry_chain_item, null, false);

            viewHolder.ivImg = convertView.findViewById(R.id.adapter_industry_chain_item_iv_image);
            viewHolder.tvText = convertView.findViewById(R.id.adapter_industry_chain_item_tv_text);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // If the icon and label lists differ in length, the row is returned without binding and
        // keeps whatever it showed before. Lists built only by initIconList always have equal
        // lengths.
        if (imgResList.size() != textList.size()) return convertView;

        viewHolder.ivImg.setImageResource(imgResList.get(position));
        viewHolder.tvText.setText(textList.get(position));

        return convertView;
    }

    /**
     * Holds the two child views of one row so that rebinding skips the lookups.
     */
    class ViewHolder {
        ImageView ivImg;
        TextView tvText;
    }

    /**
     * Appends entries in display order, which is not id order: in group 1, position 4 is id 13,
     * position 5 is id 25 and position 6 is id 14. Group 0 has 7 entries, group 1 has 8 and group
     * 2 has 7. Any other typeNum leaves all three lists empty.
     */
    private void initIconList() {
        switch (typeNum) {
            case 0:
                idList.add(1);
                imgResList.add(R.mipmap.cyl_qiche);
                textList.add("汽车产业");

                idList.add(2);
                imgResList.add(R.mipmap.cyl_jixie);
                textList.add("工程机械");

                idList.add(3);
                imgResList.add(R.mipmap.cyl_shipin);
                textList.add("食品加工");

                idList.add(4);
                imgResList.add(R.mipmap.cyl_xianshi);
                textList.add("显示器件");

                idList.add(5);
                imgResList.add(R.mipmap.cyl_shengwu);
                textList.add("生物医药");

                idList.add(6);
                imgResList.add(R.mipmap.cyl_chuneng);
                textList.add("储能材料");

                idList.add(7);
                imgResList.add(R.mipmap.cyl_huanjing);
                textList.add("环境治理");
                break;
            case 1:
                idList.add(8);
                imgResList.add(R.mipmap.cyl_hangtian);
                textList.add("航空航天(北斗)");

                idList.add(9);
                imgResList.add(R.mipmap.cyl_xinengyuan);
                textList.add("新能源装备");

                idList.add(10);
                imgResList.add(R.mipmap.cyl_jiaotong);
                textList.add("轨道交通");

                idList.add(12);
                imgResList.add(R.mipmap.cyl_hejin);
                textList.add("新型合金");

                idList.add(13);
                imgResList.add(R.mipmap.cyl_zhuanpei);
                textList.add("装配建筑");

                idList.add(25);
                imgResList.add(R.mipmap.cyl_5g);
                textList.add("5G应用");

                idList.add(14);
                imgResList.add(R.mipmap.cyl_tanji);
                textList.add("碳基材料");

                idList.add(15);
                imgResList.add(R.mipmap.cyl_rengong);
                textList.add("人工智能");
                break;
            case 2:
                idList.add(19);
                imgResList.add(R.mipmap.cyl_dashuju);
                textList.add("大数据");

                idList.add(17);
                imgResList.add(R.mipmap.cyl_xinxi);
                textList.add("信息安全");

                idList.add(16);
                imgResList.add(R.mipmap.cyl_hulianwang);
                textList.add("移动互联网");

                idList.add(20);
                imgResList.add(R.mipmap.cyl_zhongye);
                textList.add("现代种业");

                idList.add(22);
                imgResList.add(R.mipmap.cyl_dianlu);
                textList.add("集成电路");

                idList.add(24);
                imgResList.add(R.mipmap.cyl_wuliu);
                textList.add("物流产业");

                idList.add(21);
                imgResList.add(R.mipmap.cyl_jiance);
                textList.add("检验检测");
                break;
        }
    }
}
