/*
 * Collects a job seeker's registration form (name, sex, station, pay, phone, address, intro,
 * resume and a head image) and submits it through AddJobInformationPresenter. Picking an image
 * goes through a bottom popup that opens the PictureSelector camera or gallery with request code
 * 188. onActivityResult uploads the cropped file and stores the returned path in IMG_PATH, which
 * justInput requires before onCommit builds the request map. The sex and pay fields are filled by
 * dialogs rather than typing. The presenter is created and attached in initData, and onCommit
 * relies on that having happened.
 */
package io.dcloud.H5007F8C6.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.kear.mvp.utils.ImageLoaderUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import butterknife.BindView;
import butterknife.BindViews;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.bean.HeadUploadVo;
import io.dcloud.H5007F8C6.mvp.addJobInformation.AddJobInformationPresenter;
import io.dcloud.H5007F8C6.mvp.addJobInformation.AddJobInformationView;
import io.dcloud.H5007F8C6.system.ConfigData;
import io.dcloud.H5007F8C6.tools.xUtilsTools;
import io.dcloud.H5007F8C6.view.dialog.MoneySelDialog;
import io.dcloud.H5007F8C6.system.AppConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 添加个人求职信息
 */
public class AddRecruitmentActivity extends BaseActivity implements AddJobInformationView {

