/*
 * Collects and checks a media account application form for an organization, then passes the
 * finished request on to a permission-list screen. Setup binds the views and fills the form either
 * from the signed-in user (first application) or from a recorded MediaDetailBean (resubmission).
 * It then loads a three-level area tree from a SharedPreferences cache or from the presenter.
 * Every edit, icon change or group change reruns updateSubmitButton, which enables the button only
 * when the required fields pass. Submitting usually waits for the presenter's register check,
 * whose callback calls submitApply. Presenter results come back through the handle methods, which
 * update the shared fields mediaIconUrl, groupIds and the area names.
 */
package com.dravator.certification.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import router.RouteUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.SPUtils;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.subscribe.MediaCheckRegisterLogic;
import com.dravator.basic.dao.logic.subscribe.MediaSendAuthCodeLogic;
import com.dravator.basic.dao.logic.subscribe.UploadMediaIconUrlLogic;
import com.dravator.basic.dao.model.params.subscribe.ApplyMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaCheckRegisterParams;
import com.dravator.basic.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.dravator.basic.dao.model.params.subscribe.UploadMissiveParams;
import com.dravator.basic.dao.model.response.subscribe.AreaBean;
import com.dravator.basic.dao.model.response.subscribe.AreaListBean;
import com.dravator.basic.dao.model.response.subscribe.CheckRegisterResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaDetailBean;
import com.dravator.basic.dao.model.response.subscribe.MediaInfoGroupsBean;
import com.dravator.basic.dao.model.response.user.MediaServiceBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.subscribe.CollectMediaInfoPresenter;
import com.dravator.basic.dao.wrapper.subscribe.CollectMediaInfoWrapper;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;
import com.dravator.modle_media_certification.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import utils.CodeCountDownTimer;
import utils.ColorUtils;
import utils.ImageLoader;
import utils.InputUtils;
import utils.ToastUtils;

import dialog.LoadingUtils;

import widget.InputWatcher;
import widget.PickerBuilder;
import widget.PickerView;

/**
 * Registered with ARouter under this path so it can be built by route as well as through
 * getInstance.
 */
@Route(path = "/mc/activity/McGovernmentFragment")
public class McGovernmentFragment extends BasePresenterFragment<CollectMediaInfoPresenter> implements InputWatcher.OnTextChangedListener, CollectMediaInfoWrapper.View {
    /**
     * Name and company-name inputs show a limit toast when their length reaches exactly this
     * value.
     */
    public final int maxNameLength = 50;
    /**
     * Only used to render the summary counter, for example "12/500"; nothing here stops longer
     * text.
     */
    public final int maxSummaryLength = 500;

    /**
     * Request codes tell onActivityResult which screen returned: the media head picker, the
     * company photo picker or the group chooser.
     */
    public final int mediaHeadRequestCode = 10001;
    public final int companyPhotoRequestCode = 10002;
    public final int groupRequestCode = 10004;
    /**
     * Read from the "missive_id" argument; a first application keeps the submit button disabled
     * while it is empty, and it is sent with every application.
     */
    public String missiveId;
    public TextView promptText;
    public TextView obtainCodeText;
    public EditText phoneCodeEdit;
    public String province;
    public String city;
    public String county;
    /**
     * Province, city and county names are parallel lists filled by buildAreaData: cityNames.get(p)
     * holds the cities of province p, and countyNames.get(p).get(c) holds the counties of city c.
     */
    public ArrayList<String> provinceNames = new ArrayList<>();
    public ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<String>>> countyNames = new ArrayList<>();
    /**
     * Groups chosen for the media, sent to the group screen and replaced by its result; groupIds
     * is their comma-joined id string.
     */
    public ArrayList<MediaInfoGroupsBean> selectedGroups = new ArrayList<>();
    public String groupIds;
    /**
     * The icon URL gates the submit button; it starts as the user's or recorded image and is
     * replaced by an upload result or cleared on upload failure.
     */
    public String mediaIconUrl;
    public AreaListBean areaList;
    /**
     * Starts empty rather than null so that appending service codes in applyAuthenticateData does
     * not begin with "null".
     */
    public String serviceAuthority = "";
    public EditText mediaNameEdit; //媒体名称
    public View locationClickView;
    public TextView locationText;
    public EditText summaryEdit;
    public TextView summaryCountText;
    public EditText landlineEdit; // 办公电话
    public EditText officeEmailEdit; // 办公邮箱
    public View classifyClickView;
    public TextView classifyText;
    public View companyPhotoClickView;
    public ImageView companyPhotoView;
    public View submitClickView;
    public TextView submitButton;
    public TextView companyNameText;
    public EditText companyNameEdit; // 企业名称
    public View companyDeleteClickView;
    public ImageView companyDeleteView;

