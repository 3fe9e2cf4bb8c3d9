/*
 * A RecyclerView adapter for the home page shortcut grid. It holds a fixed list of eight entries,
 * each pairing a label with a mipmap icon drawn above the text at a fixed size. A tap passes the
 * tapped position to the host through ItemClickCallback and then rebinds that item. The name and
 * icon lists are parallel, so index i of one belongs with index i of the other.
 */
package io.dcloud.H5007F8C6.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.H5007F8C6.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页GridPager       局部设置item
 */
public class GridPagerAdapter extends RecyclerView.Adapter<GridPagerAdapter.MyViewHolder> {
    private Activity mContext;
    /**
     * Both lists are public and indexed together. getItemCount uses dataName's size, so a name
     * added without a matching icon makes onBindViewHolder fail on dataPic.get.
     */
    public List<String> dataName = new ArrayList<>();
    public List<Integer> dataPic = new ArrayList<>();
    private ItemClickCallback mCallback;

    public GridPagerAdapter(Activity context, ItemClickCallback callback) {
        this.mContext = context;
        this.mCallback = callback;
        // The fill order sets the grid order. The "全部" entry stays last, at index 7.
        dataName.add("产业链");
        dataPic.add(R.mipmap.chanyelian);
        dataName.add("工业博览");
        dataPic.add(R.mipmap.gongye);
        dataName.add("机构服务");
        dataPic.add(R.mipmap.jigou);
        dataName.add("供需信息");
        dataPic.add(R.mipmap.gongxu);
        dataName.add("企业风采");
        dataPic.add(R.mipmap.dengcai);
        dataName.add("重点项目");
        dataPic.add(R.mipmap.zhongdian);
        dataName.add("视频集锦");
        dataPic.add(R.mipmap.shipin);
        dataName.add("全部");
        dataPic.add(R.mipmap.home_all);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_grid_pager, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tv_title.setText(dataName.get(position));
        // setCompoundDrawables draws nothing unless the drawable has bounds, which changeBtnTop
        // sets before returning.
        holder.tv_title.setCompoundDrawables(null, changeBtnTop(dataPic.get(position)), null, null);
        // A new listener is made on each bind. It captures the position as it was at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mCallback) {
                    mCallback.onItemClick(position);
                }
                // This rebinds only the tapped item, after the callback has run.
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataName.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView tv_title;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.adapter_grid_pager_ac_tv);
        }
    }

    private Drawable changeBtnTop(int id) {
        Drawable drawableTop = ContextCompat.getDrawable(mContext.getApplicationContext(), id);
        // The bounds are left 0, top 0, right 145, bottom 145, in pixels. That gives a 145×145
        // icon whatever the device density.
        drawableTop.setBounds(0, 0, 145, 145);//第一位为距离左边的距离，第二位为距离顶部的距离
        return drawableTop;
    }

    /**
     * 条目点击回调
     */
    public interface ItemClickCallback {
        void onItemClick(int position);
    }


}