    AddJobInformationPresenter addJobInformationPresenter;
    /**
     * Sent as "sex". The sex dialog sets it to which-1, so "男" (which 0) gives "-1" and "女" (which
     * 1) gives "0". The default "0" matches "女", which is also the item the dialog preselects.
     */
    String sexIndex="0";
    /**
     * Positions in etInputs that justInput skips. -1 never equals an index from 0 to 7, so every
     * field is checked.
     */
    List<Integer> ignoreIndex= Arrays.asList(-1);
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_add_recruitment_et_name)
    EditText etName;
    @BindView(R.id.activity_add_recruitment_et_sex)
    EditText etSex;
    @BindView(R.id.activity_add_recruitment_et_station)
    EditText etStation;
    @BindView(R.id.activity_add_recruitment_et_money)
    EditText etMoney;
    @BindView(R.id.activity_add_recruitment_et_tel)
    EditText etTel;
    @BindView(R.id.activity_add_recruitment_et_address)
    EditText etAddress;
    @BindView(R.id.activity_add_recruitment_et_intro)
    EditText etIntro;
    @BindView(R.id.activity_add_recruitment_et_resume)
    EditText etResume;
    @BindView(R.id.activity_add_recruitment_iv_head)
    ImageView ivHead;
    /**
     * Replaced by the latest picker result in onActivityResult.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Relative path returned by the upload, empty until an upload answers with status 1. justInput
     * blocks submission while it is empty, and onCommit sends it as "remake".
     */
    private String IMG_PATH="";
    /**
     * justInput's index i refers to this order (0 = name through 7 = resume), so values in
     * ignoreIndex must be positions in this list.
     */
    @BindViews({R.id.activity_add_recruitment_et_name, R.id.activity_add_recruitment_et_sex,
            R.id.activity_add_recruitment_et_station, R.id.activity_add_recruitment_et_money,
            R.id.activity_add_recruitment_et_tel, R.id.activity_add_recruitment_et_address,
            R.id.activity_add_recruitment_et_intro, R.id.activity_add_recruitment_et_resume})
    EditText[] etInputs;
    /**
     * Builds a bottom popup with album, camera and cancel buttons. The window is dimmed to alpha
     * 0.5 while the popup is shown and restored to 1 when it is dismissed.
     */
    private void showPopueWindow() {
        View popView = View.inflate(AddRecruitmentActivity.this, R.layout.popupwindow_camera_need, null);
        Button bt_album = (Button) popView
                .findViewById(R.id.btn_pop_album);
        Button bt_camera = (Button) popView
                .findViewById(R.id.btn_pop_camera);
        Button bt_cancle = (Button) popView
                .findViewById(R.id.btn_pop_cancel);
        //获取屏幕的宽和高
        int weight = getResources().getDisplayMetrics().widthPixels;
        // One third of the screen height, multiplied before the integer division. For example, a
        // 1920 px screen gives 640 px.
        int height = getResources().getDisplayMetrics().heightPixels * 1 / 3;
        //设置popupwindow
        final PopupWindow popupWindow = new PopupWindow(popView, weight, height);
        popupWindow.setAnimationStyle(R.style.pop_animation);
        // Focusable together with outside-touchable lets a tap outside close the popup, which also
        // runs the dismiss listener.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        //设置各个控件的点击响应
        bt_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAlbum();
                popupWindow.dismiss();
            }
        });
        bt_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCamera();
                popupWindow.dismiss();
            }
        });
        bt_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Restoring alpha here rather than in each button also undims the window after an outside
        // tap or a back press.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        // The dim is applied just before showing, and only the dismiss listener undoes it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        //设置popupwindow距离底部位置
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 50);
    }


    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "求职登记");
        ImmersionBar.with(this) .fitsSystemWindows(true) .statusBarColor(R.color.white)  .statusBarDarkFont(true).init();
        // Tapping the sex field opens a single-choice dialog instead of accepting typed text.
        etSex.setOnClickListener(v->{
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    AddRecruitmentActivity.this);

            builder.setTitle("性别");
            final String[] dish = new String[] { "男", "女" };

            // Item 1 ("女") is preselected, matching the default sexIndex.
            builder.setSingleChoiceItems(dish, 1,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Stores the shifted index as a string. For example, which = 0 gives
                            // "-1" and which = 1 gives "0".
                            sexIndex=which-1+"";
                            etSex.setText(dish[which]);
                            dialog.dismiss();
                        }
                    });
            // The dialog cannot be closed with back or an outside tap; choosing an item is the
            // only way to close it.
            builder.setCancelable(false);
            builder.show();
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        addJobInformationPresenter =new AddJobInformationPresenter();
        addJobInformationPresenter.attachView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_recruitment;
    }

    /**
     * Bound by the view binding to clicks on ivHead.
     */
    public void onUploadImage(View view){
        //上传头像
        showPopueWindow();

    }
    /**
     * Returns true when something is missing, after showing a toast, so callers abort on true. It
     * stops at the first empty field in etInputs order, then requires IMG_PATH.
     */
    private boolean justInput(){
        for(int i=0;i<etInputs.length;i++){
            if(!ignoreIndex.contains(i)){

                EditText e=etInputs[i];
                String tempStr =e.getText().toString();
                if(TextUtils.isEmpty(tempStr)){
                    centerToast("有必填项未填写");
                    return true;
                }
            }
        }

        if(TextUtils.isEmpty(IMG_PATH)){
            centerToast("请先上传图片");
            return true;
        }
        return  false;
    }
    /**
     * Bound to the commit view. It builds the request map only after justInput passes. etResume
     * goes under "intro", etIntro under "introduction" and the image path under "remake".
     */
    public void onCommit(View view){
        if(justInput()){
            return;
        }
        ConfigData.getCurrentUser();
        HashMap<String,Object> map=new HashMap<>();
        map.put("issuer",etName.getText().toString());
        map.put("contactNumber",etTel.getText().toString());
        map.put("address",etAddress.getText().toString());
        map.put("station",etStation.getText().toString());
        map.put("intro",etResume.getText().toString());
        map.put("remuneration",etMoney.getText().toString());
        map.put("remake",IMG_PATH);
        map.put("introduction",etIntro.getText().toString());
        map.put("sex",sexIndex);

        addJobInformationPresenter.addJobInformation(map);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    /**
     * Posts to the UI thread before showing the toast and closing the screen, so it works
     * whichever thread the presenter calls from.
     */
    @Override
    public void addJobInformationSuccess(String msg) {
        runOnUiThread(()->{
            centerToast("发布成功");
            finish();
        });

    }

    /**
     * Reacts only to RESULT_OK with request code 188, the code that both showCamera and showAlbum
     * use.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if(requestCode==188){
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                selectList.addAll(images);
                selectList = PictureSelector.obtainMultipleResult(data);
                //上传头像
                if(images.size()>0) {
                    // Takes the crop output path, since both pickers enable cropping. If that file
                    // does not exist, nothing is uploaded and no message is shown.
                    final String imgPath = images.get(0).getCutPath();
                    System.out.println(imgPath);
                    File imgFile = new File(imgPath);
                    if(imgFile.exists()) {
                      xUtilsTools.getInstance().uploadHeadImg(imgPath, new xUtilsTools.FileUploadCallback() {
                          @Override
                          public void uploadSucceed(String result) {
                              System.out.println(result);
                              Gson gson = new Gson();
                              HeadUploadVo vo = gson.fromJson(result, new TypeToken<HeadUploadVo>() {
                              }.getType());
                              // IMG_PATH is set only when status is 1. Any other status leaves the
                              // previous path in place and shows a failure toast.
                              if (vo.status == 1) {
                                  String urlPath = vo.result;
                                  IMG_PATH=urlPath;
                                  //更新头像
                                  System.out.println(urlPath);
                                  // The full image address is AppConfig.BASE_IMAGE_URL followed by
                                  // the relative path from the upload.
                                  imageLoader.getInstance().displayImage(AppConfig.BASE_IMAGE_URL+urlPath, ivHead, ImageLoaderUtil.image_cycle_none);
                              } else {
                                  runOnUiThread(new Runnable() {
                                      @Override
                                      public void run() {
                                          centerToast("更换头像失败");
                                      }
                                  });
                              }
                          }

                          @Override
                          public void uploadFailure(String result) {
                              System.out.println(result);
                              runOnUiThread(() -> {
                                  centerToast("上传头像失败");
                              });
                          }
                      });
                    }
                }
            }
        }
    }

    /**
     * Captures one photo with crop and compression enabled. The result returns through
     * onActivityResult with code 188.
     */
    private void showCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .previewImage(true)
                .enableCrop(true)
                .compress(true)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .forResult(188);
    }

    /**
     * Single gallery selection (exactly one image), with a camera tile in a four-column grid and a
     * 1:1 crop. The result returns with code 188.
     */
    private void showAlbum(){
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(true)
                .glideOverride(140, 140)
                .withAspectRatio(1, 1)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .forResult(188);


    }

    /**
     * Options shown by onSelMoney. The chosen text is written as it stands into etMoney and sent
     * as "remuneration".
     */
    private String[] moneyTexts = {"面议","计件工资", "2K-4K/月","4K-6K/月", "6K-8K/月", "8K-10K/月", "10K-12K/月",
            "12K-14K/月", "14K-16K/月", "16K-18K/月", "18K-20K/月","20K-30K/月", "30K-50K/月", "50K-80K/月", "80K-100K/月", "100K以上/月"};

    /**
     * Bound to clicks on etMoney. The dialog callback overwrites whatever the field holds.
     */
    public void onSelMoney(View view) {
        MoneySelDialog publicTheRepairDialog = new MoneySelDialog(this,"请选择薪资",moneyTexts);
        publicTheRepairDialog.setSelTextCallback((text)->{
            etMoney.setText(text);
        });
        publicTheRepairDialog.show();
    }

}
