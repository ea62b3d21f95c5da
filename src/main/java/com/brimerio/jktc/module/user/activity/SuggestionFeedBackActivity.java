/*
 * Collects a feedback type, text, an optional contact and up to three pictures, then submits them.
 * The picture grid is backed by mImgUrls, where a null entry is the "add" cell. Picking images in
 * Matisse returns through onActivityResult to the presenter for compression and upload.
 * uploadFilesSuccess then merges the returned URLs and keeps the add cell while fewer than three
 * pictures exist, and deleting a picture also brings the add cell back. onViewClicked validates
 * the type and text, strips the add cell and hands everything to the presenter.
 */
package com.brimerio.jktc.module.user.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.matisse.Matisse;
import com.lxj.matisse.MimeType;
import com.lxj.xpopup.XPopup;
import com.noober.background.view.BLEditText;
import com.brimerio.biz.common.base.BaseMvpActivity;
import com.brimerio.jktc.R;
import com.brimerio.jktc.module.user.adapter.SuggestionFeedBackAdapter;
import com.brimerio.jktc.module.user.mvp.contract.SuggestionFeedBackContract;
import com.brimerio.jktc.module.user.mvp.presenter.SuggestionFeedBackPresenter;
import com.brimerio.jktc.widget.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class SuggestionFeedBackActivity extends BaseMvpActivity<SuggestionFeedBackPresenter> implements SuggestionFeedBackContract.View {
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.edt_content)
    BLEditText mEdtContent;
    @BindView(R.id.recyclerView_img)
    RecyclerView mRecyclerViewImg;
    @BindView(R.id.edt_phone)
    BLEditText mEdtPhone;//联系方式

    /**
     * onActivityResult matches this request code to pick out the picker's result.
     */
    final int REQUEST_CODE_CHOOSE_IMG = 1;//选择图片
    final int MAX_IMAGE_SIZE = 3;//最多选择图片数量
    int type = -1;//建议类型
    List<String> mImgUrls = new ArrayList<>();

    SuggestionFeedBackAdapter mAdapter;

    @Override
    protected SuggestionFeedBackPresenter getPresenter() {
        return new SuggestionFeedBackPresenter();
    }

    @Override
    protected void prepare() {
        super.prepare();
        // Seeds the grid with the add cell, so an empty form shows one tappable slot.
        mImgUrls.add(null);
    }

    @Override
    protected void initView() {
        super.initView();
        initRecyclerView();
        // setFilters replaces any filters already on the field, so this single filter is the only
        // limit on the content's length.
        mEdtContent.setFilters(new InputFilter[]{mInputFilter});
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id2 = view.getId();
                if (id2 == R.id.iv_img) {
                    //计算还能上传几张照片
                    int max = MAX_IMAGE_SIZE - (mAdapter.getData().size() - 1);
                    LogUtils.e("mAdapter.getData().size()>>" + mAdapter.getData().size());
                    LogUtils.e("max>>" + max);
                    // The add cell opens the picker. Any other position shows that image full
                    // screen.
                    if (mAdapter.getItem(position) == null) {
                        Matisse.from(SuggestionFeedBackActivity.this)
                                .choose(MimeType.ofImage(), false)
                                .countable(true)
                                .capture(true)
                                .maxSelectable(max)//可选择的图片数量
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .originalEnable(true)
                                .maxOriginalSize(10)
                                .autoHideToolbarOnSingleTap(true)
                                .isCrop(false)
                                .forResult(REQUEST_CODE_CHOOSE_IMG);
                    } else {
                        ImageView imageView = new ImageView(SuggestionFeedBackActivity.this);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        new XPopup.Builder(SuggestionFeedBackActivity.this)
                                .asImageViewer(imageView, mAdapter.getItem(position), new ImageLoader())
                                .show();
                    }
                } else if (id2 == R.id.iv_delete) {
                    // remove works on the adapter's data, while the check below reads mImgUrls,
                    // the list the adapter was given. At three pictures there was no add cell, so
                    // deleting one appends the add cell again.
                    mAdapter.remove(position);
                    if (!mImgUrls.contains(null)) {
                        mImgUrls.add(null);
                        mAdapter.setNewData(mImgUrls);
                    }
                }
            }
        });
    }

    private void initRecyclerView() {
        mAdapter = new SuggestionFeedBackAdapter(mImgUrls);
        // Three columns, so three pictures, or fewer plus the add cell, fit in one row.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerViewImg.setLayoutManager(linearLayoutManager);
        mRecyclerViewImg.setAdapter(mAdapter);
    }

    @Override
    public void submitSuggestionSuccess() {
        ToastUtils.showShort("提交成功，感谢您的反馈！");
        finish();
    }

    @Override
    public void uploadFilesSuccess(List<String> files) {
        // Example: [a, null] plus uploaded [b] becomes [a, null, b], then [a, b] once the first
        // null is removed, then [a, b, null] because size 2 is under 3. With [b, c] uploaded, the
        // list ends as [a, b, c] and no add cell is shown.
        mImgUrls.addAll(files);
        mImgUrls.remove(null);
        if (mImgUrls.size() < 3) {
            mImgUrls.add(null);
        }
        mAdapter.setNewData(mImgUrls);
    }

    @OnClick({R.id.tv_save})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_save) {
            String content = mEdtContent.getText().toString();
            String phone = mEdtPhone.getText().toString();
            // Maps the checked button to a type: radioBtn_suggestion gives 0 and any other checked
            // button gives 1. If nothing is checked (View.NO_ID), type stays -1 and the method
            // stops with a prompt.
            int checkedRadioButtonId = mRadioGroup.getCheckedRadioButtonId();
            int type = -1;
            if (checkedRadioButtonId == R.id.radioBtn_suggestion) {
                type = 0;
            } else if (checkedRadioButtonId != View.NO_ID) {
                type = 1;
            }
            if (type == -1) {
                ToastUtils.showShort("请选择反馈类型");
                return;
            }
            // The phone field is not checked, so it may be sent empty.
            if (StringUtils.isEmpty(content)) {
                ToastUtils.showShort("请输入反馈内容");
                return;
            }
            showLoadingDialog();
            // The null add cell is no picture, so it is left out of the list sent.
            List<String> pictures = new ArrayList<>(mAdapter.getData());
            pictures.remove(null);
            mPresenter.submitSuggestion(content, type, phone, pictures);
        }
    }


    //拍照或者选择照片回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing Intent leaves the grid unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE_IMG && resultCode == RESULT_OK && null != data) {
            String captureImagePath = Matisse.obtainCaptureImageResult(data);
            List<String> mSelected = new ArrayList<>();
            // A photo taken with the camera takes precedence; the gallery selections are used only
            // when no capture path comes back.
            if (!StringUtils.isEmpty(captureImagePath)) {
                mSelected.add(captureImagePath);
            } else {
                mSelected.addAll(Matisse.obtainSelectPathResult(data));
            }
            // If nothing was chosen, the method returns before the loading dialog, so no dialog
            // opens without a request behind it.
            if (mSelected.size() == 0) return;
            showLoadingDialog();
            mPresenter.compressAndUploadFiles(mSelected);
        }
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_suggestion_feedback;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    InputFilter mInputFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        // Input past 800 characters is cut, as the platform's length filter does.
        final InputFilter maxLength = new InputFilter.LengthFilter(800);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Each edit is decided by the length filter alone; its null return keeps the input as
            // typed.
            return maxLength.filter(source, start, end, dest, dstart, dend);
        }
    };
}
