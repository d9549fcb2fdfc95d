/*
 * Declares the endpoints the app reaches through ApiClient.getApi(). They cover waybill listing,
 * details and register tables under base/fyh/base; waybill and order state changes;
 * self-inspection; QR code creation; the empty-waybill table; order queries; and photo upload.
 * They also cover login, logout, password change, update checks and raw file downloads. Every call
 * is a cold RxJava Observable that goes through the interceptors ApiClient installs, including the
 * one adding the authorization header. Most methods return BaseModel; checkUpdate returns
 * BaseBean, downloads return the raw ResponseBody, and login returns the full retrofit2 Response.
 */
package com.melvetro.cloud.electwaybill.request;

import com.melvetro.cloud.electwaybill.bean.AirTableBean;
import com.melvetro.cloud.electwaybill.bean.BaseBean;
import com.melvetro.cloud.electwaybill.bean.OrderBean;
import com.melvetro.cloud.electwaybill.bean.RouteOP;
import com.melvetro.cloud.electwaybill.bean.SelfTestBean;
import com.melvetro.cloud.electwaybill.bean.SelfTestResultBean;
import com.melvetro.cloud.electwaybill.bean.TableBean;
import com.melvetro.cloud.electwaybill.bean.TableOrderBean;
import com.melvetro.cloud.electwaybill.bean.TransListBean;
import com.melvetro.cloud.electwaybill.bean.UpdateBean;
import com.melvetro.cloud.electwaybill.bean.UserBean;
import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.List;
import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DangerWaybillApi {
    /**
     * 获取排空登记表
     */
    @GET("base/fyh/base/dangerWaybillEmptyOP/dangerWaybillEmpty/view/app")
    Observable<BaseModel<AirTableBean>> getAirTable();

    /**
     * Fetches one route by id. With id 7 the request is GET base/fyh/base/routeOP/route/view?id=7
     * under the base URL.
     */
    @GET("base/fyh/base/routeOP/route/view")
    Observable<BaseModel<RouteOP>> getRouteDetails(@Query("id") int id);

    /**
     * 获取危化品运单详情
     */
    @GET("base/fyh/base/dangerWaybillOP/dangerWaybill/view")
    Observable<BaseModel<WaybillDetailsBean>> getWaybillDetails(@Query("waybillId") int waybillId);

    /**
     * 获取危化品在途运单
     */
    @GET("base/fyh/base/dangerWaybillOP/waybillTraceListAPP")
    Observable<BaseModel<TransListBean>> getWaybillTraceList(
        @Query("moduleId") int moduleId,
        @Query("waybillState") int waybillState,
        @Query("pageNo") int pageNo,
        @Query("pageSize") int pageSize
    );

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @PUT("auth/fyh/auth/sys/admin/updataPassword")
    Observable<BaseModel> updatePassword(@Field("userId") int userId, @Field("password") String password);

    /**
     * 执行自检
     */
    @GET("base/fyh/base/dangerWaybillOP/waybillSystemTestNew")
    Observable<BaseModel<SelfTestResultBean>> runSelfTest(@Query("waybillNo") String waybillNo, @Query("versionName") String versionName);

    /**
     * 危化品运单、订单状态变更
     */
    @FormUrlEncoded
    @retrofit2.http.PUT("base/fyh/base/dangerWaybillOP/waybillStateOP")
    Observable<BaseModel> updateWaybillState(
        @Field("dangerWaybillIds") String dangerWaybillIds,
        @Field("operation") String operation,
        @Field("latitude") double latitude,
        @Field("longitude") double longitude
    );

    /**
     * 更新订单状态
     */
    @FormUrlEncoded
    @POST("base/fyh/base/dangerousOrder/updateStatus")
    Observable<BaseModel> updateOrderStatus(
        @Field("orderId") String orderId,
        @Field("status") int status,
        @Field("latitude") double latitude,
        @Field("longitude") double longitude
    );

    /**
     * 上传订单图片
     */
    @FormUrlEncoded
    @POST("base/fyh/base/dangerousOrder/orderImg")
    Observable<BaseModel> uploadOrderImage(
        @Field("orderId") int orderId,
        @Field("imgUrl") String imgUrl,
        @Field("status") int status
    );

    /**
     * 检查更新
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<UpdateBean>> checkUpdate(
        @Url() String url,
        @Field("_api_key") String apiKey,
        @Field("appKey") String appKey,
        @Field("buildVersion") String buildVersion
    );

    /**
     * 上传图片
     */
    @Multipart
    @POST("auth/fyh/pload/ploadphoto")
    Observable<BaseModel> uploadPhotos(
        @Part List<MultipartBody.Part> images
    );

    /**
     * Each map entry becomes one multipart part named by its key. The result is wrapped in
     * retrofit2.Response, so the caller can read the status code and headers as well as the parsed
     * BaseModel<String> body.
     */
    @Multipart
    @POST("auth/issue")
    Observable<Response<BaseModel<String>>> login(@PartMap Map<String, RequestBody> map);

    /**
     * Takes no arguments. Which session ends depends only on what the interceptors attach, such as
     * the stored token in the authorization header.
     */
    @GET("auth/unauthorization")
    Observable<BaseModel> logout();

    /**
     * 危化品运单、订单状态变更
     */
    @FormUrlEncoded
    @PUT("base/fyh/base/dangerWaybillOP/waybillStateOP")
    Observable<BaseModel> updateWaybillDetails(
        @Field("dangerWaybillIds") String dangerWaybillIds,
        @Field("driverId") String driverId,
        @Field("driverName") String driverName,
        @Field("escortId") String escortId,
        @Field("escortName") String escortName,
        @Field("mainLicence") String mainLicence,
        @Field("mainVehicleId") String mainVehicleId,
        @Field("operation") String operation,
        @Field("qualificationCertificate") String qualificationCertificate,
        @Field("qualificationCertificateExpire") String qualificationCertificateExpire,
        @Field("remark") String remark,
        @Field("rummager") String rummager,
        @Field("rummagerId") int rummagerId,
        @Field("systemInspectionResult") int systemInspectionResult,
        @Field("vehicleExamination") String vehicleExamination,
        @Field("vehicleLoad") String vehicleLoad,
        @Field("vehicleSatellite") String vehicleSatellite,
        @Field("vehicleTrajectory") String vehicleTrajectory,
        @Field("vehicleTransportCertificate") String vehicleTransportCertificate,
        @Field("latitude") double latitude,
        @Field("longitude") double longitude
        );

    /**
     * 获取危化品运单订单详情
     */
    @FormUrlEncoded
    @POST("base/fyh/base/dangerousOrder/orderIds")
    Observable<BaseModel<List<OrderBean>>> getOrdersByIds(
        @Field("orderIds") String orderIds,
        @Field("app") boolean app
    );

    /**
     * 获取危化品运单订单详情
     */
    @FormUrlEncoded
    @POST("base/fyh/base/dangerousOrder/orderIds")
    Observable<BaseModel<List<TableOrderBean>>> getTableOrders(
        @Field("orderIds") String orderIds
    );

    /**
     * 获取危化品运单自检记录
     */
    @GET("base/fyh/base/dangerWaybillOP/findSelfInspectionResult")
    Observable<BaseModel<SelfTestBean>> getSelfInspection(@Query("waybillId") int waybillId);

    /**
     * 按范围下载文件
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadFileRange(@Header("RANGE") String range, @Url String fileUrl);

    /**
     * 文件下载
     */
    @GET
    Observable<ResponseBody> downloadFile(@Url String fileUrl);

    /**
     * 获取基本信息及当前运单状态
     */
    @GET("base/fyh/base/dangerWaybillOP/baseInfoAndWaybillStateAPP")
    Observable<BaseModel<UserBean>> getUserInfo();

    /**
     * 生成运单二维码
     */
    @FormUrlEncoded
    @POST("base/fyh/base/dangerWaybillOP/createCodeImage")
    Observable<BaseModel<String>> createCodeImage(@Field("waybillId") int waybillId);

    /**
     * 获取运单登记表信息
     */
    @GET("base/fyh/base/dangerWaybillOP/dangerWaybill/view")
    Observable<BaseModel<TableBean>> getWaybillTable(@Query("waybillId") int waybillId);

    /**
     * Sends dangerWaybillId as a form field in a PUT to the dangerWaybillEmpty resource, whose
     * view/app variant getAirTable reads.
     */
    @FormUrlEncoded
    @PUT("base/fyh/base/dangerWaybillEmptyOP/dangerWaybillEmpty")
    Observable<BaseModel> updateEmptyWaybill(@Field("dangerWaybillId") int waybillId);
}
