/*
 * Lets a patient fill in or edit a stroke record, made of six multi-choice rows plus up to nine
 * pictures, and submit it through PatientConfirmPresenter. On start, initData asks the presenter
 * for the saved record. getStrokeSuccess then fills the rows and passes the saved picture URLs to
 * uploadFilesSuccess, which is the same path new images take after onActivityResult has them
 * compressed and uploaded. Tapping a row stores its number in type and requests that row's
 * options, and getTypeSuccess opens a popup whose choice is written back to the row. Submit checks
 * that all six rows are filled, packs them and the non-empty picture URLs into a bean and sends
 * it, and submitSuccess closes the screen with RESULT_OK.
 */
package com.brimerio.jktc.module.recovery.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lxj.matisse.Matisse;
import com.lxj.matisse.MimeType;
import com.lxj.xpopup.XPopup;
import com.rishabhharit.roundedimageview.RoundedImageView;
import com.brimerio.biz.common.base.BaseMvpActivity;
import com.brimerio.biz.common.utils.GlideUtils;
import com.brimerio.biz.common.widget.flowlayout.FlowLayout;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.DoctorBean;
import com.brimerio.jktc.bean.PatientConfirmBean;
import com.brimerio.jktc.bean.PatientTypeBean;
import com.brimerio.jktc.module.recovery.mvp.contract.PatientConfirmContract;
import com.brimerio.jktc.module.recovery.mvp.presenter.PatientConfirmPresenter;
import com.brimerio.jktc.widget.ImageLoader;
import com.brimerio.jktc.widget.PatientTypePopup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 描述: 我的病历

 */
