/*
 * Wraps the app's user-center HTTP endpoints so a presenter calls one method per request and gets
 * the result through a ModelCallback. Each method builds an RxHttp request: query parameters for
 * get, a JSON body for postJson, multipart for postForm. It parses the reply with asResponse or
 * asResponseList and binds the stream to the caller's LifecycleOwner with RxLife.asOnMain, so
 * results arrive on the main thread and the subscription ends with the owner. It then hands the
 * value to onSuccess or the ErrorInfo to onError. The only state that outlives a call is the user
 * profile cached by UserInfoHelper, which updateUserInfo and uploadHead rewrite through
 * updateUserInfoCache after the server succeeds. getWatchReports also takes device data from
 * HealthModel and merges the two streams.
 */
package com.brimerio.jktc.module.user.mvp.model;

import android.os.Build;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.rxjava.rxlife.RxLife;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.IMvpModel;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.biz.common.http.OnError;
import com.brimerio.jktc.bean.AboutWeBean;
import com.brimerio.jktc.bean.ArchivesAnswerBean;
import com.brimerio.jktc.bean.ArchivesDetailBaseBean;
import com.brimerio.jktc.bean.ArchivesSociologyBean;
import com.brimerio.jktc.bean.ArchivesSubCategoryListBean;
import com.brimerio.jktc.bean.CompanySpaceBean;
import com.brimerio.jktc.bean.DevicesItemBean;
import com.brimerio.jktc.bean.FamilyMembersItemBean;
import com.brimerio.jktc.bean.IndexBean;
import com.brimerio.jktc.bean.MineBindDevicesItemBean;
import com.brimerio.jktc.bean.PageBeanEcgReport;
import com.brimerio.jktc.bean.PageBeanMessage;
import com.brimerio.jktc.bean.PageBeanMonthReport;
import com.brimerio.jktc.bean.PageBeanWatchReport;
import com.brimerio.jktc.bean.SelfTestReportsItemBean;
import com.brimerio.jktc.bean.UnReadMsgCountBean;
import com.brimerio.jktc.bean.UserInfoBean;
import com.brimerio.jktc.bean.WatchReportsZipBean;
import com.brimerio.jktc.module.health.mvp.model.HealthModel;
import com.brimerio.jktc.utils.UserInfoHelper;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.param.RxHttp;

/**
 * Holds no mutable fields, only constant key strings, so one instance can run several requests at
 * the same time without them affecting each other.
 */
public class UserCenterModel implements IMvpModel {

    /**
     * Body field names for user/updateUserInfo; the type is an integer code and the value always
     * travels as a string, even for numeric fields such as height.
     */
    static final String KEY_UPDATE_TYPE = "updateType";
    static final String KEY_UPDATE_VALUE = "updateValue";
    /**
     * Multipart part name under which uploadHead sends the image file.
     */
    static final String KEY_FILE = "file";
    /**
     * Cache key for the unread-count response; since the key is fixed, each stored response
     * replaces the previous one, and getUnreadMsgNum reads it back only when its network call
     * fails.
     */
    static final String KEY_CACHE_UNREADMSG_COUNT = "unReadMsgCount";
    /**
     * Parameter names the endpoints read. Different endpoints use different names for paging
     * (page/pageSize, pageIndex/pageSize, pagerNum/pagerSize), so each method must keep the exact
     * key its endpoint expects.
     */
    public final String KEY_RELATIONID = "relationId";
    public final String KEY_NAME = "nameRemark";
    public final String KEY_BIRTHDAY = "birthday";
    public final String KEY_HEIGHT = "height";
    public final String KEY_WEIGHT = "weight";
    public final String KEY_SEX = "sex";
    public final String KEY_PHONE = "mobilePhone";
    public final String KEY_SMS_CODE = "messCode";
    public final String KEY_FAMILY_MEMBER_ID = "familyAndFriendId";
    public final String KEY_PAGE = "page";
    public final String KEY_PAGER_NUM = "pagerNum";
    public final String KEY_PAGE_INDEX = "pageIndex";
    public final String KEY_PAGE_SIZE = "pageSize";
    public final String KEY_PAGER_SIZE = "pagerSize";
    public final String KEY_TYPE = "type";
    public final String KEY_TEL = "tel";
    public final String KEY_CONTENT = "content";
    public final String KEY_IMGURL = "imgUrl";
    public final String KEY_VERSION = "version";
    public final String KEY_MODEL = "model";
    public final String KEY_DEVICE_VERSION = "deviceVersion";
    public final String KEY_MARRIAGE = "marriage";
    public final String KEY_PROFESSION = "profession";
    public final String KEY_TRADE = "trade";
    public final String KEY_LIVING = "living";
    public final String KEY_INCOME = "income";
    public final String KEY_EDUCATION = "education";
    public final String KEY_CATEGORY = "category";
    public final String KEY_ID = "id";


