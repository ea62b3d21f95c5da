package com.brimerio.jktc.module.user.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;

import java.util.List;

/**
 * The upload must finish before submitting, because submitSuggestion takes the server URLs and not
 * the local paths.
 */
public interface SuggestionFeedBackContract {
    interface Presenter{
        /**
         * URL数组，要压缩的图片路径数组。压缩完成后，自动上传至服务器，并在view的uploadFilesSuccess
         * 方法返回服务器上图片地址（或路径）。
         * @param arrLocalURL 要压缩的图片路径数组
         */
        void compressAndUploadFiles(List<String> arrLocalURL);

        /**
         * 提交反馈信息。压缩文件上传成功后
         * @param content 反馈内容
         * @param type 意见类型
         * @param contact 联系方式
         * @param arrURL 图片上服务器后的URL
         */
        void submitSuggestion(String content, int type, String contact, List<String> arrURL);
    }
    interface View extends BaseMvpView{
        /**
         * This list is the input to submitSuggestion's arrURL parameter.
         */
        void uploadFilesSuccess(List<String> listServerURL);
        void submitSuggestionSuccess();
    }
}