public class PatientRecordAdd extends BaseMvpActivity<PatientConfirmPresenter> implements PatientConfirmContract.View {


    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.tv_stroketype)
    TextView mTvStroketype;
    @BindView(R.id.fl_stroketype)
    LinearLayout mFlStroketype;
    @BindView(R.id.tv_strokesite)
    TextView mTvStrokesite;
    @BindView(R.id.fl_strokesite)
    LinearLayout mFlStrokesite;
    @BindView(R.id.tv_currentSymptoms)
    TextView mTvCurrentSymptoms;
    @BindView(R.id.fl_currentSymptoms)
    LinearLayout mFlCurrentSymptoms;
    @BindView(R.id.tv_complication)
    TextView mTvComplication;
    @BindView(R.id.fl_complication)
    LinearLayout mFlComplication;
    @BindView(R.id.tv_newstroke)
    TextView mTvNewstroke;
    @BindView(R.id.fl_newstroke)
    LinearLayout mFlNewstroke;
    @BindView(R.id.tv_medicalhistory)
    TextView mTvMedicalhistory;
    @BindView(R.id.fl_medicalhistory)
    LinearLayout mFlMedicalhistory;
    @BindView(R.id.iv_img)
    RoundedImageView mIvImg;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.recyclerView_img)
    FlowLayout mRecyclerViewImg;

    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.ll_tag)
    LinearLayout mLlTag;
    /**
     * Set only when the screen is opened with extras; its doctor id is then put on the submitted
     * bean, and without it the bean goes out with no doctor id.
     */
    private DoctorBean doctorBean;

    /**
     * Row whose options were last requested, numbered 1 to 6 as in onViewClicked. Both
     * getTypeSuccess and its popup callback read it, so a confirmed choice lands in whichever row
     * type names at the moment the user confirms.
     */
    private int type = 1;

    @Override
    protected PatientConfirmPresenter getPresenter() {
        return new PatientConfirmPresenter();
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    /**
     * Caches the inflater and the add tile that uploadFilesSuccess needs to build picture tiles
     * and toggle the tile, so it has to run before any picture arrives. mIvImg shows the add icon
     * with its delete badge hidden, which leaves it as the button that opens the picker.
     */
    @Override
    protected void initView() {
        super.initView();
        inflater = LayoutInflater.from(this);
        imgAdd = findViewById(R.id.img_add);
        mIvImg.setImageResource(R.mipmap.icon_add_image);
        mIvDelete.setVisibility(View.GONE);
    }

    /**
     * Request code that onActivityResult matches to pick out the picker's reply.
     */
    final int REQUEST_CODE_CHOOSE_IMG = 1;
    /**
     * Compared with mImgUrls.size() in uploadFilesSuccess to hide the add tile, and in
     * onViewClicked to size the picker.
     */
    final int MAX_IMAGE_SIZE = 10;

    /**
     * Seeds mImgUrls with one null slot, so its size is always one more than the number of real
     * pictures until submit strips it. The add tile and the picker limit in onViewClicked both
     * count this slot, so nine pictures fit.
     */
    @Override
    protected void prepare() {
        super.prepare();
        mImgUrls.add(null);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        super.initData();

        // Extras mean the screen was opened for a doctor: the "patient" key carries a DoctorBean
        // and the tag row is shown. Without extras the tag row is hidden and the title is
        // replaced.
        Bundle extras = getIntent().getExtras();
        if (!ObjectUtils.isEmpty(extras)) {
            doctorBean = (DoctorBean) extras.getSerializable("patient");
            mLlTag.setVisibility(View.VISIBLE);
        } else {
            mLlTag.setVisibility(View.GONE);
            mTitlebar.setTitle("我的病情");
        }
        // Loads the saved record; the answer arrives in getStrokeSuccess.
        mPresenter.getStroke();
    }

    /**
     * 初始化事件
     */
    @Override
    protected void initEvent() {
        super.initEvent();

        mTitlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * Opens the option popup for the row in type and preselects the row's current values. The row
     * text is split on "、", so "A、B" becomes [A, B], and an empty row gives an empty list. A type
     * outside 1 to 6 gives an empty title, and its callback then changes no row.
     */
    @Override
    public void getTypeSuccess(List<PatientTypeBean> typeBeanList) {
        List<String> selectList = new ArrayList<>();
        String type_name = "脑卒中类型";
        switch (type) {
            case 1:
                type_name = "脑卒中类型";
                if (!StringUtils.isEmpty(mTvStroketype.getText().toString())) {
                    selectList = ArrayUtils.asArrayList(mTvStroketype.getText().toString().split("、"));
                }
                break;
            case 2:
                type_name = "脑卒中部位";
                if (!StringUtils.isEmpty(mTvStrokesite.getText().toString())) {
                    selectList = ArrayUtils.asArrayList(mTvStrokesite.getText().toString().split("、"));
                }
                break;
            case 3:
                type_name = "目前症状";
                if (!StringUtils.isEmpty(mTvCurrentSymptoms.getText().toString())) {
                    selectList = ArrayUtils.asArrayList(mTvCurrentSymptoms.getText().toString().split("、"));
                }
                break;
            case 4:
                type_name = "并发症情况";
                if (!StringUtils.isEmpty(mTvComplication.getText().toString())) {
                    selectList = ArrayUtils.asArrayList(mTvComplication.getText().toString().split("、"));
                }
                break;
            case 5:
                type_name = "新卒中情况";
                if (!StringUtils.isEmpty(mTvNewstroke.getText().toString())) {
                    selectList = ArrayUtils.asArrayList(mTvNewstroke.getText().toString().split("、"));
                }
                break;
            case 6:
                type_name = "您的病史";
                if (!StringUtils.isEmpty(mTvMedicalhistory.getText().toString())) {
                    selectList = ArrayUtils.asArrayList(mTvMedicalhistory.getText().toString().split("、"));
                }
                break;
            default:
                type_name = "";
                break;
        }
        new PatientTypePopup(this, type_name, typeBeanList, selectList)
                .setCallBackEvent(new PatientTypePopup.SubmitCallBack() {
                    @Override
                    public void callback(String text) {
                        // type is read again here at confirm time, and the row it names gets the
                        // popup's joined string in place of its old text.
                        switch (type) {
                            case 1:
                                mTvStroketype.setText(text);
                                break;
                            case 2:
                                mTvStrokesite.setText(text);
                                break;
                            case 3:
                                mTvCurrentSymptoms.setText(text);
                                break;
                            case 4:
                                mTvComplication.setText(text);
                                break;
                            case 5:
                                mTvNewstroke.setText(text);
                                break;
                            case 6:
                                mTvMedicalhistory.setText(text);
                                break;
                        }
                    }
                }).showPopupWindow();
    }

    /**
     * Closes the loading dialog opened by submit. On success it returns RESULT_OK to the caller
     * and finishes; on failure the screen stays with its entries so the user can retry.
     */
    @Override
    public void submitSuccess(boolean isSuccess) {
        dismissLoadingDialog();
        if (isSuccess) {
            ToastUtils.showLong("提交成功");
            setResult(RESULT_OK);
            finish();

        } else {
            ToastUtils.showLong("提交失败，请重试");
        }
    }

    LayoutInflater inflater;
    View imgAdd;

    /**
     * Picture URLs in arrival order plus the null slot from prepare. uploadFilesSuccess adds to it
     * and each tile's delete button removes from it, keeping it in step with the tiles.
     */
    List<String> mImgUrls = new ArrayList<>();

    /**
     * Serves both freshly uploaded files and the saved record's pictures, and a null or empty list
     * returns at once. Each URL gets its own tile, with a full-screen preview on tap and a delete
     * button. The add tile is hidden once the size reaches MAX_IMAGE_SIZE: counting the null slot,
     * the ninth picture brings the size to 10.
     */
    @Override
    public void uploadFilesSuccess(List<String> urlList) {
        if (ObjectUtils.isEmpty(urlList)) {
            return;
        }
        mImgUrls.addAll(urlList);
        for (final String url : urlList) {
            FrameLayout pic = (FrameLayout) inflater.inflate(R.layout.item_suggestion_feedback_img, null);
            RoundedImageView imageView = pic.findViewById(R.id.iv_img);
            ImageView closeBtn = pic.findViewById(R.id.iv_delete);
            GlideUtils.setImage(url, imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageView imageView = new ImageView(PatientRecordAdd.this);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    new XPopup.Builder(PatientRecordAdd.this).asImageViewer(imageView, url, new ImageLoader()).show();
                }
            });
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRecyclerViewImg.removeView(pic);
                    // remove(Object) takes out the first equal URL; one slot is now free, so a
                    // hidden add tile is shown again.
                    mImgUrls.remove(url);
                    if (imgAdd.getVisibility() == View.INVISIBLE) {
                        imgAdd.setVisibility(View.VISIBLE);
                    }
                }
            });
            // Index 0 puts each new tile before the existing children, so the latest picture shows
            // first.
            mRecyclerViewImg.addView(pic, 0);
            // Checked after every URL, so the add tile's state follows the last one added.
            if (mImgUrls.size() >= MAX_IMAGE_SIZE) {
                imgAdd.setVisibility(View.INVISIBLE);
            } else {
                imgAdd.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Fills only the rows whose saved value is non-empty, leaving the others blank so submit still
     * asks for them. Saved pictures then go through uploadFilesSuccess and join mImgUrls as if
     * newly uploaded.
     */
    @Override
    public void getStrokeSuccess(PatientConfirmBean bean) {
        if (!StringUtils.isEmpty(bean.getStrokeType())) {
            mTvStroketype.setText(bean.getStrokeType());
        }
        if (!StringUtils.isEmpty(bean.getStrokeSite())) {
            mTvStrokesite.setText(bean.getStrokeSite());
        }
        if (!StringUtils.isEmpty(bean.getCurrentSymptoms())) {
            mTvCurrentSymptoms.setText(bean.getCurrentSymptoms());
        }
        if (!StringUtils.isEmpty(bean.getComplication())) {
            mTvComplication.setText(bean.getComplication());
        }
        if (!StringUtils.isEmpty(bean.getNewStroke())) {
            mTvNewstroke.setText(bean.getNewStroke());
        }
        if (!StringUtils.isEmpty(bean.getMedicalHistory())) {
            mTvMedicalhistory.setText(bean.getMedicalHistory());
        }
        uploadFilesSuccess(bean.getPicture());
    }


    /**
     * Each of the six rows sets type and asks the presenter for that row's options, which come
     * back in getTypeSuccess. iv_img opens the image picker, and tv_submit validates the rows and
     * sends them.
     */
    @OnClick({R.id.fl_stroketype, R.id.fl_strokesite, R.id.fl_currentSymptoms, R.id.fl_complication,
            R.id.fl_newstroke, R.id.fl_medicalhistory, R.id.iv_img,
            R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_stroketype:
                type = 1;//type：1脑卒中类型、2脑卒中部位、3目前症状、4并发症情况、5新卒中情况、6您的病史
                mPresenter.getTypeValues(type);
                break;
            case R.id.fl_strokesite:
                type = 2;//type：1脑卒中类型、2脑卒中部位、3目前症状、4并发症情况、5新卒中情况、6您的病史
                mPresenter.getTypeValues(type);
                break;
            case R.id.fl_currentSymptoms:
                type = 3;//type：1脑卒中类型、2脑卒中部位、3目前症状、4并发症情况、5新卒中情况、6您的病史
                mPresenter.getTypeValues(type);
                break;
            case R.id.fl_complication:

                type = 4;//type：1脑卒中类型、2脑卒中部位、3目前症状、4并发症情况、5新卒中情况、6您的病史
                mPresenter.getTypeValues(type);

                break;
            case R.id.fl_newstroke:
                type = 5;//type：1脑卒中类型、2脑卒中部位、3目前症状、4并发症情况、5新卒中情况、6您的病史
                mPresenter.getTypeValues(type);
                break;
            case R.id.fl_medicalhistory:
                type = 6;//type：1脑卒中类型、2脑卒中部位、3目前症状、4并发症情况、5新卒中情况、6您的病史
                mPresenter.getTypeValues(type);
                break;
            case R.id.iv_img:
                // Remaining picker capacity. The size counts the null slot, so with 3 pictures
                // size is 4 and max is 10 - 4 = 6: nine pictures at most, as the add tile hides.
                int max = MAX_IMAGE_SIZE - mImgUrls.size();
                LogUtils.e("mAdapter.getData().size()>>" + mImgUrls.size());
                LogUtils.e("max>>" + max);
                // Images only, with a camera option; the result returns to onActivityResult under
                // REQUEST_CODE_CHOOSE_IMG.
                Matisse.from(PatientRecordAdd.this)
                        .choose(MimeType.ofImage(), false)
                        .countable(true)
                        .capture(true)
                        .maxSelectable(max)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .originalEnable(true)
                        .maxOriginalSize(10)
                        .autoHideToolbarOnSingleTap(true)
                        .isCrop(false)
                        .forResult(REQUEST_CODE_CHOOSE_IMG);
                break;
            case R.id.tv_submit:
                // Rows are checked in screen order, and only the first empty one is reported.
                if (StringUtils.isEmpty(mTvStroketype.getText().toString())) {
                    ToastUtils.showLong("请选择脑卒中类型");
                    return;
                }
                if (StringUtils.isEmpty(mTvStrokesite.getText().toString())) {
                    ToastUtils.showLong("请选择脑卒中部位");
                    return;
                }

                if (StringUtils.isEmpty(mTvCurrentSymptoms.getText().toString())) {
                    ToastUtils.showLong("请选择目前症状");
                    return;
                }
                if (StringUtils.isEmpty(mTvComplication.getText().toString())) {
                    ToastUtils.showLong("请选择并发症情况");
                    return;
                }
                if (StringUtils.isEmpty(mTvNewstroke.getText().toString())) {
                    ToastUtils.showLong("请选择新卒中情况");
                    return;
                }
                if (StringUtils.isEmpty(mTvMedicalhistory.getText().toString())) {
                    ToastUtils.showLong("请选择病史");
                    return;
                }

                // The dialog is closed again in submitSuccess.
                showLoadingDialog();
                PatientConfirmBean bean = new PatientConfirmBean();
                if (!ObjectUtils.isEmpty(doctorBean)) {
                    bean.setDoctorId(doctorBean.getDoctorId());
                }
                bean.setStrokeType(mTvStroketype.getText().toString());
                bean.setStrokeSite(mTvStrokesite.getText().toString());
                bean.setCurrentSymptoms(mTvCurrentSymptoms.getText().toString());
                bean.setComplication(mTvComplication.getText().toString());
                bean.setNewStroke(mTvNewstroke.getText().toString());
                bean.setMedicalHistory(mTvMedicalhistory.getText().toString());
                // Strips the null slot and any empty entries from a copy of mImgUrls, not from
                // mImgUrls itself, before it is sent.
                List<String> pictures = new ArrayList<>(mImgUrls);
                Iterator<String> it = pictures.iterator();
                while (it.hasNext()) {
                    String str = it.next();
                    if (ObjectUtils.isEmpty(str) || StringUtils.isEmpty(str)) {
                        it.remove();
                    }
                }
                bean.setPicture(pictures);
                mPresenter.submit(bean);
                break;
        }
    }


    /**
     * A camera shot takes precedence: when the capture path is non-empty only it is uploaded, and
     * otherwise the gallery selection is. An empty result returns without showing the loading
     * dialog. Otherwise the paths go to the presenter, whose upload ends in uploadFilesSuccess.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE_IMG && resultCode == RESULT_OK && data != null) {
            String mCameraImagePath = Matisse.obtainCaptureImageResult(data);

            List<String> mSelected = new ArrayList<>();
            if (!StringUtils.isEmpty(mCameraImagePath)) {//拍照的
                mSelected.add(mCameraImagePath);
            } else {
                mSelected.addAll(Matisse.obtainSelectPathResult(data));
            }
            if (mSelected.size() == 0) return;
            showLoadingDialog();
            mPresenter.compressAndUploadFiles(mSelected);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_patient_record_add;
    }
}
