/*
 * Collects a new employee's details and posts them to the server: the ID card front and back
 * (captured with the Tencent OCR SDK), a factory, an optional headman and a join date. init loads
 * the factory and headman lists over HTTP into factoryList and headManList, and the bottom pop-up
 * selectors reuse those lists. mFactorId and mHeadManId hold the chosen ids. Text watchers and the
 * OCR callbacks call ifChangeUI, which enables the submit button once a factory, both card scans
 * and a date are all present. Submitting posts an EnterEmployRequest and, on a zero response code,
 * opens the success screen.
 */
package com.obsalia.handing.jiangong;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.tencent.ocr.sdk.common.ISDKKitResultListener;
import com.tencent.ocr.sdk.common.OcrModeType;
import com.tencent.ocr.sdk.common.OcrSDKConfig;
import com.tencent.ocr.sdk.common.OcrSDKKit;
import com.tencent.ocr.sdk.common.OcrType;
import com.obsalia.handing.R;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.bean.home.IdCardInfo;
import com.obsalia.handing.jiangong.bean.EnterEmployModle;
import com.obsalia.handing.jiangong.bean.EnterEmployRequest;
import com.obsalia.handing.jiangong.bean.FactoryBean;
import com.obsalia.handing.jiangong.bean.HeadMenBean;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.ImageConvertUtil;
import com.obsalia.handing.utils.SharedpreferenceUtils;
import com.obsalia.handing.utils.TimeUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class EnteringEmployInfoActivity extends XTBaseActivity {

    @BindView(R.id.entering_employ_info_name)
    EditText enteringEmployInfoName;
    @BindView(R.id.entering_employ_info_id_card)
    EditText enteringEmployInfoIdCard;
    @BindView(R.id.entering_employ_info_factory)
    TextView enteringEmployInfoFactory;
    @BindView(R.id.entering_employ_info_time)
    TextView enteringEmployInfoTime;
    @BindView(R.id.entering_employ_info_headman)
    TextView enteringEmployInfoHeadman;
    @BindView(R.id.entering_employ_info_next)
    TextView entering_employ_info_next;
    @BindView(R.id.entering_employ_ocr_zheng)
    ImageView enteringEmployZheng;
    @BindView(R.id.entering_employ_ocr_fan)
    ImageView enteringEmployStepFan;
    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.entering_employ_card_info_layout)
    LinearLayout enteringEmployCardInfoLayout;

    /**
     * Each pop-up is built on its first click and reused for later clicks.
     */
    EnteringEmployPopWindow factoryPopurWindow;
    EnteringEmployPopWindow headManPopurWindow;
    TimePickerView pvTime;

    /**
     * Set to true only after a back-side scan succeeds, and ifChangeUI requires it.
     */
    boolean ifGetBackImg=false;
    /**
     * Factory choices shown by the factory pop-up. Each entry carries an id, a display name and a
     * selected flag that the pop-up listener rewrites.
     */
    private ArrayList<EnterEmployModle.Data> factoryList=new ArrayList<>();
    /**
     * Headman choices. getHeadMen puts a placeholder with an empty id first, so choosing it clears
     * mHeadManId.
     */
    private ArrayList<EnterEmployModle.Data> headManList=new ArrayList<>();

    /**
     * An empty string means no factory is chosen, and ifChangeUI checks exactly this.
     */
    String mFactorId="";
    /**
     * An empty string means no headman, and it is sent as is in the request.
     */
    String mHeadManId="";
    @Override
    public int getLayoutId() {
        return R.layout.activity_entering_employ_info;
    }

    @Override
    protected void init() {

        // The picker is built here so that pvTime exists before any click reaches pvTime.show().
        initTimePicker();
        // Both list loads deliver their results through listener callbacks, which fill the lists
        // and preselect entries.
        getFactory();
        getHeadMen();
        initSdk();
        // The watchers are attached before the date text is set below, so that setText also runs
        // ifChangeUI.
        commitUI();
        appTitle.setText("录入员工个人信息");
        // The default join date is today, joined as year-month-day; any zero padding comes from
        // TimeUtils.
        enteringEmployInfoTime.setText(TimeUtils.getYear()+"-"+TimeUtils.getMonth()+"-"+TimeUtils.getDay());
    }

    /**
     * Attaches the same watcher to the factory, headman and date fields. Any text change there,
     * from a pop-up choice, the picker or a server load, re-evaluates whether submit may be
     * enabled.
     */
    private void commitUI(){
        enteringEmployInfoFactory.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ifChangeUI();
            }
        });
        enteringEmployInfoHeadman.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ifChangeUI();
            }
        });
        enteringEmployInfoTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ifChangeUI();
            }
        });
    }
    /**
     * Reads the trimmed name, ID number and date plus the stored ids into a request, serialises it
     * with Gson and posts it with the token saved under USER_TOKEN. A zero code opens
     * AddEmploySuccessActivity with the whole response, the factory id and name and the headman
     * id. Any other code shows the server message, and a network failure does nothing.
     */
    public void enteringInfo(){
        EnterEmployRequest request=new EnterEmployRequest();
        request.join_date=enteringEmployInfoTime.getText().toString().trim();
        request.username=enteringEmployInfoName.getText().toString().trim();
        request.id_number=enteringEmployInfoIdCard.getText().toString().trim();
        request.factory_id=mFactorId;
        request.headman_id=mHeadManId;
        OKHttpManager.getInstance().okhttpJsonByPost("/person/supervisor_person_incumbency", SharedpreferenceUtils.getStringData(this,"USER_TOKEN"), new Gson().toJson(request), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String jsonData) {
                AddEmployResponse addEmployResponse= GsonUtil.parseJsonWithGson(jsonData,AddEmployResponse.class);
                if(addEmployResponse.getCode()==0){
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("modle",addEmployResponse);
                    bundle.putString("factorId",mFactorId);
                    bundle.putString("headManId",mHeadManId);
                    bundle.putString("factoryName",enteringEmployInfoFactory.getText().toString());
                    ActivityUtils.getInstance().goToActivity(EnteringEmployInfoActivity.this,AddEmploySuccessActivity.class,bundle);
                }else{
                    showToast(addEmployResponse.getMsg());
                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }
    public void getFactory(){
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/supervisor_factories", SharedpreferenceUtils.getStringData(this,"USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String jsonData) {
                FactoryBean factoryBean=GsonUtil.parseJsonWithGson(jsonData,FactoryBean.class);
                if(factoryBean.getCode()==0){
                    // When a factory id was saved under SP_SELECT_FACTORY, the matching entry is
                    // marked selected and shown. If nothing matches, no factory is preselected and
                    // mFactorId stays empty, which keeps submit disabled.
                    if(!SharedpreferenceUtils.getStringData(EnteringEmployInfoActivity.this,"SP_SELECT_FACTORY").isEmpty()){
                        for(int i=0;i<factoryBean.getData().size();i++){
                            // For example, with a saved id equal to the third factory's id, that
                            // entry is added with its selected flag set, and its name and id
                            // become current; the others are added unselected.
                            if(factoryBean.getData().get(i).getFactory_id().equals(SharedpreferenceUtils.getStringData(EnteringEmployInfoActivity.this,"SP_SELECT_FACTORY"))){
                                factoryList.add(new EnterEmployModle.Data(factoryBean.getData().get(i).getFactory_id(),factoryBean.getData().get(i).getSimple_name(), true));
                                enteringEmployInfoFactory.setText(factoryList.get(i).getUsername());
                                mFactorId=factoryList.get(i).getId();
                            }else{
                                factoryList.add(new EnterEmployModle.Data(factoryBean.getData().get(i).getFactory_id(),factoryBean.getData().get(i).getSimple_name()));
                            }
                        }
                    }else{
                        // With no saved factory, the first one wins. For three factories, index 0
                        // is selected and shown, and indexes 1 and 2 are added unselected. An
                        // empty list leaves the field and mFactorId untouched.
                        for(int i=0;i<factoryBean.getData().size();i++){
                            if(i==0){
                                factoryList.add(new EnterEmployModle.Data(factoryBean.getData().get(i).getFactory_id(),factoryBean.getData().get(i).getSimple_name(), true));
                                enteringEmployInfoFactory.setText(factoryList.get(i).getUsername());
                                mFactorId=factoryList.get(i).getId();
                            }else{
                                factoryList.add(new EnterEmployModle.Data(factoryBean.getData().get(i).getFactory_id(),factoryBean.getData().get(i).getSimple_name(), false));
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }
    public void getHeadMen(){
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/merchant_headmen", SharedpreferenceUtils.getStringData(this,"USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String jsonData) {
                HeadMenBean headMenBean=GsonUtil.parseJsonWithGson(jsonData,HeadMenBean.class);
                if(headMenBean.getCode()==0){
                    // The placeholder entry with an empty id goes first, so server entries sit one
                    // position later in headManList. The field and id start at this placeholder
                    // and change only if a saved headman id matches.
                    headManList.add(new EnterEmployModle.Data("","无"));
                    enteringEmployInfoHeadman.setText("无");
                    mHeadManId="";
                    // A headman id saved under SP_SELECT_HEADMAN makes the matching entry's name
                    // and id current.
                    if(!SharedpreferenceUtils.getStringData(EnteringEmployInfoActivity.this,"SP_SELECT_HEADMAN").isEmpty()){

                        for(int i=0;i<headMenBean.getData().size();i++){
                            if(headMenBean.getData().get(i).getId().equals(SharedpreferenceUtils.getStringData(EnteringEmployInfoActivity.this,"SP_SELECT_HEADMAN"))){
                                headManList.add(new EnterEmployModle.Data(headMenBean.getData().get(i).getId(),headMenBean.getData().get(i).getUsername()));
                                enteringEmployInfoHeadman.setText(headMenBean.getData().get(i).getUsername());
                                mHeadManId=headMenBean.getData().get(i).getId();
                            }else{
                                headManList.add(new EnterEmployModle.Data(headMenBean.getData().get(i).getId(),headMenBean.getData().get(i).getUsername()));
                            }
                        }
                    }else{
                        // With nothing saved, the placeholder is marked selected so the pop-up
                        // shows "no headman" as the current choice.
                        headManList.get(0).setSelect(true);
                        for(int i=0;i<headMenBean.getData().size();i++){
                            if(headMenBean.getData().get(i).getId().equals(SharedpreferenceUtils.getStringData(EnteringEmployInfoActivity.this,"SP_SELECT_HEADMAN"))){
                                headManList.add(new EnterEmployModle.Data(headMenBean.getData().get(i).getId(),headMenBean.getData().get(i).getUsername()));
                                enteringEmployInfoHeadman.setText(headMenBean.getData().get(i).getUsername());
                                mHeadManId=headMenBean.getData().get(i).getId();
                            }else{
                                headManList.add(new EnterEmployModle.Data(headMenBean.getData().get(i).getId(),headMenBean.getData().get(i).getUsername()));
                            }
                        }

                    }

                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }
    /**
     * Routes the bound clicks; the two OCR image views pass 0 for the card front and 1 for the
     * back.
     */
    @OnClick({R.id.app_title_nav_back, R.id.entering_employ_info_factory, R.id.entering_employ_info_time, R.id.entering_employ_info_headman,R.id.entering_employ_info_next,R.id.entering_employ_ocr_zheng,R.id.entering_employ_ocr_fan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_nav_back:
                ActivityUtils.getInstance().finishCurrentActivity(this);
                break;
            case R.id.entering_employ_info_factory:
                initFactoryPop();
                break;
            case R.id.entering_employ_info_headman:
                initHeadPop();
                break;
            case R.id.entering_employ_info_time:
                pvTime.show();
                break;
            case R.id.entering_employ_info_next:
                enteringInfo();
                break;
            case R.id.entering_employ_ocr_zheng:
                startOCR(0);
                break;
            case R.id.entering_employ_ocr_fan:
                startOCR(1);
                break;
        }
    }
    public void initFactoryPop(){
        if(factoryPopurWindow==null){
            factoryPopurWindow = new EnteringEmployPopWindow(EnteringEmployInfoActivity.this, "请选择所属工厂",factoryList, new EnteringEmployPopWindow.PopListener() {
                @Override
                public void onPopClick(String id,String name) {
                    mFactorId=id;
                    enteringEmployInfoFactory.setText(name);
                    for(int i=0;i<factoryList.size();i++){
                        factoryList.get(i).setSelect(false);
                    }
                    for(int i=0;i<factoryList.size();i++){
                        if(factoryList.get(i).getId().equals(id)){
                            factoryList.get(i).setSelect(true);
                        }
                    }
                }
            });
        }
        // Shown at the bottom centre, anchored to the view with id root, which the layout must
        // contain.
        factoryPopurWindow.showAtLocation(findViewById(R.id.root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    /**
     * Same pattern as initFactoryPop for headmen; choosing the placeholder sets mHeadManId to an
     * empty string.
     */
    public void initHeadPop(){
        if(headManPopurWindow==null){
            headManPopurWindow = new EnteringEmployPopWindow(EnteringEmployInfoActivity.this, "请选择所属工头",headManList, new EnteringEmployPopWindow.PopListener() {
                @Override
                public void onPopClick(String id,String name) {
                    mHeadManId=id;
                    enteringEmployInfoHeadman.setText(name);
                    for(int i=0;i<headManList.size();i++){
                        headManList.get(i).setSelect(false);
                    }
                    for(int i=0;i<headManList.size();i++){
                        if(headManList.get(i).getId().equals(id)){
                            headManList.get(i).setSelect(true);
                        }
                    }
                }
            });
        }
        headManPopurWindow.showAtLocation(findViewById(R.id.root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    public void resetPara(){

    }
    /**
     * Builds a date-only picker shown as a bottom dialog, and the chosen date is written to the
     * date field.
     */
    private void initTimePicker() {
        // Dialog 模式
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                resetPara();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Calendar.MONTH counts from 0, hence the +1 below: a January date gives 0 and is
                // shown as month 1. No zero padding is added, so day 5 prints as 5.
                int month=calendar.get(Calendar.MONTH);
                int year=calendar.get(Calendar.YEAR);
                int day=calendar.get(Calendar.DAY_OF_MONTH);

                enteringEmployInfoTime.setText(year+"-"+(month+1)+"-"+day);
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        })

                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        // Restyles the dialog that isDialog(true) creates: full-width content at the bottom, a
        // slide animation and a light dim. Each null check skips the styling if there is no dialog
        // or no window.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);//设置灰度
            }
        }
    }

    /**
     * Initialises the shared OCR SDK instance with the application context, and onDestroy releases
     * it.
     */
    private void initSdk(){
        OcrModeType ocrModeType = OcrModeType.OCR_DETECT_MANUAL;
        OcrType ocrType = OcrType.IDCardOCR_FRONT;

        OcrSDKConfig mOcrConfig = OcrSDKConfig.newBuilder("YOUR_SECRET_ID", "YOUR_SECRET_KEY",null).build();

        OcrSDKKit.getInstance().initWithConfig(getApplicationContext(), mOcrConfig);
    }
    /**
     * Starts the SDK capture for one side of the card and handles the outcome in the listener
     * callbacks.
     */
    public void startOCR(int cardSide){
        if(cardSide==0){
            OcrSDKKit.getInstance().startProcessOcr(EnteringEmployInfoActivity.this, OcrType.IDCardOCR_FRONT, null, new ISDKKitResultListener() {
                @Override
                public void onProcessSucceed(final String result, final String base64img , final String requestId) {

                    // Parses the SDK JSON into IdCardInfo and decodes the base64 image for the
                    // preview. It then fills the name and ID number and reveals the card info
                    // layout, which ifChangeUI treats as proof that the front was scanned. Any
                    // exception stops the remaining steps and is only printed.
                    try {
                        IdCardInfo idCardInfo=new Gson().fromJson(result,IdCardInfo.class);
                        Log.e("response",idCardInfo.getRequestId());
                        Bitmap bitmap=ImageConvertUtil.base64ToBitmap(base64img);
                        enteringEmployZheng.setImageBitmap(bitmap);
                        enteringEmployCardInfoLayout.setVisibility(View.VISIBLE);
                        enteringEmployInfoName.setText(idCardInfo.getName());
                        enteringEmployInfoIdCard.setText(idCardInfo.getIdNum());
                        ifChangeUI();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onProcessFailed(final String result, final String base64img, final String requestId) {
                    // A failed scan only logs the request id and leaves the form unchanged.
                    Log.e("requestId",requestId);
                }
            });
        }else{
            OcrSDKKit.getInstance().startProcessOcr(EnteringEmployInfoActivity.this, OcrType.IDCardOCR_BACK, null, new ISDKKitResultListener() {
                @Override
                public void onProcessSucceed(final String result, final String base64img , final String requestId) {

                    // The back side only supplies the preview image, and the flag set here is the
                    // only record that it was scanned.
                    try {
                        IdCardInfo idCardInfo=new Gson().fromJson(result,IdCardInfo.class);
                        Log.e("response",idCardInfo.getRequestId());
                        Bitmap bitmap=ImageConvertUtil.base64ToBitmap(base64img);
                        enteringEmployStepFan.setImageBitmap(bitmap);
                        ifGetBackImg=true;
                        ifChangeUI();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onProcessFailed(final String result, final String base64img, final String requestId) {
                    Log.e("requestId",requestId);
                }
            });
        }
    }
    /**
     * Enables and restyles submit only when four conditions hold: a factory id, the card layout
     * made visible by a front scan, a back scan and a non-empty date; the headman is optional. For
     * example, after both scans with a preselected factory and the default date, whichever scan
     * callback arrives last enables the button.
     */
    public void ifChangeUI(){
        if(!mFactorId.equals("")&&enteringEmployCardInfoLayout.getVisibility()==View.VISIBLE&&ifGetBackImg&&!enteringEmployInfoTime.getText().toString().isEmpty()){
            entering_employ_info_next.setBackgroundResource(R.drawable.shape_radius_23_primary);
            entering_employ_info_next.setEnabled(true);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with initWithConfig in initSdk.
        OcrSDKKit.getInstance().release();
    }
}
