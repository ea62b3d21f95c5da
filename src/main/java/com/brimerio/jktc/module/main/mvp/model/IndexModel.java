/*
 * Wraps the module's HTTP calls with RxHttp. Each request method builds a GET or form POST, parses
 * the response into its bean type, and binds the request to the caller's lifecycle with RxLife.
 * Results go back only through the given ModelCallback, never as return values. Image upload runs
 * in two stages: compressAndUoloadFiles compresses local paths with Luban into the directory from
 * getPath, then passes the resulting files to uploadFiles.
 */
package com.brimerio.jktc.module.main.mvp.model;

import android.os.Environment;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.Utils;
import com.rxjava.rxlife.RxLife;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.IMvpModel;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.OnError;
import com.brimerio.jktc.bean.DiscoverDetailBean;
import com.brimerio.jktc.bean.IndexBean;
import com.brimerio.jktc.bean.ShareInfoBean;
import com.brimerio.jktc.bean.UserInfoBean;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

import top.zibin.luban.Luban;

public class IndexModel implements IMvpModel {
    public final String KEY_ID = "id";
    /**
     * Form field name under which every uploaded file is added, so all parts share the same name.
     */
    public final String KEY_FILES = "file";

    public void getIndex(LifecycleOwner lifecycleOwner, ModelCallback<IndexBean> callback) {
        // asOnMain disposes the request when the owner's lifecycle ends and delivers both outcomes
        // on the main thread, so callbacks may touch views.
        RxHttp.get("home/detection")
                .asResponse(IndexBean.class)
                .as(RxLife.asOnMain(lifecycleOwner))
                .subscribe(new Consumer<IndexBean>() {
                    @Override
                    public void accept(IndexBean bean) throws Exception {
                        callback.onSuccess(bean);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        callback.onError(error);
                    }
                });
    }

    public void getDiscover(LifecycleOwner lifecycleOwner, ModelCallback<ShareInfoBean> callback) {
        // The id is fixed at 1 here, so every call sends the same query; only getDiscoverDetail
        // takes a caller-supplied id.
        RxHttp.get("news")
                .add(KEY_ID, 1)
                .asResponse(ShareInfoBean.class)
                .as(RxLife.asOnMain(lifecycleOwner))
                .subscribe(new Consumer<ShareInfoBean>() {
                    @Override
                    public void accept(ShareInfoBean bean) throws Exception {
                        callback.onSuccess(bean);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        callback.onError(error);
                    }
                });
    }

    public void getDiscoverDetail(String newsId, LifecycleOwner lifecycleOwner, ModelCallback<DiscoverDetailBean> callback) {
        RxHttp.get("news/shared")
                .add(KEY_ID, newsId)
                .asResponse(DiscoverDetailBean.class)
                .as(RxLife.asOnMain(lifecycleOwner))
                .subscribe(new Consumer<DiscoverDetailBean>() {
                    @Override
                    public void accept(DiscoverDetailBean bean) throws Exception {
                        callback.onSuccess(bean);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        callback.onError(error);
                    }
                });
    }

    public void youZanLogin(LifecycleOwner lifecycleOwner, ModelCallback<UserInfoBean.YouZanBean> callback) {
        RxHttp.get("youZan/login")
                .asResponse(UserInfoBean.YouZanBean.class)
                .as(RxLife.asOnMain(lifecycleOwner))
                .subscribe(new Consumer<UserInfoBean.YouZanBean>() {
                    @Override
                    public void accept(UserInfoBean.YouZanBean bean) throws Exception {
                        callback.onSuccess(bean);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        callback.onError(error);
                    }
                });
    }

    public void uploadFiles(List<File> files, LifecycleOwner lifecycleOwner, ModelCallback<List<String>> callback) {
        // All files go out in one multipart form request, and the parsed list of strings is handed
        // to the callback as a whole.
        RxHttp.postForm("file/multipleFiles")
                .addFile(KEY_FILES, files)
                .asResponseList(String.class)
                .as(RxLife.asOnMain(lifecycleOwner))
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> list) throws Exception {
                        callback.onSuccess(list);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        callback.onError(error);
                    }
                });
    }

    //图片压缩上传
    public void compressAndUoloadFiles(final List<String> fileNames, LifecycleOwner lifecycleOwner, ModelCallback<List<String>> callback) {
        // With no paths the method returns at once and the callback is never invoked, so callers
        // must not wait on it for empty input.
        if(fileNames == null || fileNames.size() == 0){return;}
        CompositeDisposable compositeDisposable = new CompositeDisposable();

        // The whole list travels as a single item, so compression and upload run once for the
        // batch rather than once per file.
        final Disposable disposable = Flowable.just(fileNames)
                .observeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> paths) throws Exception {
                        // Returns the compressed files, written into the directory from getPath;
                        // any exception thrown here becomes an error event.
                        return Luban.with(Utils.getApp())
                                .setTargetDir(getPath())
                                .load(paths)
                                .get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        callback.onError(new ErrorInfo(throwable));
                    }
                })
                .onErrorResumeNext(Flowable.<List<File>>empty())
                .as(RxLife.asOnMain(lifecycleOwner))
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> list) {
                        // Chains into uploadFiles with the same owner and callback, so the caller
                        // sees either a compression error or the upload's own result.
                        uploadFiles(list, lifecycleOwner, callback);
                    }
                });
        compositeDisposable.add(disposable);
    }

    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        // mkdirs returns false if the directory already exists or cannot be created; the path is
        // returned in every case.
        if (file.mkdirs()) {
        }
        return path;
    }
}
