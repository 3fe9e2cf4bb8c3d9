/*
 * Supplies 15 fixed category entries, each a label with a drawable icon at the same index. The
 * constructor builds both lists once from getTextList and getImgResList. getView reuses rows
 * through a ViewHolder stored in the tag and binds position i from both lists.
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

public class HomeTypeAdapter extends BaseAdapter {
    /**
     * Paired by index with textList and private, so both lists stay at the 15 entries built in the
     * constructor.
     */
    private ArrayList<Integer> imgResList;
    /**
     * Its size is the row count, so it also fixes how many icons are read.
     */
    private ArrayList<String> textList;
    private Context context;
    private LayoutInflater inflater;

    public HomeTypeAdapter(Context context) {
        this.context = context;
        imgResList = getImgResList();
        textList = getTextList();
        inflater = LayoutInflater.from(context);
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
        if (view == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.adapter_tab_home_type_item, null, false);
            viewHolder.ivImg = view.findViewById(R.id.adapter_tab_home_type_item_iv_image);
            viewHolder.tvText = view.findViewById(R.id.adapter_tab_home_type_item_tv_text);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Both lists hold 15 entries, so this check passes; a mismatch would leave the row unbound
        // with whatever it showed before.
        if (imgResList.size() != textList.size()) {
            return view;
        }

        viewHolder.ivImg.setImageResource(imgResList.get(i));
        viewHolder.tvText.setText(textList.get(i));

        return view;
    }

    class ViewHolder {
        public ImageView ivImg;
        public TextView tvText;
    }


    /**
     * List order is display order and must line up with getImgResList entry by entry.
     */
    private ArrayList<String> getTextList() {
        ArrayList<String> textList = new ArrayList<String>();
        textList.add("产业链");
        textList.add("企业帮扶");
        textList.add("机构服务");
        textList.add("求职招聘");
        textList.add("供需信息");
        textList.add("工业博览");
        textList.add("智能制造");
        textList.add("企业风采");
        textList.add("重点项目");
        textList.add("工业产品");
        textList.add("金融超市");
        textList.add("政策法规");
        textList.add("区县园区");
        textList.add("视频集锦");
        textList.add("产研对接");
        return textList;
    }

    /**
     * The drawable numbers do not follow list order; pairing is only by index, e.g. position 1,
     * "企业帮扶", takes home_tab_type_3 and position 14, "产研对接", takes home_tab_type_2.
     */
    private ArrayList<Integer> getImgResList() {
        ArrayList<Integer> imgResList = new ArrayList<Integer>();
        imgResList.add(R.drawable.home_tab_type_1);
        imgResList.add(R.drawable.home_tab_type_3);
        imgResList.add(R.drawable.home_tab_type_12);
        imgResList.add(R.drawable.home_tab_type_13);
        imgResList.add(R.drawable.home_tab_type_5);
        imgResList.add(R.drawable.home_tab_type_8);
        imgResList.add(R.drawable.home_tab_type_11);
        imgResList.add(R.drawable.home_tab_type_4);
        imgResList.add(R.drawable.home_tab_type_15);
        imgResList.add(R.drawable.home_tab_type_7);
        imgResList.add(R.drawable.home_tab_type_9);
        imgResList.add(R.drawable.home_tab_type_10);
        imgResList.add(R.drawable.home_tab_type_6);
        imgResList.add(R.drawable.home_tab_type_14);
        imgResList.add(R.drawable.home_tab_type_2);
        return imgResList;
    }
}
