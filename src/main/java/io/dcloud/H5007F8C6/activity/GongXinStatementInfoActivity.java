/*
 * Shows one organisation's report entries for a chosen month of a single year. A horizontal strip
 * of twelve month labels drives the screen: a tap marks the month as selected, empties the list
 * and asks ReportInfoByOrgPresenter for "year-month" with the organisation id from the launching
 * intent. Results come back through the ReportInfoByOrgView callbacks, which refill the shared
 * resultList behind the vertical adapter and show or hide the ivNot image. setMonth picks the
 * starting month and year from the device clock, and every later tap reuses that year.
 */
package io.dcloud.H5007F8C6.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.kear.mvp.utils.ExtendMap;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.adapter.GongXinStatementInfoHAdapter;
import io.dcloud.H5007F8C6.adapter.GongXinStatementInfoVAdapter;
import io.dcloud.H5007F8C6.mvp.reportInfoByOrg.ReportInfoByOrgPresenter;
import io.dcloud.H5007F8C6.mvp.reportInfoByOrg.ReportInfoByOrgView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GongXinStatementInfoActivity extends BaseActivity implements ReportInfoByOrgView {

    // 标题
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.recyclerViewH)
    RecyclerView recyclerViewH;
    /**
     * Drives the month strip; its selection index is 0-based, so index 0 is the label "01".
     */
    GongXinStatementInfoHAdapter gongXinStatementInfoHAdapter;

    @BindView(R.id.recyclerViewV)
    RecyclerView recyclerViewV;
    GongXinStatementInfoVAdapter gongXinStatementInfoVAdapter;

    @BindView(R.id.ivNot)
    ImageView ivNot;

    /**
     * Created and attached in initData; the tap handler calls it directly, so it must exist before
     * any month is tapped.
     */
    ReportInfoByOrgPresenter reportInfoByOrgPresenter;

    /**
     * Read from the "orgId" extra of the launching intent and sent unchanged with every request.
     */
    private String orgId;

    /**
     * The vertical adapter is built over this list. Each month tap clears it and each successful
     * response replaces its contents.
     */
    private List<ExtendMap<String, Object> > resultList = new ArrayList<>();

    /**
     * setMonth replaces both values with the clock's current or previous year and the previous
     * month; "2020" and "01" hold only until then.
     */
    private String selYear = "2020";
    private String lastMonth = "01";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gong_xin_statement_info;
    }

    @Override
    public void initView() {

        super.setToolbar(toolbar, tvTitle, "查看报表详情");

        // Labels are zero-padded months, so list index plus one equals the month number.
        ArrayList<String> monthList = new ArrayList<>();
        monthList.add("01");
        monthList.add("02");
        monthList.add("03");
        monthList.add("04");
        monthList.add("05");
        monthList.add("06");
        monthList.add("07");
        monthList.add("08");
        monthList.add("09");
        monthList.add("10");
        monthList.add("11");
        monthList.add("12");

        ImmersionBar.with(this)
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)  //如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色
                .init();

        // getExtras() is dereferenced directly, so the intent must carry an extras bundle.
        orgId = getIntent().getExtras().getString("orgId");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(GongXinStatementInfoActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewH.setLayoutManager(linearLayoutManager);
        gongXinStatementInfoHAdapter = new GongXinStatementInfoHAdapter(GongXinStatementInfoActivity.this, monthList);
        recyclerViewH.setAdapter(gongXinStatementInfoHAdapter);
        gongXinStatementInfoHAdapter.setOnItemClickListener((adapter, view, position) -> {

            gongXinStatementInfoHAdapter.setCurSel(position);
            gongXinStatementInfoHAdapter.notifyDataSetChanged();

            // The list is emptied before the request goes out, but the vertical adapter is only
            // refreshed when a response calls setNewData.
            resultList.clear();

            // Rebuilds the two-digit month from the index, e.g. position 2 gives "03" and position
            // 10 gives "11".
            String selMon;
            if(position + 1 < 10){
                selMon = "0" + (position + 1);
            }else{
                selMon = "" + (position + 1);
            }

            reportInfoByOrgPresenter.reportInfoByOrg(orgId, selYear + "-" + selMon);

            // The scroll target shifts with the selected index, e.g. index 2 scrolls to 0, index 4
            // to 3, index 8 to 10 and index 10 to 11, while indexes 0 and 11 scroll to themselves.
            int n = gongXinStatementInfoHAdapter.getCurSel();

            switch (n){
                case 0:
                    recyclerViewH.scrollToPosition(n);
                    break;
                case 1:
                    recyclerViewH.scrollToPosition(n - 1);
                    break;
                case 2:
                    recyclerViewH.scrollToPosition(n - 2);
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                    recyclerViewH.scrollToPosition(n - 1);
                    break;
                case 7:
                case 8:
                case 9:
                    recyclerViewH.scrollToPosition(n + 2);
                    break;
                case 10:
                    recyclerViewH.scrollToPosition(n + 1);
                    break;
                case 11:
                    recyclerViewH.scrollToPosition(n);
                    break;
            }
        });

        // Must run after the strip adapter is created, because it sets that adapter's selection
        // and scrolls the strip.
        setMonth();

        recyclerViewV.setLayoutManager(new LinearLayoutManager(GongXinStatementInfoActivity.this));
        // The adapter is built over resultList itself, so clearing or refilling that list changes
        // what the adapter holds.
        gongXinStatementInfoVAdapter = new GongXinStatementInfoVAdapter(GongXinStatementInfoActivity.this, resultList);
        recyclerViewV.setAdapter(gongXinStatementInfoVAdapter);
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        reportInfoByOrgPresenter = new ReportInfoByOrgPresenter();
        reportInfoByOrgPresenter.attachView(this);

        // The first request asks for the month setMonth preselected.
        reportInfoByOrgPresenter.reportInfoByOrg(orgId, selYear + "-" + lastMonth);
    }

    private void setMonth(){

        SimpleDateFormat sdf =new SimpleDateFormat("yyyy");
        String curYear = sdf.format(new Date(System.currentTimeMillis()));

        SimpleDateFormat sdf2 =new SimpleDateFormat("MM");
        String curMonth = sdf2.format(new Date(System.currentTimeMillis()));

        // Subtracting one month through Calendar wraps across the year boundary, so in January
        // lastMonth becomes "12".
        SimpleDateFormat format = new SimpleDateFormat("MM");
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());

        //设置为上一个月
        c.add(Calendar.MONTH, -1);
        Date m = c.getTime();
        lastMonth = format.format(m);

        // In January the previous month is December, so index 11 is selected with the previous year.
        // Otherwise index is lastMonth - 1, e.g. June gives "05" and index 4.
        if(curMonth.equals("01") || curMonth.equals("1")){
            selYear = String.valueOf(Integer.parseInt(curYear) - 1);
            gongXinStatementInfoHAdapter.setCurSel(11);
            gongXinStatementInfoHAdapter.notifyDataSetChanged();
            tvTitle.setText(selYear);
        }else{
            gongXinStatementInfoHAdapter.setCurSel(Integer.parseInt(lastMonth) - 1);
            gongXinStatementInfoHAdapter.notifyDataSetChanged();
            selYear = curYear;
            tvTitle.setText(selYear);
        }

        // Indexes 5 to 11 scroll to n - 2, e.g. 11 scrolls to 9; indexes 0 to 4 fail the first
        // test and scroll to n + 2, e.g. 4 scrolls to 6.
        int n = gongXinStatementInfoHAdapter.getCurSel();
        if(n >= 5 && n - 2 > 0){
            recyclerViewH.scrollToPosition(n - 2);
        }else if(n <= 6 && n + 2 < 12){
            recyclerViewH.scrollToPosition(n + 2);
        }
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // Posted to the main thread so the toast and view change happen there; an error shows the
        // empty-state image but leaves the list contents as they were.
        runOnUiThread(() -> {
            showToast(errorMsg);
            ivNot.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void reportInfoByOrgSuccess(List<ExtendMap<String, Object>> result) {
        runOnUiThread(() -> {
            // Clearing and then adding keeps the same list object the adapter was built over; an
            // empty result then shows ivNot and any other result hides it.
            resultList.clear();
            resultList.addAll(result);
            gongXinStatementInfoVAdapter.setNewData(resultList);

            if(result == null || result.size() == 0){
                ivNot.setVisibility(View.VISIBLE);
            }else{
                ivNot.setVisibility(View.GONE);
            }
        });
    }
}