    /**
     * Read from the "authenticate_status" argument; the value 1 makes submit skip the phone
     * register check.
     */
    public int authStatus; // 认证状态
    public View phoneCodeClickView;
    public View mediaHeadClickView;
    public ImageView mediaHeadView;
    public LinearLayout companyLayout;
    public LinearLayout firstLayout;
    public LinearLayout missiveLayout;
    public RelativeLayout companyCardLayout;
    public TextView realNameText;
    public TextView idCardText;
    public TextView phoneText;
    public EditText realNameEdit;
    public EditText phoneEdit;
    public EditText idCardEdit;

    /**
     * Null for a first application; when present, recorded values replace or hide the matching
     * inputs and change both the button rules and the submitted params.
     */
    public MediaDetailBean mediaDetail;
    public CodeCountDownTimer countDownTimer;
    public UserInfoBean userInfo;

    /**
     * Wraps the bundle as arguments; initView reads "missive_id", "authenticate_status" and
     * "authenticate_response" from it.
     */
    public static McGovernmentFragment getInstance(Bundle bundle) {
        McGovernmentFragment fragment = new McGovernmentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        // Views must be bound before the watchers are set up and before the arguments fill them,
        // since both steps touch the fields set here.
        bindViews(rootView);
        ARouter.getInstance().inject(this);
        // The user is loaded before applyAuthenticateData, because a first application takes its
        // icon and phone from it and submitApply reads the proposer from it.
        userInfo = user.UserManager.getInstance().getUserInfo();
        setupInputWatchers();
        // Without arguments the form stays blank: no missive id, no recorded detail and authStatus
        // left at 0.
        if (getArguments() != null) {
            missiveId = getArguments().getString("missive_id");
            applyAuthenticateData();
        }
        // A cached area list is shown without a request; a cached list with no areas clears the
        // cache and refetches, and the cleared cache lets handleGetArea write the fresh list back.
        areaList = new Gson().fromJson(SPUtils.getString(activity, "sp_area_list"), AreaListBean.class);
        if (!TextUtils.isEmpty(SPUtils.getString(activity, "sp_area_list"))) {
            if (areaList == null || areaList.getAreas() == null || areaList.getAreas().isEmpty()) {
                SPUtils.putString(activity, "sp_area_list", null);
                presenter.getArea();
            } else {
                buildAreaData();
            }
        } else {
            presenter.getArea();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mc_detail;
    }

    private void bindViews(View rootView) {
        idCardEdit = rootView.findViewById(R.id.et_id_card);
        realNameEdit = rootView.findViewById(R.id.et_real_name);
        mediaNameEdit = rootView.findViewById(R.id.et_media_name);
        phoneEdit = rootView.findViewById(R.id.et_phone_num);
        phoneCodeEdit = rootView.findViewById(R.id.et_phone_code);
        companyNameEdit = rootView.findViewById(R.id.et_company_name);
        landlineEdit = rootView.findViewById(R.id.et_landline_num);
        officeEmailEdit = rootView.findViewById(R.id.et_office_email);
        summaryEdit = rootView.findViewById(R.id.et_media_summary);
        classifyText = rootView.findViewById(R.id.tv_classify_choose);
        locationText = rootView.findViewById(R.id.tv_location_choose);
        summaryCountText = rootView.findViewById(R.id.tv_media_summary);
        submitButton = rootView.findViewById(R.id.tv_btn);
        companyPhotoView = rootView.findViewById(R.id.iv_company_photo);
        companyDeleteView = rootView.findViewById(R.id.iv_company_delete);
        mediaHeadView = rootView.findViewById(R.id.iv_media_head);
        companyLayout = rootView.findViewById(R.id.ll_company);

        firstLayout = rootView.findViewById(R.id.ll_1);
        missiveLayout = rootView.findViewById(R.id.ll_missive);
        promptText = rootView.findViewById(R.id.tv_prompt);
        obtainCodeText = rootView.findViewById(R.id.tv_obtain_phone_code);
        companyCardLayout = rootView.findViewById(R.id.rl_company_card);
        realNameText = rootView.findViewById(R.id.tv_real_name);
        phoneText = rootView.findViewById(R.id.tv_phone_num);
        idCardText = rootView.findViewById(R.id.tv_id_card);
        companyNameText = rootView.findViewById(R.id.tv_company_name);

        // The click views are the same views bound above; dispatchClick later tells them apart by
        // view id.
        classifyClickView = rootView.findViewById(R.id.tv_classify_choose);
        locationClickView = rootView.findViewById(R.id.tv_location_choose);
        companyPhotoClickView = rootView.findViewById(R.id.tv_company_photo);
        submitClickView = rootView.findViewById(R.id.tv_btn);
        companyDeleteClickView = rootView.findViewById(R.id.iv_company_delete);
        phoneCodeClickView = rootView.findViewById(R.id.tv_obtain_phone_code);
        mediaHeadClickView = rootView.findViewById(R.id.iv_media_head);

        classifyClickView.setOnClickListener(this::onClassifyClick);
        locationClickView.setOnClickListener(this::onLocationClick);
        companyPhotoClickView.setOnClickListener(this::onCompanyPhotoClick);
        submitClickView.setOnClickListener(this::onSubmitClick);
        companyDeleteClickView.setOnClickListener(this::onCompanyDeleteClick);
        phoneCodeClickView.setOnClickListener(this::onPhoneCodeClick);
        mediaHeadClickView.setOnClickListener(this::onMediaHeadClick);
    }

    /**
     * Reads the arguments without a null check, so only call it when getArguments() is non-null,
     * as initView does.
     */
    public final void applyAuthenticateData() {
        authStatus = getArguments().getInt("authenticate_status");
        mediaDetail = getArguments().getParcelable("authenticate_response");
        // First application: the icon and phone come from the user profile and every input stays
        // editable.
        if (mediaDetail == null) {
            mediaIconUrl = userInfo.getHeadimg();
            refreshMediaIcon();
            phoneEdit.setText(userInfo.getPhone());
        } else {
            mediaIconUrl = mediaDetail.getLogo();
            refreshMediaIcon();
            // Joins all service codes with a trailing comma, for example codes "a" and "b" give
            // "a,b,"; the string is sent unchanged on resubmission.
            if (!mediaDetail.getServiceList().isEmpty()) {
                for (int j = 0; j < mediaDetail.getServiceList().size(); j++) {
                    MediaServiceBean mediaServiceBean = mediaDetail.getServiceList().get(j);
                    serviceAuthority += mediaServiceBean.getCode() + ",";
                }
            }

            //所属栏目
            selectedGroups.addAll(mediaDetail.getGroups());
            // Shows the recorded groups and sets groupIds, so a resubmission keeps them unless the
            // user picks new groups.
            refreshGroupDisplay();

            if (!TextUtils.isEmpty(mediaDetail.getProvince())) {
                province = mediaDetail.getProvince();
                city = mediaDetail.getCity();
                county = mediaDetail.getCounty();
                refreshAreaDisplay();
            }

            if (!TextUtils.isEmpty(mediaDetail.getDescription())) {
                summaryEdit.setText(InputUtils.formatText(mediaDetail.getDescription()));
            }
            if (!TextUtils.isEmpty(mediaDetail.getTelephone())) {
                landlineEdit.setText(mediaDetail.getTelephone());
            }
            if (!TextUtils.isEmpty(mediaDetail.getEmail())) {
                officeEmailEdit.setText(mediaDetail.getEmail());
            }
            // Each recorded identity value is shown read-only in its text view and its edit box is
            // hidden; updateSubmitButton and submitApply then use the recorded value instead of
            // the empty input.
            if (!TextUtils.isEmpty(mediaDetail.getRealName())) {
                realNameText.setText(mediaDetail.getRealName());
                realNameText.setVisibility(View.VISIBLE);
                realNameEdit.setVisibility(View.GONE);
            }
            phoneText.setText(mediaDetail.getPhone());
            phoneText.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mediaDetail.getIdNumber())) {
                idCardText.setText(mediaDetail.getIdNumber());
                idCardText.setVisibility(View.VISIBLE);
                idCardEdit.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mediaDetail.getOrgName())) {
                companyNameText.setText(mediaDetail.getOrgName());
                companyNameText.setVisibility(View.VISIBLE);
                companyNameEdit.setVisibility(View.GONE);
            }
            mediaNameEdit.setText(mediaDetail.getName());
            // On resubmission the phone cannot be edited; the code request, the register check and
            // the application all use the recorded phone.
            phoneEdit.setVisibility(View.GONE);
        }

    }


    /**
     * 更新界面显示
     */
    private void refreshMediaIcon() {
        // Reruns the button check because the icon URL is one of its required fields.
        updateSubmitButton();
        ImageLoader.loadImage(3, activity, mediaHeadView, mediaIconUrl, R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
    }

    /**
     * Turns the area tree into the three parallel name lists the picker needs, appending to
     * provinceNames, cityNames and countyNames.
     */
    private void buildAreaData() {
        List<AreaBean> mAreas = areaList.getAreas();
        ArrayList<String> mProvince = new ArrayList<>();
        ArrayList<ArrayList<String>> mCity = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> mCounty = new ArrayList<>();
        for (int i = 0; i < mAreas.size(); i++) {
            mProvince.add(mAreas.get(i).getName());
            ArrayList<String> mainCityNameList = new ArrayList<>();// 第 i 个父类中所有子类集合
            ArrayList<ArrayList<String>> mainAddressNameList = new ArrayList<>();
            // A province without children still gets one empty city and one empty county list, so
            // the picker's indices stay aligned; for example a childless province p gives
            // cityNames p = [""] and countyNames p = [[""]].
            if (mAreas.get(i).getChildAreaList() == null || mAreas.get(i).getChildAreaList().size() == 0) {
                mainCityNameList.add("");// 若父类后面并无子类，则放一个空字符串站位
                ArrayList<String> mainAddressName = new ArrayList<>();// 若父类后面并无子类，则放一个空字符串站位
                mainAddressName.add("");
                mainAddressNameList.add(mainAddressName);
            }
            for (int j = 0; mAreas.get(i).getChildAreaList() != null && j < mAreas.get(i).getChildAreaList().size(); j++) {
                String cityName = mAreas.get(i).getChildAreaList().get(j).getName();// 遍历 第i个父类里的 子类数组
                ArrayList<String> countyList = new ArrayList<>();// 该 父类的子类list
                mainCityNameList.add(cityName);// 父类中所有的子类，如是，则生成数组[四川，甘肃。青海]
                // Each city's own child list is iterated without a null check, so every city entry
                // must carry a county list.
                for (int k = 0; k < mAreas.get(i).getChildAreaList().get(j).getChildAreaList().size(); k++) {
                    String countyName = mAreas.get(i).getChildAreaList().get(j).getChildAreaList().get(k).getName();// 遍历
                    // 第i个父类中 第J个子类的所有 地区
                    countyList.add(countyName);
                }
                mainAddressNameList.add(countyList);
            }
            mCounty.add(mainAddressNameList);// 该===维数组用来存放 省份地址===数组
            mCity.add(mainCityNameList);// 该==维数组用来存放 省份===数组
        }

        provinceNames.addAll(mProvince);
        cityNames.addAll(mCity);
        countyNames.addAll(mCounty);
    }

    /**
     * 发送验证码
     */
    private void requestAuthCode(String phone) {
        MediaSendAuthCodeParams params = new MediaSendAuthCodeParams();
        params.setPhone(phone);
        presenter.requestSendAuthCode(params);
    }

    /**
     * Joins the groups and drops the trailing separator; ids 5 and 9 named A and B give groupIds
     * "5,9" and the label "A、B".
     */
    private void refreshGroupDisplay() {
        if (!selectedGroups.isEmpty()) {
            StringBuilder groupBuilder = new StringBuilder();
            StringBuilder groupTagBuilder = new StringBuilder();
            for (int j = 0; j < selectedGroups.size(); j++) {
                MediaInfoGroupsBean item = selectedGroups.get(j);
                groupBuilder.append(item.getId()).append(",");
                groupTagBuilder.append(item.getName()).append("、");
            }
            groupIds = groupBuilder.substring(0, groupBuilder.length() - 1);
            classifyText.setText(groupTagBuilder.substring(0, groupTagBuilder.length() - 1));
        } else {
            // An empty selection clears both the ids and the label, so a group cleared in the
            // chooser is no longer sent.
            groupIds = "";
            classifyText.setText("");
        }
    }

    private void refreshAreaDisplay() {
        // Shows the three names joined by double tabs; the same fields are sent as province, city
        // and country in submitApply.
        locationText.setText(String.format("%s%s%s%s%s", province, "\t\t", city, "\t\t", county));
    }

    /**
     * 公司部分通用的点击事件
     */
    private void dispatchClick(View view) {
        int vid = view.getId();
        if (vid == R.id.tv_classify_choose) {
            // Opens the group chooser with the current selection; its reply arrives in
            // onActivityResult under groupRequestCode.
            ARouter.getInstance().build("/mc/activity/AuthGroupActivity").withParcelableArrayList("auth_group_result", selectedGroups).navigation(activity, groupRequestCode);
        } else if (vid == R.id.tv_location_choose) {// 地区选择
            // The picker needs the area lists, so the click does nothing until the area list has
            // been loaded from the cache or the presenter.
            if (areaList == null) {
                return;
            }
            showAreaPicker();
        } else if (vid == R.id.tv_company_photo) {
            presenter.openPictureSelector(activity, companyPhotoRequestCode);
        } else if (vid == R.id.tv_btn) {
            //提交申请
            if (authStatus != 1) {
                MediaCheckRegisterParams checkRegisterParams = new MediaCheckRegisterParams();
                // On resubmission the recorded phone is checked, because the phone input is hidden
                // then.
                checkRegisterParams.setPhone(mediaDetail != null ? mediaDetail.getPhone() : InputUtils.getText(phoneEdit));
                presenter.checkHasRegister(checkRegisterParams);
            } else {
                submitApply();
            }

        } else if (R.id.tv_obtain_phone_code == vid) {
            // The recorded phone is used as it stands; a typed phone must pass isMobile, otherwise
            // a toast is shown and no code is requested.
            if (mediaDetail != null) {
                requestAuthCode(mediaDetail.getPhone());
            } else {
                if (InputUtils.isMobile(InputUtils.getText(phoneEdit))) {
                    requestAuthCode(InputUtils.getText(phoneEdit));
                } else {
                    ToastUtils.showRes(R.string.string_input_right_phone);
                }
            }

        } else if (vid == R.id.iv_media_head) {
            // The chosen image comes back in onActivityResult under mediaHeadRequestCode, which
            // starts the upload.
            presenter.openPictureSelector(activity, mediaHeadRequestCode);
        }
    }

    private void showAreaPicker() {
        // Builds a styled options picker whose selection indices go to onAreaPicked.
        PickerView picker = new PickerBuilder(activity, (options1, options2, options3, view) -> onAreaPicked(options1, options2, options3, view))
                .setTitleText("")
                .setDividerColor(getResources().getColor(R.color.common_line))
                .setCenterTextColor(ContextCompat.getColor(activity, R.color.color_tit_22_dd))
                .setTextSize(20)
                .setBackgroundColor(ContextCompat.getColor(activity, R.color.color_bg_ff_313136))
                .setTitleColor(getResources().getColor(R.color.color_tit_22_dd))
                .setButtonColor(getResources().getColor(R.color.color_tit_22_dd))
                .setLayoutRes(R.layout.layout_pickerview_options, McGovernmentFragment::onPickerViewCreated)
                .build();


        // The three lists must be filled and index-aligned, as buildAreaData keeps them, before
        // the picker is shown.
        picker.setOptions(provinceNames, cityNames, countyNames);
        picker.show();
    }

    private void onAreaPicked(int options1, int options2, int options3, View ignoredView) {
        // Each level falls back to an empty string when its list is empty; otherwise the picker
        // indices select the names, for example options 2, 0, 1 pick the second county of the
        // first city of the third province.
        province = provinceNames.size() > 0 ? provinceNames.get(options1) : "";
        city = cityNames.size() > 0 && cityNames.get(options1).size() > 0 ? cityNames.get(options1).get(options2) : "";
        county = cityNames.size() > 0 && countyNames.get(options1).size() > 0 && countyNames.get(options1).get(options2).size() > 0 ? countyNames.get(options1).get(options2).get(options3) : "";
        refreshAreaDisplay();
    }

    private static void onPickerViewCreated(View view) {
    }

    private void onSubmitClick(View view) {
        dispatchClick(view);
    }

    private void onCompanyPhotoClick(View view) {
        dispatchClick(view);
    }

    private void onLocationClick(View view) {
        dispatchClick(view);
    }

    private void onClassifyClick(View view) {
        dispatchClick(view);
    }

    private void onPhoneCodeClick(View view) {
        dispatchClick(view);
    }

    private void onCompanyDeleteClick(View view) {
        dispatchClick(view);
    }

    private void onMediaHeadClick(View view) {
        dispatchClick(view);
    }

    /**
     * Sets up the company form: the other sections are hidden, the company section is shown, and
     * watchers are added to the seven inputs that affect the button or the counter. The landline
     * and email inputs get none, since they are only checked on submit.
     */
    private void setupInputWatchers() {
        firstLayout.setVisibility(View.GONE);
        missiveLayout.setVisibility(View.GONE);
        companyCardLayout.setVisibility(View.GONE);
        promptText.setVisibility(View.GONE);
        companyLayout.setVisibility(View.VISIBLE);
        mediaNameEdit.addTextChangedListener(new InputWatcher(mediaNameEdit, this));
        companyNameEdit.addTextChangedListener(new InputWatcher(companyNameEdit, this));
        summaryEdit.addTextChangedListener(new InputWatcher(summaryEdit, this));
        realNameEdit.addTextChangedListener(new InputWatcher(realNameEdit, this));
        phoneCodeEdit.addTextChangedListener(new InputWatcher(phoneCodeEdit, this));
        idCardEdit.addTextChangedListener(new InputWatcher(idCardEdit, this));
        phoneEdit.addTextChangedListener(new InputWatcher(phoneEdit, this));
    }

    @Override
    public void onTextChanged(CharSequence charSequence, View view) {
        if (mediaNameEdit == view) {
            // The toast fires only when the length equals the limit, so typing the 50th character
            // shows it once, and deleting back below the limit shows nothing.
            if (charSequence.length() == maxNameLength) {
                ToastUtils.showText(getString(R.string.mc_media_name_limit_prompt, maxNameLength));
            }
            updateSubmitButton();
        } else if (summaryEdit == view) {
            // The summary only updates its counter, because it is not a required field.
            summaryCountText.setText(charSequence.length() + "/" + maxSummaryLength);
        } else if (companyNameEdit == view) {
            if (charSequence.length() == maxNameLength) {
                ToastUtils.showText(getString(R.string.mc_company_name_limit_prompt, maxNameLength));
            }
            updateSubmitButton();
        } else if (idCardEdit == view) {
            updateSubmitButton();
        } else if (realNameEdit == view || phoneEdit == view || phoneCodeEdit == view) {
            updateSubmitButton();
        }
    }

    /**
     * Enables the submit button and gives it the theme's login-button color when the form is
     * complete; otherwise it disables it and sets the unselected color.
     */
    private void updateSubmitButton() {
        // On resubmission a name, company or ID field counts as filled when either the input or
        // the recorded value has text. The missive id and phone format are not checked on this
        // path.
        if (mediaDetail != null) {
            if (TextUtils.isEmpty(mediaIconUrl)//媒体号logo
                    || ((TextUtils.isEmpty(realNameEdit.getText()) && TextUtils.isEmpty(mediaDetail.getRealName())))//媒体号姓名
                    || ((TextUtils.isEmpty(companyNameEdit.getText())) && TextUtils.isEmpty(mediaDetail.getOrgName()))//企业名称
                    || (TextUtils.isEmpty(idCardEdit.getText()) && TextUtils.isEmpty(mediaDetail.getIdNumber()))//身份证号码
                    || InputUtils.getText(phoneCodeEdit).length() > 6//验证码
                    || InputUtils.getText(phoneCodeEdit).length() < 4
                    || TextUtils.isEmpty(mediaNameEdit.getText())) {
                submitButton.setEnabled(false);
                ((GradientDrawable) submitButton.getBackground()).setColor(getResources().getColor(R.color.login_btn_unselect));
                return;
            }
        } else {
            // A first application needs an icon, a media name, a company name, a 4 to 6 character
            // code, a missive id, an ID number and a phone that passes isMobile. The real name is
            // not required here.
            if (TextUtils.isEmpty(mediaIconUrl)//媒体号logo
                    || TextUtils.isEmpty(InputUtils.getText(mediaNameEdit))//媒体名称
                    || TextUtils.isEmpty(InputUtils.getText(companyNameEdit))//企业名称
                    || TextUtils.isEmpty(InputUtils.getText(phoneCodeEdit))//验证码
                    || InputUtils.getText(phoneCodeEdit).length() > 6
                    || InputUtils.getText(phoneCodeEdit).length() < 4
                    || TextUtils.isEmpty(missiveId)//授权函
                    || TextUtils.isEmpty(InputUtils.getText(idCardEdit))//身份证号码
                    || !InputUtils.isMobile(InputUtils.getText(phoneEdit))) {
                submitButton.setEnabled(false);
                ((GradientDrawable) submitButton.getBackground()).setColor(getResources().getColor(R.color.login_btn_unselect));
                return;
            }
        }

        submitButton.setEnabled(true);
        ((GradientDrawable) submitButton.getBackground())
                .setColor(ColorUtils.parseColor(AppThemeInstance.getInstance().getThemeConfig().getStyle().getPersonal().getLoginBtn()));
    }

    /**
     * 提交申请
     */
    private void submitApply() {
        ApplyMediaParams params = new ApplyMediaParams();
        params.setMediaIconUrl(mediaIconUrl);
        params.setMediaName(InputUtils.getText(mediaNameEdit));
        // The proposer name falls back to the username when the user has no real name.
        params.setProposerName(TextUtils.isEmpty(userInfo.getRealname()) ? userInfo.getUsername() : userInfo.getRealname());
        params.setProposerPhone(userInfo.getPhone());
        params.setProposerId(userInfo.getId());

        // The landline and email are optional: each is validated only when filled, so empty values
        // pass and are sent as empty text.
        if (!TextUtils.isEmpty(InputUtils.getText(landlineEdit)) && !InputUtils.isTelephone("1", InputUtils.getText(landlineEdit))) {
            ToastUtils.showText(getString(R.string.mc_input_right_call));
            return;
        }
        if (!TextUtils.isEmpty(InputUtils.getText(officeEmailEdit)) && !InputUtils.isEmail(InputUtils.getText(officeEmailEdit))) {
            ToastUtils.showText(getString(R.string.check_email_prompt));
            return;
        }
        params.setOrganizationPhone(InputUtils.getText(landlineEdit));
        params.setOrganizationEmail(InputUtils.getText(officeEmailEdit));
        params.setInputCode(InputUtils.getText(phoneCodeEdit));
        params.setGroupId(groupIds);
        params.setProvince(province);
        params.setCity(city);
        params.setCountry(county);
        params.setIntroduction(InputUtils.getText(summaryEdit));

        if (mediaDetail == null) {//第一次提交
            // A first application always validates the ID number; a resubmission validates it only
            // when no ID number was recorded.
            if (!InputUtils.isIdCard(idCardEdit.getText())) {
                ToastUtils.showText(getString(R.string.input_right_id_card, 18));
                return;
            }
            params.setOrganizationName(InputUtils.getText(companyNameEdit));
            params.setRealName(InputUtils.getText(realNameEdit));
            params.setIdcard(InputUtils.getText(idCardEdit));
            params.setMediaPhone(InputUtils.getText(phoneEdit));
            params.setMissiveId(missiveId);
        } else {//有老数据再次提交
            // Recorded organization and real names take priority over the inputs, which are hidden
            // when a recorded value exists.
            params.setOrganizationName(TextUtils.isEmpty(mediaDetail.getOrgName()) ? InputUtils.getText(companyNameEdit) : mediaDetail.getOrgName());
            params.setRealName(TextUtils.isEmpty(mediaDetail.getRealName()) ? InputUtils.getText(realNameEdit) : mediaDetail.getRealName());
            if (TextUtils.isEmpty(mediaDetail.getIdNumber())) {
                if (!InputUtils.isIdCard(idCardEdit.getText())) {
                    ToastUtils.showText(getString(R.string.input_right_id_card, 18));
                    return;
                }
                params.setIdcard(InputUtils.getText(idCardEdit));
            } else {
                params.setIdcard(mediaDetail.getIdNumber());
            }
            // The resubmission always uses the recorded phone and media id and carries the service
            // codes collected in applyAuthenticateData.
            params.setMediaPhone(mediaDetail.getPhone());
            params.setMediaId(mediaDetail.getId());
            params.setServiceAuthority(serviceAuthority);
            params.setMissiveId(missiveId);
        }
        // Must come after the branch above, because the operator phone copies whichever media
        // phone that branch set.
        params.setOperatorPhone(params.getMediaPhone());
        params.setMediaType(3);

        Bundle bundle = new Bundle();
        bundle.putParcelable("ApplyMediaParams", params);
        // Passes the params under the "ApplyMediaParams" key; this method makes no network request
        // itself.
        RouteUtils.navigate("/mc/activity/AuthPermissionListActivity", bundle);
    }

    @Override
    public void setPresenter(CollectMediaInfoWrapper.Presenter presenter) {
        // Keeps the presenter given through the wrapper, cast to the concrete type the fragment
        // calls.
        this.presenter = (CollectMediaInfoPresenter) presenter;
    }

    /**
     * The fresh list is cached only when the cache is empty, which initView ensures by clearing a
     * cache that holds no areas before requesting.
     */
    @Override
    public void handleGetArea(AreaListBean areaListBean) {
        areaList = areaListBean;
        if (TextUtils.isEmpty(SPUtils.getString(activity, "sp_area_list"))) {
            SPUtils.putString(activity, "sp_area_list", new Gson().toJson(areaListBean));
        }
        // Appends the loaded areas to the picker lists, so the location click can use them.
        buildAreaData();
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the host.
        return false;
    }

    @Override
    public void handleCheckRegister(CheckRegisterResponse checkRegisterResponse) {
        if (TextUtils.equals(checkRegisterResponse.getPhoneStatus(), "3") || TextUtils.equals(checkRegisterResponse.getPhoneStatus(), "2")) {
            //提交申请
            submitApply();
        } else if (TextUtils.equals(checkRegisterResponse.getPhoneStatus(), "0")) {
            ToastUtils.showText(getString(R.string.mc_phone_applying));
        } else if (TextUtils.equals(checkRegisterResponse.getPhoneStatus(), "1")) {
            ToastUtils.showText(getString(R.string.mc_phone_has_registe));
        }
    }

    @Override
    public void handleSendAuthCode(CommonResponse response) {
        // The timer is created once and reused, counting 60000 ms in 1000 ms steps, which is 60
        // ticks, on the obtain-code text.
        if (countDownTimer == null) {
            countDownTimer = new CodeCountDownTimer(activity, obtainCodeText, 60000, 1000, getString(R.string.mc_obtain_phone_code), R.color.color_f54d42);
        }
        countDownTimer.start();
        // Shows the message the server returned for the send request.
        ToastUtils.showText(response._response);
    }

    @Override
    public void handleUploadMediaIcon(String url) {
        // Stores the uploaded icon URL, refreshes the image and button state, and closes the
        // loading dialog opened in onActivityResult.
        mediaIconUrl = url;
        refreshMediaIcon();
        LoadingUtils.dismiss();
    }

    @Override
    public void handleError(boolean isToken, String tag, int errorCode, String message) {
        if (TextUtils.equals(UploadMediaIconUrlLogic.class.getName(), tag)) {
            LoadingUtils.dismiss();
            ToastUtils.showText(message);
            // A failed upload clears the icon URL, which disables the submit button until a new
            // icon is uploaded.
            mediaIconUrl = "";
            refreshMediaIcon();
        } else if (TextUtils.equals(MediaCheckRegisterLogic.class.getName(), tag)) {
            ToastUtils.showText(message);
        } else if (TextUtils.equals(MediaSendAuthCodeLogic.class.getName(), tag)) {
            ToastUtils.showText(message);
            if (countDownTimer != null) {
                // Ending the countdown early lets the user ask for a code again after the send
                // fails.
                countDownTimer.onFinish();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data, such as a cancelled picker that returns none, changes nothing.
        if (data == null) {
            return;
        }
        if (requestCode == groupRequestCode && resultCode == Activity.RESULT_OK) {
            // The chooser's list replaces the current groups rather than adding to them.
            selectedGroups.clear();
            selectedGroups.addAll(data.getParcelableArrayListExtra("auth_group_result"));
            refreshGroupDisplay();
        } else {
            List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
            // Only the first picked item is used, and only when it is an image.
            if (mediaList != null && !mediaList.isEmpty() && mediaList.get(0).getMimeType() == PictureMimeType.ofImage()) {  //是图片
                LocalMedia media = mediaList.get(0);
                // Only the media head request uploads; its compressed file is sent, and the
                // loading dialog stays open until handleUploadMediaIcon or handleError closes it.
                if (mediaHeadRequestCode == requestCode) {
                    LoadingUtils.show(activity, getString(R.string.mc_pic_uploading));
                    UploadMissiveParams uploadMissiveParams = new UploadMissiveParams();
                    uploadMissiveParams.setFile(new File(media.getCompressPath()));
                    presenter.requestUploadMediaIcon(uploadMissiveParams);
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so it stops updating the obtain-code text once the fragment is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
