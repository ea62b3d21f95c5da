/*
 * Model-layer network calls for the patient, doctor, follow-up and hh product endpoints, built on
 * RxHttp. Each public method copies its arguments into a parameter map, sends one GET or JSON POST
 * to a relative path, parses the reply into a bean or a list of beans, and reports to the
 * ModelCallback: parsed data goes through onSuccess, and failures go through onError as an
 * ErrorInfo. The only shared state is the fixed page size used by the three paged list calls. The
 * methods do not call each other, and every request is tied to the caller's LifecycleOwner through
 * RxLife.
 */
package com.brimerio.jktc.module.recovery.mvp.model;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ObjectUtils;
import com.rxjava.rxlife.RxLife;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.IMvpModel;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.OnError;
import com.brimerio.jktc.bean.DoctorBean;
import com.brimerio.jktc.bean.FollowBaseBean;
import com.brimerio.jktc.bean.FollowBaseResponseBean;
import com.brimerio.jktc.bean.FollowUpBean;
import com.brimerio.jktc.bean.FollowUpInfoBean;
import com.brimerio.jktc.bean.HHActiveProductBean;
import com.brimerio.jktc.bean.HandleFollowUpBean;
import com.brimerio.jktc.bean.PatientConfirmBean;
import com.brimerio.jktc.bean.PatientTypeBean;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class RecoveryView implements IMvpModel {
    /**
     * Page size sent with every paged list request (getPatient, getMineDoctor, getMineFollowUp);
     * nothing changes it, so each of those requests carries pageSize=10 alongside the caller's
     * page number.
     */
    private int pageSize=10;

    /**
     * Fetches one page of the patient list from patient/list as DoctorBean items. For example,
     * getPatient(3, ...) sends the query parameters pageSize=10 and page=3; the page value is
     * passed through without any validation.
     */
    public void getPatient(int page, LifecycleOwner lifecycleOwner, ModelCallback<List<DoctorBean>> modelCallback) {
        Map<String,Object> map=new HashMap<>();
        map.put("pageSize",pageSize);
        map.put("page",page);
        // Shared request chain used by every method here: addAll merges the map into the request
        // parameters, asResponseList parses the reply into a typed list, and RxLife.asOnMain
        // delivers the result on the main thread and ties the subscription to lifecycleOwner so
        // that it is disposed with that owner.
        RxHttp.get("patient/list")
                .addAll(map)
                .asResponseList(DoctorBean.class)
                .as(RxLife.asOnMain(lifecycleOwner))
                .subscribe(new Consumer<List<DoctorBean>>() {
                    @Override
                    public void accept(List<DoctorBean> doctorBeans) throws Exception {
                           modelCallback.onSuccess(doctorBeans);
                    }
                },new OnError(){
                    @Override
                    public void onError(ErrorInfo error) {
                        // Network, HTTP or parse failures arrive here already wrapped as ErrorInfo
                        // and are forwarded to the callback unchanged.
                        modelCallback.onError(error);
                    }
                });
    }
    /**
     * Loads an option list from patient/data; the int type is sent unchanged as the type query
     * parameter, and the reply is parsed into PatientTypeBean items.
     */
    public void getPatientType(int type,LifecycleOwner lifecycleOwner, ModelCallback<List<PatientTypeBean>> modelCallback) {
        Map<String,Object> map=new HashMap<>();
        map.put("type",type);
        RxHttp.get("patient/data")
                .addAll(map)
                .asResponseList(PatientTypeBean.class)
                .as(RxLife.asOnMain(lifecycleOwner))
                .subscribe(new Consumer<List<PatientTypeBean>>() {
                    @Override
                    public void accept(List<PatientTypeBean> patientTypeBeans) throws Exception {
                           modelCallback.onSuccess(patientTypeBeans);
                    }
                },new OnError(){
                    @Override
                    public void onError(ErrorInfo error) {
                        modelCallback.onError(error);
                    }
                });
    }

    /**
     * Posts the patient confirmation form as a JSON body to patient/confirm and reports a Boolean:
     * true only when the reply string matches the fixed success literal, false for any other
     * reply, and onError for failed requests.
     */
    public void submitPatient(PatientConfirmBean patientConfirmBean, LifecycleOwner lifecycleOwner, ModelCallback<Boolean> modelCallback) {
        HashMap<String,Object> map=new HashMap<>();
        // doctorId is included only when ObjectUtils.isEmpty reports it non-empty, so a null or
        // empty doctor id leaves the key out of the body instead of sending it.
        if(!ObjectUtils.isEmpty(patientConfirmBean.getDoctorId())){
            map.put("doctorId",patientConfirmBean.getDoctorId());
        }
        // The seven stroke and history fields are always put into the map, even when their getters
        // return null, so the map always holds these keys.
        map.put("strokeType",patientConfirmBean.getStrokeType());
        map.put("strokeSite",patientConfirmBean.getStrokeSite());
        map.put("currentSymptoms",patientConfirmBean.getCurrentSymptoms());
        map.put("complication",patientConfirmBean.getComplication());
        map.put("newStroke",patientConfirmBean.getNewStroke());
        map.put("medicalHistory",patientConfirmBean.getMedicalHistory());
        map.put("picture",patientConfirmBean.getPicture());

        // postJson sends the map as a JSON object body rather than as query parameters, and
        // asResponse reads the reply as a single String.
        RxHttp.postJson("patient/confirm")
                .addAll(map)
                .asResponse(String.class)
                .as(RxLife.asOnMain(lifecycleOwner))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // Success is decided by an exact match against this literal; any other
                        // reply string yields onSuccess(false) rather than onError, so callers
                        // must check the Boolean and not just which callback fired.
                        if(s.equals("业务处理成功")){
                            modelCallback.onSuccess(true);
                        } else {
                            modelCallback.onSuccess(false);
                        }
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        modelCallback.onError(error);
                    }
                });
    }
    /**
     * Fetches a single PatientConfirmBean from patient/stroke with no request parameters; this is
     * the same bean type that submitPatient reads its fields from.
     */
    public void getStroke(LifecycleOwner lifecycleOwner, ModelCallback<PatientConfirmBean> modelCallback) {
        RxHttp.get("patient/stroke")
                .asResponse(PatientConfirmBean.class)
                .as(RxLife.asOnMain(lifecycleOwner))
                .subscribe(new Consumer<PatientConfirmBean>() {
                    @Override
                    public void accept(PatientConfirmBean patientConfirmBean) throws Exception {
                           modelCallback.onSuccess(patientConfirmBean);
                    }
                },new OnError(){
                    @Override
                    public void onError(ErrorInfo error) {
                        modelCallback.onError(error);
                    }
                });
    }

    /**
     * Same paging scheme as getPatient (pageSize fixed at 10 plus the caller's page), but against
     * patient/doc, and also parsed into DoctorBean items.
     */
    public void getMineDoctor(int page, LifecycleOwner lifecycleOwner, ModelCallback<List<DoctorBean>> modelCallback) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("pageSize",pageSize);
        map.put("page",page);
        RxHttp.get("patient/doc")
                .addAll(map)
                .asResponseList(DoctorBean.class)
                .as(RxLife.asOnMain(lifecycleOwner))
                .subscribe(new Consumer<List<DoctorBean>>() {
                    @Override
                    public void accept(List<DoctorBean> doctorBeans) throws Exception {
                           modelCallback.onSuccess(doctorBeans);
                    }
                },new OnError(){
                    @Override
                    public void onError(ErrorInfo error) {
                        modelCallback.onError(error);
                    }
                });
    }

    /**
     * Paged list of follow-up entries from patientfollow/follow using GET; both submit methods
     * below send a JSON POST to the same path, so the HTTP method alone separates listing from
     * submitting.
     */
    public void getMineFollowUp(int page, LifecycleOwner lifecycleOwner, ModelCallback<List<FollowUpBean>> modelCallback) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("pageSize",pageSize);
        map.put("page",page);
        RxHttp.get("patientfollow/follow")
                .addAll(map)
                .asResponseList(FollowUpBean.class)
                .as(RxLife.asOnMain(lifecycleOwner))
                .subscribe(new Consumer<List<FollowUpBean>>() {
                    @Override
                    public void accept(List<FollowUpBean> followUpBeans) throws Exception {
                        modelCallback.onSuccess(followUpBeans);
                    }
                },new OnError(){
                    @Override
                    public void onError(ErrorInfo error) {
                        modelCallback.onError(error);
                    }
                });
    }

    /**
     * Submits a follow-up form built from HandleFollowUpBean as JSON to patientfollow/follow; the
     * reply goes through the same exact-match success check as submitPatient.
     */
    public void submitMineHandleFollowUp(HandleFollowUpBean handleFollowUpBean, LifecycleOwner lifecycleOwner, ModelCallback<Boolean> modelCallback) {
        HashMap<String,Object> map=new HashMap<>();

        // The follow-up id and the six measurement fields are always sent, even when their getters
        // return null.
        map.put("followId",handleFollowUpBean.getFollowId());
        map.put("height",handleFollowUpBean.getHeight());
        map.put("weight",handleFollowUpBean.getWeight());
        map.put("waistline",handleFollowUpBean.getWaistline());
        map.put("systolicPressure",handleFollowUpBean.getSystolicPressure());
        map.put("diastolicPressure",handleFollowUpBean.getDiastolicPressure());
        map.put("bloodGlucose",handleFollowUpBean.getBloodGlucose());

        // Each of the ten lifestyle and rehabilitation fields below is added only when
        // ObjectUtils.isEmpty reports it non-empty. For example, a null or empty drink value omits
        // the drink key entirely, so the body carries only the filled-in fields among these ten.
        if(!ObjectUtils.isEmpty(handleFollowUpBean.getSmoke())){
            map.put("smoke",handleFollowUpBean.getSmoke());
        }
        if(!ObjectUtils.isEmpty(handleFollowUpBean.getDrink())){
            map.put("drink",handleFollowUpBean.getDrink());
        }
        if(!ObjectUtils.isEmpty(handleFollowUpBean.getExerciseFrequency())){
            map.put("exerciseFrequency",handleFollowUpBean.getExerciseFrequency());
        }
        if(!ObjectUtils.isEmpty(handleFollowUpBean.getMovementTime())){
            map.put("movementTime",handleFollowUpBean.getMovementTime());
        }
        if(!ObjectUtils.isEmpty(handleFollowUpBean.getMedicationCompliance())){
            map.put("medicationCompliance",handleFollowUpBean.getMedicationCompliance());
        }
        if(!ObjectUtils.isEmpty(handleFollowUpBean.getRecoveryOfLimbFunction())){
            map.put("recoveryOfLimbFunction",handleFollowUpBean.getRecoveryOfLimbFunction());
        }
        if(!ObjectUtils.isEmpty(handleFollowUpBean.getBeAccommodation())){
            map.put("beAccommodation",handleFollowUpBean.getBeAccommodation());
        }
        if(!ObjectUtils.isEmpty(handleFollowUpBean.getRehabilitationTherapy())){
            map.put("rehabilitationTherapy",handleFollowUpBean.getRehabilitationTherapy());
        }
        if(!ObjectUtils.isEmpty(handleFollowUpBean.getRehabilitationEvaluation())){
            map.put("rehabilitationEvaluation",handleFollowUpBean.getRehabilitationEvaluation());
        }
        if(!ObjectUtils.isEmpty(handleFollowUpBean.getDrugs())){
            map.put("drugs",handleFollowUpBean.getDrugs());
        }

        // The reply string is checked against the same success literal, giving onSuccess(true) or
        // onSuccess(false).
        RxHttp.postJson("patientfollow/follow")
                .addAll(map)
                .asResponse(String.class)
                .as(RxLife.asOnMain(lifecycleOwner))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        if(s.equals("业务处理成功")){
                            modelCallback.onSuccess(true);
                        } else {
                            modelCallback.onSuccess(false);
                        }
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        modelCallback.onError(error);
                    }
                });
    }
    /**
     * Submits the FollowBaseBean form to the same patientfollow/follow endpoint as
     * submitMineHandleFollowUp, but with a different key set; unlike that method, no field is
     * filtered.
     */
    public void submitMineHandleFollowUpV2(FollowBaseBean handleFollowUpBean, LifecycleOwner lifecycleOwner, ModelCallback<Boolean> modelCallback) {
        HashMap<String,Object> map=new HashMap<>();
        HashMap<String,String> map_ds=new HashMap<>();
        HashMap<String,Integer> map_cp=new HashMap<>();
        // All twelve keys are put into the map whether or not their values are null or empty.
        map.put("followId",handleFollowUpBean.getFollowId());
        map.put("special",handleFollowUpBean.getSpecial());

        map.put("ct_direction",handleFollowUpBean.getCt_direction());
        map.put("ct_place",handleFollowUpBean.getCt_place());
        map.put("complication",handleFollowUpBean.getComplication());
        map.put("paralysis",handleFollowUpBean.getParalysis());

        map.put("education",handleFollowUpBean.getEducation());
        map.put("other",handleFollowUpBean.getOther());
        map.put("drugs",handleFollowUpBean.getDrugs());

        map.put("healthTarget",handleFollowUpBean.getHealthTarget());
        map.put("bloodTest",handleFollowUpBean.getBloodTest());
        map.put("score",handleFollowUpBean.getScore());
        // The reply goes through the same exact-match success check as the other submit methods.
        RxHttp.postJson("patientfollow/follow")
                .addAll(map)
                .asResponse(String.class)
                .as(RxLife.asOnMain(lifecycleOwner))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        if(s.equals("业务处理成功")){
                            modelCallback.onSuccess(true);
                        } else {
                            modelCallback.onSuccess(false);
                        }
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        modelCallback.onError(error);
                    }
                });
    }
    /**
     * Loads one follow-up's details by id from patientfollow/detail, with followId sent as a query
     * parameter, and parses them as a FollowUpInfoBean.
     */
    public void getFollowUpInfo(String followId, LifecycleOwner lifecycleOwner, ModelCallback<FollowUpInfoBean> modelCallback) {
        Map<String,Object> map=new HashMap<>();
        map.put("followId",followId);
        RxHttp.get("patientfollow/detail")
                .addAll(map)
                .asResponse(FollowUpInfoBean.class)
                .as(RxLife.asOnMain(lifecycleOwner))
                .subscribe(new Consumer<FollowUpInfoBean>() {
                    @Override
                    public void accept(FollowUpInfoBean followUpInfoBean) throws Exception {
                        modelCallback.onSuccess(followUpInfoBean);
                    }
                },new OnError(){
                    @Override
                    public void onError(ErrorInfo error) {
                        modelCallback.onError(error);
                    }
                });
    }
    /**
     * Calls the same patientfollow/detail endpoint with the same followId parameter as
     * getFollowUpInfo; only the parse target differs, so the caller's choice of method decides
     * whether the reply is read as a FollowBaseResponseBean or a FollowUpInfoBean.
     */
    public void getFollowUpInfoV2(String followId, LifecycleOwner lifecycleOwner, ModelCallback<FollowBaseResponseBean> modelCallback) {
        Map<String,Object> map=new HashMap<>();
        map.put("followId",followId);
        RxHttp.get("patientfollow/detail")
                .addAll(map)
                .asResponse(FollowBaseResponseBean.class)
                .as(RxLife.asOnMain(lifecycleOwner))
                .subscribe(new Consumer<FollowBaseResponseBean>() {
                    @Override
                    public void accept(FollowBaseResponseBean followUpInfoBean) throws Exception {
                        modelCallback.onSuccess(followUpInfoBean);
                    }
                },new OnError(){
                    @Override
                    public void onError(ErrorInfo error) {
                        modelCallback.onError(error);
                    }
                });
    }

    /**
     * Posts the sn value as the JSON key sn to hh/activeProduct and passes the parsed
     * HHActiveProductBean straight to the callback; unlike the submit methods, no success-string
     * check is applied.
     */
    public void getActiveProduct(String sn, LifecycleOwner lifecycleOwner, ModelCallback<HHActiveProductBean> modelCallback) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("sn",sn);
        RxHttp.postJson("hh/activeProduct")
                .addAll(map)
                .asResponse(HHActiveProductBean.class)
                .as(RxLife.asOnMain(lifecycleOwner))
                .subscribe(new Consumer<HHActiveProductBean>() {
                    @Override
                    public void accept(HHActiveProductBean hhActiveProductBean) throws Exception {
                        modelCallback.onSuccess(hhActiveProductBean);
                    }
                },new OnError(){
                    @Override
                    public void onError(ErrorInfo error) {
                        modelCallback.onError(error);
                    }
                });
    }

    /**
     * Posts a single url value as JSON to hh/uploadHealthData and parses the reply into the same
     * HHActiveProductBean type as getActiveProduct, again with no success-string check.
     */
    public void getUploadHealthData(String url, LifecycleOwner lifecycleOwner, ModelCallback<HHActiveProductBean> modelCallback) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("url",url);
        RxHttp.postJson("hh/uploadHealthData")
                .addAll(map)
                .asResponse(HHActiveProductBean.class)
                .as(RxLife.asOnMain(lifecycleOwner))
                .subscribe(new Consumer<HHActiveProductBean>() {
                    @Override
                    public void accept(HHActiveProductBean hhActiveProductBean) throws Exception {
                        modelCallback.onSuccess(hhActiveProductBean);
                    }
                },new OnError(){
                    @Override
                    public void onError(ErrorInfo error) {
                        modelCallback.onError(error);
                    }
                });
    }
}
