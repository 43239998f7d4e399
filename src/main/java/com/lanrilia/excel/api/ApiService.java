/*
 * Declares the backend endpoints as Retrofit methods, which Api turns into a working service. Each
 * method sends a form-encoded POST to a path relative to the base URL, puts its first argument in
 * a request header and each map entry in a form field. It returns an RxJava Observable that emits
 * the parsed response bean. Some paths are shared: get_nav.html, getMemberInfo and
 * getAppMaterialList are each called by two methods.
 */
package com.lanrilia.excel.api;

import com.lanrilia.excel.bean.BaseBean;
import com.lanrilia.excel.bean.BaseDataBean;
import com.lanrilia.excel.bean.BaseDataListBean;
import com.lanrilia.excel.bean.ListBaseBean;
import com.lanrilia.excel.bean.TreeAppMaterialListBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

public interface ApiService {
    /**
     * Retrofit rejects a null map, or a null key or value in it, with IllegalArgumentException
     * when the request is built.
     */
    @FormUrlEncoded
    @POST("content/get_nav.html")
    Observable<BaseDataBean> getSplashAdvert(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * The header argument comes from Api.getCacheControl(), and the reply is parsed as a plain
     * BaseBean rather than a data wrapper.
     */
    @FormUrlEncoded
    @POST("images/list")
    Observable<BaseBean> getImageList(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * Same path and response type as getSplashAdvert, so only the map's fields can make the two
     * requests differ.
     */
    @FormUrlEncoded
    @POST("content/get_nav.html")
    Observable<BaseDataBean> getCommonUpdateInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/resources/getAppVersionInfo")
    Observable<BaseDataBean> getAppUpdateInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * This and several later methods name their header Cache_Control with an underscore. OkHttp
     * reads cache directives only from Cache-Control, so for these calls the rewriting interceptor
     * sees an empty policy and, offline, forces the network.
     */
    @FormUrlEncoded
    @POST("app/member/getAppMemberPlan")
    Observable<ListBaseBean> getAppMemberPlan(@Header("Cache_Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/resources/getMemberJurisdiction")
    Observable<BaseBean> getMemberJurisdiction(@Header("Cache_Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * Same path as getUserInformationInfo; the two differ only in header name and so in how they
     * are cached offline.
     */
    @FormUrlEncoded
    @POST("app/member/getMemberInfo")
    Observable<BaseDataBean> getMemberInfo(@Header("Cache_Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/resources/getAppControlInfo")
    Observable<BaseDataBean> getPayStatusInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/member/getMemberInfo")
    Observable<BaseDataBean> getUserInformationInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * The account calls (login check, login, logout, registration) all use the underscore header,
     * so they are never forced to cache.
     */
    @FormUrlEncoded
    @POST("app/sso/loginCheck")
    Observable<BaseDataBean> userLoginCheck(@Header("Cache_Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/sso/login")
    Observable<BaseDataBean> userLogin(@Header("Cache_Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/sso/logout")
    Observable<BaseDataBean> userLogout(@Header("Cache_Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/sso/registered")
    Observable<BaseDataBean> userRegistered(@Header("Cache_Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/feedback/add")
    Observable<BaseDataBean> getQuestionInfo(@Header("Cache_Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/resources/getSysCustomerService")
    Observable<BaseDataBean> getSysCustomerService(@Header("Cache_Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/resources/appOpenScreenDataReport")
    Observable<BaseBean> putApplicationInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/resources/sendAuthCode")
    Observable<BaseDataBean> sendSMS(@Header("Cache_Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * The two payment calls differ only by path and return the order data wrapped in BaseDataBean.
     */
    @FormUrlEncoded
    @POST("pay/wxPay/appPay")
    Observable<BaseDataBean> wxPay(@Header("Cache_Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("pay/aliPay/appPay")
    Observable<BaseDataBean> aliPay(@Header("Cache_Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/member/destroy")
    Observable<BaseDataBean> userDestory(@Header("Cache_Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/member/forgetPassword")
    Observable<BaseDataBean> forgetPassword(@Header("Cache_Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * The chapter tree and chapter list come back as BaseDataListBean, while single-chapter and
     * reading-record calls use BaseDataBean.
     */
    @FormUrlEncoded
    @POST("app/read/getChapterTree")
    Observable<BaseDataListBean> getChapterTree(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/read/getChapterContent")
    Observable<BaseDataBean> getChapterContent(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/read/getChapterList")
    Observable<BaseDataListBean> getChapterList(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/read/addReadingRecord")
    Observable<BaseDataBean> addReadingRecord(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/read/getAdjacentChapterContent")
    Observable<BaseDataBean> getAdjacentChapterContent(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/read/getReadingRecord")
    Observable<BaseDataBean> getReadingRecord(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * getOfficeHomeList and getPhotoTextList post to the same path with the same header, so only
     * the map's fields choose which list the server returns.
     */
    @FormUrlEncoded
    @POST("app/resources/getAppMaterialList")
    Observable<BaseBean> getOfficeHomeList(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/resources/getAppMaterialList")
    Observable<BaseBean> getPhotoTextList(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /**
     * The tree form of the material list is parsed into its own TreeAppMaterialListBean.
     */
    @FormUrlEncoded
    @POST("app/resources/treeAppMaterialList")
    Observable<TreeAppMaterialListBean> treeAppMaterialList(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);
}