    /**
     * 更新消息状态
     *
     * @param relationId
     * @param owner
     * @param modelCallback
     */
    public void updateMsgStatus(long relationId, LifecycleOwner owner, ModelCallback<Object> modelCallback) {

        // Marks one message as read by sending relationId as a query parameter. The String reply
        // is parsed but dropped.
        RxHttp.get("usermessage/read")
                .add(KEY_RELATIONID, relationId)
                .asResponse(String.class)
                .as(RxLife.asOnMain(owner))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Always passes null, so callers can rely only on the fact that the call
                        // completed, not on any returned value.
                        modelCallback.onSuccess(null);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        modelCallback.onError(error);
                    }
                });
    }

    /**
     * 未读消息计数
     *
     * @param owner
     * @param modelCallback
     */
    public void getUnreadMsgNum(LifecycleOwner owner, ModelCallback<UnReadMsgCountBean> modelCallback) {
        // Tries the network first; if that request fails, RxHttp serves the last response stored
        // under KEY_CACHE_UNREADMSG_COUNT. onError is reached only when both the network call and
        // the cache read fail.
        RxHttp.get("usermessage/unread")
                .setCacheKey(KEY_CACHE_UNREADMSG_COUNT)
                .setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE)
                .asResponse(UnReadMsgCountBean.class)
                .as(RxLife.asOnMain(owner))
                .subscribe(new Consumer<UnReadMsgCountBean>() {
                    @Override
                    public void accept(UnReadMsgCountBean unReadMsgCountBean) throws Exception {
                        // May receive a cached bean after a network failure, and nothing passed
                        // here lets the caller tell a fresh count from a cached one.
                        modelCallback.onSuccess(unReadMsgCountBean);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        modelCallback.onError(error);
                    }
                });
    }

    /**
     * 更新用户信息(公共接口)
     *
     * @param updateType    类型
     * @param updateValue   值
     * @param owner
     * @param modelCallback
     */
    public void updateUserInfo(int updateType, String updateValue, LifecycleOwner owner, ModelCallback<Object> modelCallback) {
        // Builds a two-field JSON body. For example, updateType 3 with updateValue "175" asks the
        // server to set the height, and updateUserInfoCache then applies the same pair locally.
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_UPDATE_TYPE, updateType);
        map.put(KEY_UPDATE_VALUE, updateValue);

        RxHttp.postJson("user/updateUserInfo")
                .addAll(map)
                .asResponse(String.class)
                .as(RxLife.asOnMain(owner))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // 修改缓存中用户信息
                        updateUserInfoCache(updateType,updateValue);
                        // Runs after updateUserInfoCache, so the cached profile already holds the
                        // new value when the presenter reacts. If the cache step throws, for
                        // instance parseInt on a non-numeric height, RxJava routes the exception
                        // to the error consumer and onSuccess is skipped.
                        modelCallback.onSuccess(null);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        // On failure the cached profile is left as it was, so the cache and the
                        // server stay in step.
                        modelCallback.onError(error);
                    }
                });
    }

    /**
     * 关于我们接口
     *
     * @param owner
     * @param modelCallback
     */
    public void getAboutWe(LifecycleOwner owner, ModelCallback<AboutWeBean> modelCallback) {
        // Plain GET with no parameters; the parsed bean goes straight to the callback.
        RxHttp.get("user/aboutUs")
                .asResponse(AboutWeBean.class)
                .as(RxLife.asOnMain(owner))
                .subscribe(new Consumer<AboutWeBean>() {
                    @Override
                    public void accept(AboutWeBean aboutWeBean) throws Exception {
                        modelCallback.onSuccess(aboutWeBean);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        modelCallback.onError(error);
                    }
                });
    }

    /**
     * 上传头像
     *
     * @param path          /
     * @param owner
     * @param modelCallback
     */
    public void uploadHead(String path, LifecycleOwner owner, ModelCallback<String> modelCallback) {
        // Sends the local file at path as a multipart part named "file"; the server's String reply
        // is treated as the URL of the new image.
        RxHttp.postForm("user/uploadPortrait")
                .addFile(KEY_FILE, path)
                .asResponse(String.class)
                .as(RxLife.asOnMain(owner))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String url) throws Exception {
                        // Code 7 is the avatar branch of updateUserInfoCache, so the cached logo
                        // is switched to the returned URL before the caller receives it.
                        updateUserInfoCache(7,url);
                        modelCallback.onSuccess(url);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        modelCallback.onError(error);
                    }
                });
    }

    /**
     * 查询消息列表
     *
     * @param pagerNum
     * @param owner
     * @param modelCallback
     */
    public void getMessageList(int pagerNum, LifecycleOwner owner, ModelCallback<PageBeanMessage> modelCallback) {
        // Requests page pagerNum with a fixed page size of 10. This endpoint reads pagerNum and
        // pagerSize, not page and pageSize.
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_PAGER_NUM, pagerNum);
        map.put(KEY_PAGER_SIZE, 10);

        RxHttp.postJson("usermessage/list")
                .addAll(map)
                .asResponse(PageBeanMessage.class)
                .as(RxLife.asOnMain(owner))
                .subscribe(new Consumer<PageBeanMessage>() {
                    @Override
                    public void accept(PageBeanMessage pageBeanMessage) throws Exception {
                        modelCallback.onSuccess(pageBeanMessage);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        modelCallback.onError(error);
                    }
                });
    }

    /**
     * 查询已绑定的设备
     *
     * @param owner
     * @param modelCallback
     */
    public void getMineBindDevices(LifecycleOwner owner, ModelCallback<List<MineBindDevicesItemBean>> modelCallback) {
        // Fetches the whole list of bound devices in one response, with no paging parameters.
        RxHttp.get("device/bindDevice")
                .asResponseList(MineBindDevicesItemBean.class)
                .as(RxLife.asOnMain(owner))
                .subscribe(new Consumer<List<MineBindDevicesItemBean>>() {
                    @Override
                    public void accept(List<MineBindDevicesItemBean> mineBindDevicesList) throws Exception {
                        modelCallback.onSuccess(mineBindDevicesList);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        modelCallback.onError(error);
                    }
                });
    }

    /**
     * 获取亲友列表
     *
     * @param owner
     * @param modelCallback
     */
    public void getFamilyMembers(LifecycleOwner owner, ModelCallback<List<FamilyMembersItemBean>> modelCallback) {
        // Fetches the full relatives list in one response; deleteFamilyMember and addFamilyMember
        // change the same set on the server.
        RxHttp.get("user/familyAndFriendlist")
                .asResponseList(FamilyMembersItemBean.class)
                .as(RxLife.asOnMain(owner))
                .subscribe(new Consumer<List<FamilyMembersItemBean>>() {
                    @Override
                    public void accept(List<FamilyMembersItemBean> familyMembersItemBeanList) throws Exception {
                        modelCallback.onSuccess(familyMembersItemBeanList);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        modelCallback.onError(error);
                    }
                });
    }

    /**
     * 删除亲友
     *
     * @param familyMemberId
     * @param owner
     * @param modelCallback
     */
    public void deleteFamilyMember(String familyMemberId, LifecycleOwner owner, ModelCallback<Object> modelCallback) {
        // Deletion is a GET with familyAndFriendId as a query parameter. Unlike updateMsgStatus,
        // the parsed reply is passed on to onSuccess.
        RxHttp.get("user/familyAndFriendDelete")
                .add(KEY_FAMILY_MEMBER_ID, familyMemberId)
                .asResponse(String.class)
                .as(RxLife.asOnMain(owner))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        modelCallback.onSuccess(o);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        modelCallback.onError(error);
                    }
                });
    }

    /**
     * 添加亲友
     *
     * @param name                 /
     * @param birthday             /
     * @param height               /
     * @param weight               /
     * @param sex             /
     * @param phone                /
     * @param smsCode              /
     * @param owner
     * @param modelCallback
     */
    public void addFamilyMember(String name, String birthday, int height, int weight, String sex, String phone, String smsCode, LifecycleOwner owner, ModelCallback<String> modelCallback) {
        // Builds the JSON body for the new relative; the name goes under nameRemark, and the phone
        // and SMS code travel together in the same request.
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_NAME, name);
        map.put(KEY_PHONE, phone);
        map.put(KEY_SMS_CODE, smsCode);
        map.put(KEY_BIRTHDAY, birthday);
        // Only the exact string "男" maps to 1 and any other text maps to 0. sex must be non-null,
        // because a null value throws NullPointerException from equals before any request is
        // built.
        map.put(KEY_SEX, sex.equals("男") ? 1 : 0);//0:女1:男
        map.put(KEY_HEIGHT, height);
        map.put(KEY_WEIGHT, weight);

        RxHttp.postJson("user/familyAndFriendAdd")
                .addAll(map)
                .asResponse(String.class)
                .as(RxLife.asOnMain(owner))
                .subscribe(new Consumer<String>() {

                    @Override
                    public void accept(String obj) throws Exception {
                        modelCallback.onSuccess(obj);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        modelCallback.onError(error);
                    }
                });
    }

    /**
     * Fetches one page of ECG records; the state argument is sent under the key "type", next to
     * page and a fixed pageSize of 10.
     */
    public void getECGReports(int page, int state, LifecycleOwner owner, ModelCallback<PageBeanEcgReport> modelCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_TYPE, state);
        map.put(KEY_PAGE, page);
        map.put(KEY_PAGE_SIZE, 10);

        // postJson puts the map fields into a JSON body rather than into the query string.
        RxHttp.postJson("ecg/list")
                .addAll(map)
                .asResponse(PageBeanEcgReport.class)
                .as(RxLife.asOnMain(owner))
                .subscribe(new Consumer<PageBeanEcgReport>() {

                    @Override
                    public void accept(PageBeanEcgReport objs) throws Exception {
                        modelCallback.onSuccess(objs);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        modelCallback.onError(error);
                    }
                });
    }

    /**
     * 获取测量报告列表
     *
     * @param pageIndex
     * @param owner
     * @param modelCallback
     */
    public void getWatchReports(int pageIndex, LifecycleOwner owner, ModelCallback<WatchReportsZipBean> modelCallback) {
        // Query parameters for the watch report GET: pageIndex plus a fixed pageSize of 10.
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_PAGE_INDEX, pageIndex);
        map.put(KEY_PAGE_SIZE, 10);

        // Only builds the Observable here; no request is sent until the zipped stream below is
        // subscribed.
        Observable<PageBeanWatchReport> watchReportObservable = RxHttp.get("report/watchReport/list")
                .addAll(map)
                .asResponse(PageBeanWatchReport.class);

        // The device filter holds the single type code 2, which is passed to
        // HealthModel.getDevicesByTypeObservable.
        List<Integer> integerList = new ArrayList<>();
        integerList.add(2);
        // Takes HealthModel from ModelFactory so its device query can be reused as an Observable
        // instead of going through a callback.
        HealthModel model = ModelFactory.getModel(HealthModel.class);
        Observable<List<DevicesItemBean>> integerObservable = model.getDevicesByTypeObservable(integerList);

        // zip pairs the first item of each source, so the callback fires once with both the report
        // page and the device list. If either request fails, the zipped stream errors and only
        // onError runs, with no partial result. If either source completes without emitting,
        // neither callback runs.
        Observable<WatchReportsZipBean> observable = Observable.zip(watchReportObservable, integerObservable, new BiFunction<PageBeanWatchReport, List<DevicesItemBean>, WatchReportsZipBean>() {
            @Override
            public WatchReportsZipBean apply(PageBeanWatchReport pageBeanWatchReport, List<DevicesItemBean> list) throws Exception {
                // Only wraps the two results together; the reports and devices are not matched or
                // filtered here.
                return new WatchReportsZipBean(pageBeanWatchReport, list);
            }
        });

        // The lifecycle binding sits on the zipped stream, so disposing it when the owner ends
        // cancels both requests together.
        observable.as(RxLife.asOnMain(owner))
                .subscribe(new Consumer<WatchReportsZipBean>() {
                    @Override
                    public void accept(WatchReportsZipBean watchReportsZipBean) throws Exception {
                        modelCallback.onSuccess(watchReportsZipBean);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        modelCallback.onError(error);
                    }
                });
    }

    /**
     * Pages through ecg/report with page and a fixed pageSize of 10. It uses the same key names as
     * getECGReports but sends no type filter.
     */
    public void getMonthReports(int page, LifecycleOwner owner, ModelCallback<PageBeanMonthReport> modelCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_PAGE, page);
        map.put(KEY_PAGE_SIZE, 10);

        RxHttp.postJson("ecg/report")
                .addAll(map)
                .asResponse(PageBeanMonthReport.class)
                .as(RxLife.asOnMain(owner))
                .subscribe(new Consumer<PageBeanMonthReport>() {

                    @Override
                    public void accept(PageBeanMonthReport objs) throws Exception {
                        modelCallback.onSuccess(objs);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        modelCallback.onError(error);
                    }
                });
    }

    /**
     * 获取自测报告列表
     *
     * @param owner
     * @param modelCallback
     */
    public void getSelfTestReports(LifecycleOwner owner, ModelCallback<List<SelfTestReportsItemBean>> modelCallback) {
        // Returns the full list of finished questionnaires in a single GET, without paging.
        RxHttp.get("qus/queryUserFinishQues")
                .asResponseList(SelfTestReportsItemBean.class)
                .as(RxLife.asOnMain(owner))
                .subscribe(new Consumer<List<SelfTestReportsItemBean>>() {

                    @Override
                    public void accept(List<SelfTestReportsItemBean> objs) throws Exception {
                        modelCallback.onSuccess(objs);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        modelCallback.onError(error);
                    }
                });
    }

    /**
     * 意见反馈
     *
     * @param content
     * @param type
     * @param tel
     * @param attachment
     * @param owner
     * @param modelCallback
     */
    public void submitSuggestion(String content, int type, String tel, List<String> attachment, LifecycleOwner owner, ModelCallback<String> modelCallback) {
        // Builds the feedback body. content and type are always sent; tel is added only when
        // non-empty, and StringUtils.isEmpty treats null as empty.
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_CONTENT, content);
        map.put(KEY_TYPE, type);
        if (!StringUtils.isEmpty(tel)) {
            map.put(KEY_TEL, tel);
        }
        // Joins the attachment URLs into one comma-separated string. For ["a.jpg", "b.jpg"],
        // Arrays.toString gives "[a.jpg, b.jpg]", removing spaces gives "[a.jpg,b.jpg]", and
        // dropping the first and last characters gives "a.jpg,b.jpg". Spaces inside a URL are
        // removed as well. A null or empty list leaves imgUrl out.
        if (attachment != null && attachment.size() > 0) {
            String attachment_ = Arrays.toString(attachment.toArray()).replace(" ", "");
            attachment_ = attachment_.substring(1, attachment_.length() - 1);//去掉前后中括号[]
            map.put(KEY_IMGURL, attachment_);
        }

        // Device details sent with every submission. Brand and model are joined with no separator,
        // so brand "Acme" and model "X1" give "AcmeX1"; the OS release is prefixed with "Android
        // ".
        map.put(KEY_VERSION, AppUtils.getAppVersionName());
        map.put(KEY_MODEL, Build.BRAND + Build.MODEL);
        map.put(KEY_DEVICE_VERSION, "Android " + Build.VERSION.RELEASE);
        RxHttp.postJson("feedback/submit")
                .addAll(map)
                .asResponse(String.class)
                .as(RxLife.asOnMain(owner))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        modelCallback.onSuccess(s);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        modelCallback.onError(error);
                    }
                });
    }

    /**
     * 获得患者基本辅助信息
     *
     * @param owner
     * @param modelCallback
     */
    public void getSociology(LifecycleOwner owner, ModelCallback<ArchivesSociologyBean> modelCallback) {
        // Reads the user's social background info; saveSociology writes to the same path with
        // POST.
        RxHttp.get("archives/assist")
                .asResponse(ArchivesSociologyBean.class)
                .as(RxLife.asOnMain(owner))
                .subscribe(new Consumer<ArchivesSociologyBean>() {
                    @Override
                    public void accept(ArchivesSociologyBean archivesSociologyBean) throws Exception {
                        modelCallback.onSuccess(archivesSociologyBean);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        modelCallback.onError(error);
                    }
                });
    }

    /**
     * 根据分类获得档案子分类列表
     *
     * @param category
     * @param owner
     * @param modelCallback
     */
    public void getSubCategoryList(int category, LifecycleOwner owner, ModelCallback<List<ArchivesSubCategoryListBean>> modelCallback) {
        // category is sent as a query parameter because this is a GET; the result is a list of
        // sub-categories.
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_CATEGORY, category);

        RxHttp.get("archives/category")
                .addAll(map)
                .asResponseList(ArchivesSubCategoryListBean.class)
                .as(RxLife.asOnMain(owner))
                .subscribe(new Consumer<List<ArchivesSubCategoryListBean>>() {
                    @Override
                    public void accept(List<ArchivesSubCategoryListBean> list) throws Exception {
                        modelCallback.onSuccess(list);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        modelCallback.onError(error);
                    }
                });
    }

    /**
     * 根据档案分类子id 获得详细档案数据和对应的答案
     *
     * @param id
     * @param owner
     * @param modelCallback
     */
    public void getArchivesDetailBase(int id, LifecycleOwner owner, ModelCallback<ArchivesDetailBaseBean> modelCallback) {
        // Same GET pattern as getSubCategoryList, keyed by the sub-category id sent as the query
        // parameter id.
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_ID, id);

        RxHttp.get("archives/context")
                .addAll(map)
                .asResponse(ArchivesDetailBaseBean.class)
                .as(RxLife.asOnMain(owner))
                .subscribe(new Consumer<ArchivesDetailBaseBean>() {
                    @Override
                    public void accept(ArchivesDetailBaseBean archivesDetailBaseBean) throws Exception {
                        modelCallback.onSuccess(archivesDetailBaseBean);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        modelCallback.onError(error);
                    }
                });
    }

    /**
     * 获得引导档的题目和答案
     *
     * @param type          类型
     * @param owner
     * @param modelCallback
     */
    public void getGuideArchivesAnswer(String type, LifecycleOwner owner, ModelCallback<ArchivesDetailBaseBean> modelCallback) {
        // The user/guide path serves both this read (a GET with type) and the batch write in
        // saveGuideArchivesAnswer (a POST). The reply is parsed into the same
        // ArchivesDetailBaseBean as getArchivesDetailBase.
        RxHttp.get("user/guide")
                .add(KEY_TYPE, type)
                .asResponse(ArchivesDetailBaseBean.class)
                .as(RxLife.asOnMain(owner))
                .subscribe(new Consumer<ArchivesDetailBaseBean>() {
                    @Override
                    public void accept(ArchivesDetailBaseBean archivesDetailBaseBean) throws Exception {
                        modelCallback.onSuccess(archivesDetailBaseBean);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        modelCallback.onError(error);
                    }
                });
    }

    /**
     * 保存档案答案
     *
     * @param answerBean
     * @param owner
     * @param modelCallback
     */
    public void saveArchivesAnswer(ArchivesAnswerBean answerBean, LifecycleOwner owner, ModelCallback<String> modelCallback) {
        // Gson turns the bean into a JSON string, whose object fields become the request body. The
        // body field names therefore follow the bean's Gson field names, not the KEY_ constants.
        RxHttp.postJson("archives")
                .addAll(GsonUtils.toJson(answerBean))
                .asResponse(String.class)
                .as(RxLife.asOnMain(owner))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        modelCallback.onSuccess(s);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        modelCallback.onError(error);
                    }
                });
    }

    /**
     * 批量提交档案引导档
     *
     * @param list
     * @param owner
     * @param modelCallback
     */
    public void saveGuideArchivesAnswer(List<ArchivesAnswerBean.Archives> list, LifecycleOwner owner, ModelCallback<String> modelCallback) {
        // Wraps the answers under the literal key "ansList", so the body has the shape {"ansList":
        // [...]} with each element serialized by Gson.
        Map<String, Object> map = new HashMap<>();
        map.put("ansList", list);

        RxHttp.postJson("user/guide")
                .addAll(GsonUtils.toJson(map))
                .asResponse(String.class)
                .as(RxLife.asOnMain(owner))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        modelCallback.onSuccess(s);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        modelCallback.onError(error);
                    }
                });
    }

    /**
     * 保存基本辅助信息(社会学信息)
     *
     * @param sociologyBean
     * @param owner
     * @param modelCallback
     */
    public void saveSociology(ArchivesSociologyBean sociologyBean, LifecycleOwner owner, ModelCallback<String> modelCallback) {
        // Copies six fields from the bean into the body. sociologyBean must be non-null, and any
        // other fields it carries are not sent.
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_MARRIAGE, sociologyBean.getMarriage());
        map.put(KEY_PROFESSION, sociologyBean.getProfession());
        map.put(KEY_TRADE, sociologyBean.getTrade());
        map.put(KEY_LIVING, sociologyBean.getLiving());
        map.put(KEY_INCOME, sociologyBean.getIncome());
        map.put(KEY_EDUCATION, sociologyBean.getEducation());

        RxHttp.postJson("archives/assist")
                .addAll(map)
                .asResponse(String.class)
                .as(RxLife.asOnMain(owner))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        modelCallback.onSuccess(s);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        modelCallback.onError(error);
                    }
                });
    }

    /**
     * 根据档案答案获得推荐
     *
     * @param owner
     * @param modelCallback
     */
    public void getRecommends(LifecycleOwner owner, ModelCallback<List<IndexBean.SelfListBean>> modelCallback) {
        // No parameters are sent; the returned list of SelfListBean items is passed on unchanged,
        // with no paging.
        RxHttp.get("user/guide/result")
                .asResponseList(IndexBean.SelfListBean.class)
                .as(RxLife.asOnMain(owner))
                .subscribe(new Consumer<List<IndexBean.SelfListBean>>() {
                    @Override
                    public void accept(List<IndexBean.SelfListBean> selfListBeanList) throws Exception {
                        modelCallback.onSuccess(selfListBeanList);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        modelCallback.onError(error);
                    }
                });
    }

    /**
     * 获取企业空间数据
     *
     * @param owner
     * @param modelCallback
     */
    public void getCompanySpace(LifecycleOwner owner, ModelCallback<CompanySpaceBean> modelCallback) {
        // Plain GET whose reply is parsed into CompanySpaceBean and forwarded as is.
        RxHttp.get("corporate/user")
                .asResponse(CompanySpaceBean.class)
                .as(RxLife.asOnMain(owner))
                .subscribe(new Consumer<CompanySpaceBean>() {
                    @Override
                    public void accept(CompanySpaceBean companySpaceBean) throws Exception {
                        modelCallback.onSuccess(companySpaceBean);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        modelCallback.onError(error);
                    }
                });
    }

    /**
     * 获取我的病友数量
     *
     * @param owner
     * @param modelCallback
     */
    public void getPatientCount(LifecycleOwner owner, ModelCallback<Integer> modelCallback) {
        // The reply is parsed straight into an Integer rather than a bean, so onSuccess receives
        // the number itself.
        RxHttp.get("patientfollow/cnt")
                .asResponse(Integer.class)
                .as(RxLife.asOnMain(owner))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        modelCallback.onSuccess(integer);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        modelCallback.onError(error);
                    }
                });
    }

    /**
     * 更新缓存用户信息的某项信息
     *
     * @param updateType  更新类型
     * @param updateValue 更新值
     */
    public void updateUserInfoCache(int updateType, String updateValue) {
        // Reads the profile cached by UserInfoHelper; when none is cached, the method returns
        // without changing or saving anything.
        UserInfoBean userInfoBean =  UserInfoHelper.getInstance().getUserInfo();
        if(userInfoBean==null)
            return;
        // The codes match the updateType sent to user/updateUserInfo, and 7 is also used by
        // uploadHead. Codes 3 to 6 parse the value as an int and throw NumberFormatException on
        // text such as "175cm". A code outside 1 to 7 changes no field, but the bean is still
        // saved below.
        if(updateType==1){//修改用户昵称
            userInfoBean.setUserName(updateValue);
        }else if(updateType==2){//出生年月
            userInfoBean.setBirthday(updateValue);
        }else if(updateType==3){//身高
            userInfoBean.setHeight(Integer.parseInt(updateValue));
        }else if(updateType==4){//体重
            userInfoBean.setWeight(Integer.parseInt(updateValue));
        }else if(updateType==5){//用户目标步数
            userInfoBean.setGoalStep(Integer.parseInt(updateValue));
        }else if(updateType==6){//用户性别
            userInfoBean.setGender(Integer.parseInt(updateValue));
        }else if(updateType==7){//用户头像
            userInfoBean.setLogo(updateValue);
        }

        // Writes the bean back after any branch, so the stored profile is rewritten even when no
        // field changed.
        UserInfoHelper.getInstance().saveUserInfoCache(userInfoBean);
    }
}
