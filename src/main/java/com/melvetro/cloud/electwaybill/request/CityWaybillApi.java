/*
 * Declares the HTTP endpoints under spreading/fyh/spreading for city waybills and orders. They
 * cover listing and viewing waybills, changing waybill and order state with the device's
 * coordinates, running and reading self-inspection, uploading photos and image links, and fetching
 * user info. GET methods put their arguments in the query string, while @FormUrlEncoded methods
 * send them as form fields in the request body. Every call returns a cold RxJava Observable, so no
 * request is made until something subscribes. Paths have no leading slash, so they resolve under
 * the base URL's /api/ path.
 */
package com.melvetro.cloud.electwaybill.request;

import com.melvetro.cloud.electwaybill.bean.OrderBean;
import com.melvetro.cloud.electwaybill.bean.SelfTestBean;
import com.melvetro.cloud.electwaybill.bean.SelfTestResultBean;
import com.melvetro.cloud.electwaybill.bean.TransListBean;
import com.melvetro.cloud.electwaybill.bean.UserBean;
import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;

import io.reactivex.Observable;
import okhttp3.MultipartBody;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * updateWaybillState and updateWaybillDetails both PUT to cityWaybillOP/waybillStateOP and differ
 * only in the fields they send. Form values are converted with toString, so a latitude of 31.25
 * travels as latitude=31.25 and app=true as the text true. Because getOrdersByIds takes a List,
 * Retrofit repeats the orderIds field once per non-null element, giving orderIds=a&orderIds=b for
 * two ids. uploadPhotos posts multipart parts to the same auth path that DangerWaybillApi uses.
 */
public interface CityWaybillApi {
    /**
     * 更新订单状态
     */
    @FormUrlEncoded
    @POST("spreading/fyh/spreading/cityOrder/updateStatus")
    Observable<BaseModel> updateOrderStatus(
        @Field("orderId") String orderId,
        @Field("status") int status,
        @Field("latitude") double latitude,
        @Field("longitude") double longitude
    );

    /**
     * 获取同城运单详情
     */
    @GET("spreading/fyh/spreading/cityWaybillOP/cityWaybill/view")
    Observable<BaseModel<WaybillDetailsBean>> getWaybillDetails(
        @Query("waybillId") int waybillId
    );

    /**
     * 获取同城在途运单
     */
    @GET("spreading/fyh/spreading/cityWaybillOP/waybillTraceListAPP")
    Observable<BaseModel<TransListBean>> getWaybillTraceList(
        @Query("moduleId") int moduleId,
        @Query("waybillState") int waybillState,
        @Query("pageNo") int pageNo,
        @Query("pageSize") int pageSize
    );

    /**
     * 执行自检
     */
    @GET("spreading/fyh/spreading/cityWaybillOP/waybillSystemTest")
    Observable<BaseModel<SelfTestResultBean>> runSelfTest(@Query("waybillNo") String waybillNo, @Query("versionName") String versionName);

    /**
     * 上传同城运单图片
     */
    @FormUrlEncoded
    @POST("spreading/fyh/spreading/cityWaybillOP/cityWaybillImg")
    Observable<BaseModel> uploadWaybillImage(
        @Field("waybillId") int waybillId,
        @Field("imgUrl") String imgUrl,
        @Field("status") int status
    );

    /**
     * 同城运单、订单状态变更
     */
    @FormUrlEncoded
    @retrofit2.http.PUT("spreading/fyh/spreading/cityWaybillOP/waybillStateOP")
    Observable<BaseModel> updateWaybillState(
        @Field("cityWaybillIds") String cityWaybillIds,
        @Field("operation") String operation,
        @Field("latitude") double latitude,
        @Field("longitude") double longitude
    );

    /**
     * 获取同城运单订单详情
     */
    @FormUrlEncoded
    @POST("spreading/fyh/spreading/cityOrder/orderIds")
    Observable<BaseModel<List<OrderBean>>> getOrdersByIds(
        @Field("orderIds") List<String> orderIds,
        @Field("app") boolean app
    );

    /**
     * 同城运单、订单状态变更
     */
    @FormUrlEncoded
    @retrofit2.http.PUT("spreading/fyh/spreading/cityWaybillOP/waybillStateOP")
    Observable<BaseModel> updateWaybillDetails(
        @Field("cityWaybillIds") String cityWaybillIds,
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
     * 上传图片
     */
    @Multipart
    @POST("auth/fyh/pload/ploadphoto")
    Observable<BaseModel> uploadPhotos(
        @Part List<MultipartBody.Part> images
    );

    /**
     * 获取同城运单自检记录
     */
    @GET("spreading/fyh/spreading/cityWaybillOP/findSelfInspectionResult")
    Observable<BaseModel<SelfTestBean>> getSelfInspection(@Query("waybillId") int waybillId);

    /**
     * 获取基本信息及当前运单状态
     */
    @GET("spreading/fyh/spreading/cityWaybillOP/baseInfoAndWaybillStateAPP")
    Observable<BaseModel<UserBean>> getUserInfo();
}
