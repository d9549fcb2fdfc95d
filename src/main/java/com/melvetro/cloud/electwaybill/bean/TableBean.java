/*
 * A Parcelable bean for one waybill record: ids, carrier, main vehicle, trailer, driver, escort,
 * permit, goods, route, timing, state and totals. Values come in through the setters or the
 * all-arguments constructor and are read back through the getters. To pass the object between
 * Android components, writeToParcel flattens the fields into a Parcel and the CREATOR rebuilds
 * them through the protected Parcel constructor. Both walk the fields in declaration order and use
 * matching int, long and String calls, and that shared sequence is what keeps the two ends in
 * step. The class holds no logic beyond storing, copying and printing its values.
 */
package com.melvetro.cloud.electwaybill.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The class is plain mutable state with no synchronization, so an instance shared across threads
 * needs outside coordination. A new field must be added in four places at the same position:
 * writeToParcel, the Parcel constructor, the all-arguments constructor and toString.
 */
public class TableBean implements Parcelable {

    /**
     * id
     **/
    private int id;

    /**
     * Held as text next to the separate waybillNo field below; neither is derived from the other,
     * and the parcel writes this one second, right after id.
     */
    private String runningNumber;  //运单编号
    /**
     * 运单号
     */
    private String waybillNo;
    
    /**
     * An int id with no name field of its own here, unlike carriageDeptId and carriageDept.
     */
    private int enterpriseId;
    
    private String carriageUnit;  //运输单位
    
    private String respectiveRegion;  //所属大区
    
    /**
     * The numeric department id travels together with the carriageDept name two fields below; the
     * parcel writes this int before that string, and nothing here checks that they refer to the
     * same department.
     */
    private int carriageDeptId;
    
    private String carriageDept;  //运输部门
    
    private String carriageTelephone;
    
    private String carriageMobile;
    
    private String carriageLicenceNo;  //承运识别码
    
    /**
     * This int id opens the main-vehicle block, which runs through mainLicence and is written to
     * the parcel as one contiguous run in this order.
     */
    private int mainVehicleId;
    
    /**
     * Capacity values such as this and mainTankBinCubage are stored as text, so this class never
     * parses or checks them; code doing arithmetic must convert them itself and decide how to
     * handle null or non-numeric text.
     */
    private String mainTankCubage;
    
    private String mainTankBinCode;
    
    private String mainTankNo;
    
    private String mainTankBinNo;
    
    private String mainTankBinCubage;
    
    private String mainRoadLicence;  //行驶证号
    
    private String mainLicenceColor;  //车牌颜色
    
    private String mainLicence;  //主车牌号
    
    
    /**
     * This int id opens the trailer block, which has the same shape as the main-vehicle block
     * except that it has no bin-number or bin-cubage field.
     */
    private int trailerId;
    
    private String trailerTankCubage;  //挂车容积
    
    private String trailerTankBinCode;
    
    private String trailerTankNo;
    
    private String trailerRoadLicence;
    
    private String trailerLicenceColor;
    
    private String trailerLicence;  //挂车牌号
    
    
    /**
     * This int id opens the driver block of id, name, certificate, mobile and telephone, which the
     * escort block below repeats field for field.
     */
    private int driverId;
    
    private String driverName;  //司机姓名
    
    private String driverCertificate;
    
    private String driverMobile;
    
    private String driverTelephone;
  
    
    
    
    /**
     * This int id opens the escort block, laid out like the driver block so both are written to
     * and read from the parcel in the same pattern.
     */
    private int escortId;
    
    private String escortName;  //押运员姓名
    
    private String escortCertificate;
    
    private String escortMobile;
    
    private String escortTelephone;
    
    
    
    
    
    /**
     * Because the field name itself starts with "get", its accessors are named getGetTrafficPermit
     * and setGetTrafficPermit; any rename must change both accessors and the matching
     * writeToParcel, Parcel constructor, all-arguments constructor and toString entries.
     */
    private String getTrafficPermit;
    
    private String trafficPermitId;
    
    private String trafficPermitName;
    
    
    /**
     * This id is a String, unlike the int ids elsewhere, so it goes through writeString and
     * readString and can be null rather than 0.
     */
    private String goodsTypeId;
    
    private String goodsTypeName;
    
    
    /**
     * This int id opens the route block of name, site and mileage; routeMileage is stored as text
     * like the capacity fields.
     */
    private int routeId;
    
    private String routeName;

    private String routeSite;
    
    private String routeMileage;
    
    
    /**
     * The four predicted-time fields from here on are Strings, while createTime, dispatchTime,
     * lastUpdateTime and delUpdateTime are longs; they are therefore written with writeString, not
     * writeLong.
     */
    private String routePredictTime;  //预计运输时间
    
    /**
     * Kept apart from routePredictDepartTimeStr further down; the class fills each only through
     * its own setter or constructor argument and never converts one into the other.
     */
    private String routePredictDepartTime;
    
    private String routePredictInTime;
    
    private String routePredictOutTime;
    
    /**
     * The related-order id is a String, paired with relevanceOrderNo; like goodsTypeId, an unset
     * value is null rather than 0.
     */
    private String relevanceOrderId;  //关联任务id
    
    private String relevanceOrderNo;
    
    
    /**
     * An int state code; its text form lives in waybillStateStr, and setWaybillState does not
     * update that string, so the two can drift apart unless the caller sets both.
     */
    private int waybillState;
    
    private String creatorName;  //创建者名字
    
    private String createDept;  //创建部门
    
    /**
     * A long timestamp whose display form is createTimeStr; setting one leaves the other
     * unchanged. For example, setCreateTime(1000L) on a fresh bean still leaves createTimeStr
     * null.
     */
    private long createTime;  //创建时间
    
    private long dispatchTime;  //派车时间
    
    private String remark;  //备注
    
    /**
     * An int, written to the parcel between remark and lastUpdateTime.
     */
    private int operatorId;
    
    private long lastUpdateTime;  //最后一次更新时间
    
    /**
     * An int flag with no meaning enforced here; any int is accepted and passed through the parcel
     * unchanged.
     */
    private int delFlag;
    
    /**
     * A long, like the other timestamps, so the parcel must use writeLong and readLong at this
     * position.
     */
    private long delUpdateTime;  //删除时间
    
    /**
     * Stored as an int, not a boolean, so values other than 0 and 1 survive the parcel round trip
     * unchanged.
     */
    private int cityDeliveryFlag; //同城配送标志
    
    private int createType;  //创建类型
    
    /**
     * The three totals are text, not numbers, so summing or comparing them needs parsing outside
     * this class.
     */
    private String totalWeight;  //总重量

    private String totalVolume;  //总体积

    private String totalPiece;  //总件数
    
    /**
     * The Str fields from here to waybillStateStr are the last values written to the parcel; they
     * hold text forms that the class keeps separate from the long or String values they describe.
     */
    private String routePredictDepartTimeStr;  //预计出发时间
    
    private String routePredictInTimeStr;  //预计到达时间
    
    private String routePredictOutTimeStr;
    
    
    private String dispatchTimeStr;  //派车时间字符串
    
    private String createTimeStr;
    
    private String lastUpdateTimeStr;
    
    private String waybillStateStr;

   

    /**
     * Each getter returns the stored field directly, with no default or copy: an unset String
     * yields null, an unset int 0 and an unset long 0L.
     */
    public String getCarriageDept() {
        return carriageDept;
    }

    public int getCarriageDeptId() {
        return carriageDeptId;
    }

    public String getCarriageLicenceNo() {
        return carriageLicenceNo;
    }

    public String getCarriageMobile() {
        return carriageMobile;
    }

    public String getCarriageTelephone() {
        return carriageTelephone;
    }

    public String getCarriageUnit() {
        return carriageUnit;
    }

    public int getCityDeliveryFlag() {
        return cityDeliveryFlag;
    }

    public String getCreateDept() {
        return createDept;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public int getCreateType() {
        return createType;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public long getDelUpdateTime() {
        return delUpdateTime;
    }

    public long getDispatchTime() {
        return dispatchTime;
    }

    public String getDispatchTimeStr() {
        return dispatchTimeStr;
    }

    public String getDriverCertificate() {
        return driverCertificate;
    }

    public int getDriverId() {
        return driverId;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverTelephone() {
        return driverTelephone;
    }

    public int getEnterpriseId() {
        return enterpriseId;
    }

    public String getEscortCertificate() {
        return escortCertificate;
    }

    public int getEscortId() {
        return escortId;
    }

    public String getEscortMobile() {
        return escortMobile;
    }

    public String getEscortName() {
        return escortName;
    }

    public String getEscortTelephone() {
        return escortTelephone;
    }

    /**
     * The doubled "Get" comes from the field name getTrafficPermit; this getter simply returns
     * that field.
     */
    public String getGetTrafficPermit() {
        return getTrafficPermit;
    }

    public String getGoodsTypeId() {
        return goodsTypeId;
    }

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public int getId() {
        return id;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getLastUpdateTimeStr() {
        return lastUpdateTimeStr;
    }

    public String getMainLicence() {
        return mainLicence;
    }

    public String getMainLicenceColor() {
        return mainLicenceColor;
    }

    public String getMainRoadLicence() {
        return mainRoadLicence;
    }

    public String getMainTankBinCode() {
        return mainTankBinCode;
    }

    public String getMainTankBinCubage() {
        return mainTankBinCubage;
    }

    public String getMainTankBinNo() {
        return mainTankBinNo;
    }

    public String getMainTankCubage() {
        return mainTankCubage;
    }

    public String getMainTankNo() {
        return mainTankNo;
    }

    public int getMainVehicleId() {
        return mainVehicleId;
    }

    public int getOperatorId() {
        return operatorId;
    }

    public String getRelevanceOrderId() {
        return relevanceOrderId;
    }

    public String getRelevanceOrderNo() {
        return relevanceOrderNo;
    }

    public String getRemark() {
        return remark;
    }

    public String getRespectiveRegion() {
        return respectiveRegion;
    }

    public int getRouteId() {
        return routeId;
    }

    public String getRouteMileage() {
        return routeMileage;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getRoutePredictDepartTime() {
        return routePredictDepartTime;
    }

    public String getRoutePredictDepartTimeStr() {
        return routePredictDepartTimeStr;
    }

    public String getRoutePredictInTime() {
        return routePredictInTime;
    }

    public String getRoutePredictInTimeStr() {
        return routePredictInTimeStr;
    }

    public String getRoutePredictOutTime() {
        return routePredictOutTime;
    }

    public String getRoutePredictOutTimeStr() {
        return routePredictOutTimeStr;
    }

    public String getRoutePredictTime() {
        return routePredictTime;
    }

    public String getRouteSite() {
        return routeSite;
    }

    public String getRunningNumber() {
        return runningNumber;
    }

    public String getTotalPiece() {
        return totalPiece;
    }

    public String getTotalVolume() {
        return totalVolume;
    }

    public String getTotalWeight() {
        return totalWeight;
    }

    public String getTrafficPermitId() {
        return trafficPermitId;
    }

    public String getTrafficPermitName() {
        return trafficPermitName;
    }

    public int getTrailerId() {
        return trailerId;
    }

    public String getTrailerLicence() {
        return trailerLicence;
    }

    public String getTrailerLicenceColor() {
        return trailerLicenceColor;
    }

    public String getTrailerRoadLicence() {
        return trailerRoadLicence;
    }

    public String getTrailerTankBinCode() {
        return trailerTankBinCode;
    }

    public String getTrailerTankCubage() {
        return trailerTankCubage;
    }

    public String getTrailerTankNo() {
        return trailerTankNo;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public int getWaybillState() {
        return waybillState;
    }

    public String getWaybillStateStr() {
        return waybillStateStr;
    }

    /**
     * Setters assign the argument with no validation, so null, empty text and any int or long are
     * stored as given, and no setter touches a related field.
     */
    public void setCarriageDept(String carriageDept) {
        this.carriageDept = carriageDept;
    }

    public void setCarriageDeptId(int carriageDeptId) {
        this.carriageDeptId = carriageDeptId;
    }

    public void setCarriageLicenceNo(String carriageLicenceNo) {
        this.carriageLicenceNo = carriageLicenceNo;
    }

    public void setCarriageMobile(String carriageMobile) {
        this.carriageMobile = carriageMobile;
    }

    public void setCarriageTelephone(String carriageTelephone) {
        this.carriageTelephone = carriageTelephone;
    }

    public void setCarriageUnit(String carriageUnit) {
        this.carriageUnit = carriageUnit;
    }

    public void setCityDeliveryFlag(int cityDeliveryFlag) {
        this.cityDeliveryFlag = cityDeliveryFlag;
    }

    public void setCreateDept(String createDept) {
        this.createDept = createDept;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public void setCreateType(int createType) {
        this.createType = createType;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setDelUpdateTime(long delUpdateTime) {
        this.delUpdateTime = delUpdateTime;
    }

    public void setDispatchTime(long dispatchTime) {
        this.dispatchTime = dispatchTime;
    }

    public void setDispatchTimeStr(String dispatchTimeStr) {
        this.dispatchTimeStr = dispatchTimeStr;
    }

    public void setDriverCertificate(String driverCertificate) {
        this.driverCertificate = driverCertificate;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverTelephone(String driverTelephone) {
        this.driverTelephone = driverTelephone;
    }

    public void setEnterpriseId(int enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void setEscortCertificate(String escortCertificate) {
        this.escortCertificate = escortCertificate;
    }

    public void setEscortId(int escortId) {
        this.escortId = escortId;
    }

    public void setEscortMobile(String escortMobile) {
        this.escortMobile = escortMobile;
    }

    public void setEscortName(String escortName) {
        this.escortName = escortName;
    }

    public void setEscortTelephone(String escortTelephone) {
        this.escortTelephone = escortTelephone;
    }

    /**
     * Sets the field named getTrafficPermit; the doubled prefix comes from the field name.
     */
    public void setGetTrafficPermit(String getTrafficPermit) {
        this.getTrafficPermit = getTrafficPermit;
    }

    public void setGoodsTypeId(String goodsTypeId) {
        this.goodsTypeId = goodsTypeId;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setLastUpdateTimeStr(String lastUpdateTimeStr) {
        this.lastUpdateTimeStr = lastUpdateTimeStr;
    }

    public void setMainLicence(String mainLicence) {
        this.mainLicence = mainLicence;
    }

    public void setMainLicenceColor(String mainLicenceColor) {
        this.mainLicenceColor = mainLicenceColor;
    }

    public void setMainRoadLicence(String mainRoadLicence) {
        this.mainRoadLicence = mainRoadLicence;
    }

    public void setMainTankBinCode(String mainTankBinCode) {
        this.mainTankBinCode = mainTankBinCode;
    }

    public void setMainTankBinCubage(String mainTankBinCubage) {
        this.mainTankBinCubage = mainTankBinCubage;
    }

    public void setMainTankBinNo(String mainTankBinNo) {
        this.mainTankBinNo = mainTankBinNo;
    }

    public void setMainTankCubage(String mainTankCubage) {
        this.mainTankCubage = mainTankCubage;
    }

    public void setMainTankNo(String mainTankNo) {
        this.mainTankNo = mainTankNo;
    }

    public void setMainVehicleId(int mainVehicleId) {
        this.mainVehicleId = mainVehicleId;
    }

    public void setOperatorId(int operatorId) {
        this.operatorId = operatorId;
    }

    public void setRelevanceOrderId(String relevanceOrderId) {
        this.relevanceOrderId = relevanceOrderId;
    }

    public void setRelevanceOrderNo(String relevanceOrderNo) {
        this.relevanceOrderNo = relevanceOrderNo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRespectiveRegion(String respectiveRegion) {
        this.respectiveRegion = respectiveRegion;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public void setRouteMileage(String routeMileage) {
        this.routeMileage = routeMileage;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public void setRoutePredictDepartTime(String routePredictDepartTime) {
        this.routePredictDepartTime = routePredictDepartTime;
    }

    public void setRoutePredictDepartTimeStr(String routePredictDepartTimeStr) {
        this.routePredictDepartTimeStr = routePredictDepartTimeStr;
    }

    public void setRoutePredictInTime(String routePredictInTime) {
        this.routePredictInTime = routePredictInTime;
    }

    public void setRoutePredictInTimeStr(String routePredictInTimeStr) {
        this.routePredictInTimeStr = routePredictInTimeStr;
    }

    public void setRoutePredictOutTime(String routePredictOutTime) {
        this.routePredictOutTime = routePredictOutTime;
    }

    public void setRoutePredictOutTimeStr(String routePredictOutTimeStr) {
        this.routePredictOutTimeStr = routePredictOutTimeStr;
    }

    public void setRoutePredictTime(String routePredictTime) {
        this.routePredictTime = routePredictTime;
    }

    public void setRouteSite(String routeSite) {
        this.routeSite = routeSite;
    }

    public void setRunningNumber(String runningNumber) {
        this.runningNumber = runningNumber;
    }

    public void setTotalPiece(String totalPiece) {
        this.totalPiece = totalPiece;
    }

    public void setTotalVolume(String totalVolume) {
        this.totalVolume = totalVolume;
    }

    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }

    public void setTrafficPermitId(String trafficPermitId) {
        this.trafficPermitId = trafficPermitId;
    }

    public void setTrafficPermitName(String trafficPermitName) {
        this.trafficPermitName = trafficPermitName;
    }

    public void setTrailerId(int trailerId) {
        this.trailerId = trailerId;
    }

    public void setTrailerLicence(String trailerLicence) {
        this.trailerLicence = trailerLicence;
    }

    public void setTrailerLicenceColor(String trailerLicenceColor) {
        this.trailerLicenceColor = trailerLicenceColor;
    }

    public void setTrailerRoadLicence(String trailerRoadLicence) {
        this.trailerRoadLicence = trailerRoadLicence;
    }

    public void setTrailerTankBinCode(String trailerTankBinCode) {
        this.trailerTankBinCode = trailerTankBinCode;
    }

    public void setTrailerTankCubage(String trailerTankCubage) {
        this.trailerTankCubage = trailerTankCubage;
    }

    public void setTrailerTankNo(String trailerTankNo) {
        this.trailerTankNo = trailerTankNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public void setWaybillState(int waybillState) {
        this.waybillState = waybillState;
    }

    public void setWaybillStateStr(String waybillStateStr) {
        this.waybillStateStr = waybillStateStr;
    }

    /**
     * Leaves every String null and every int or long 0; values are then filled field by field
     * through the setters.
     */
    public TableBean() {
    }

    /**
     * Builds the text in declaration order. String values are wrapped in single quotes and numbers
     * are not, so a bean with id 5 and a null runningNumber starts "TableBean{id=5,
     * runningNumber='null'", where a null prints the same as the text null.
     */
    @Override
    public String toString() {
        return "TableBean{" +
                "id=" + id +
                ", runningNumber='" + runningNumber + '\'' +
                ", waybillNo='" + waybillNo + '\'' +
                ", enterpriseId=" + enterpriseId +
                ", carriageUnit='" + carriageUnit + '\'' +
                ", respectiveRegion='" + respectiveRegion + '\'' +
                ", carriageDeptId=" + carriageDeptId +
                ", carriageDept='" + carriageDept + '\'' +
                ", carriageTelephone='" + carriageTelephone + '\'' +
                ", carriageMobile='" + carriageMobile + '\'' +
                ", carriageLicenceNo='" + carriageLicenceNo + '\'' +
                ", mainVehicleId=" + mainVehicleId +
                ", mainTankCubage='" + mainTankCubage + '\'' +
                ", mainTankBinCode='" + mainTankBinCode + '\'' +
                ", mainTankNo='" + mainTankNo + '\'' +
                ", mainTankBinNo='" + mainTankBinNo + '\'' +
                ", mainTankBinCubage='" + mainTankBinCubage + '\'' +
                ", mainRoadLicence='" + mainRoadLicence + '\'' +
                ", mainLicenceColor='" + mainLicenceColor + '\'' +
                ", mainLicence='" + mainLicence + '\'' +
                ", trailerId=" + trailerId +
                ", trailerTankCubage='" + trailerTankCubage + '\'' +
                ", trailerTankBinCode='" + trailerTankBinCode + '\'' +
                ", trailerTankNo='" + trailerTankNo + '\'' +
                ", trailerRoadLicence='" + trailerRoadLicence + '\'' +
                ", trailerLicenceColor='" + trailerLicenceColor + '\'' +
                ", trailerLicence='" + trailerLicence + '\'' +
                ", driverId=" + driverId +
                ", driverName='" + driverName + '\'' +
                ", driverCertificate='" + driverCertificate + '\'' +
                ", driverMobile='" + driverMobile + '\'' +
                ", driverTelephone='" + driverTelephone + '\'' +
                ", escortId=" + escortId +
                ", escortName='" + escortName + '\'' +
                ", escortCertificate='" + escortCertificate + '\'' +
                ", escortMobile='" + escortMobile + '\'' +
                ", escortTelephone='" + escortTelephone + '\'' +
                ", getTrafficPermit='" + getTrafficPermit + '\'' +
                ", trafficPermitId='" + trafficPermitId + '\'' +
                ", trafficPermitName='" + trafficPermitName + '\'' +
                ", goodsTypeId='" + goodsTypeId + '\'' +
                ", goodsTypeName='" + goodsTypeName + '\'' +
                ", routeId=" + routeId +
                ", routeName='" + routeName + '\'' +
                ", routeSite='" + routeSite + '\'' +
                ", routeMileage='" + routeMileage + '\'' +
                ", routePredictTime='" + routePredictTime + '\'' +
                ", routePredictDepartTime='" + routePredictDepartTime + '\'' +
                ", routePredictInTime='" + routePredictInTime + '\'' +
                ", routePredictOutTime='" + routePredictOutTime + '\'' +
                ", relevanceOrderId='" + relevanceOrderId + '\'' +
                ", relevanceOrderNo='" + relevanceOrderNo + '\'' +
                ", waybillState=" + waybillState +
                ", creatorName='" + creatorName + '\'' +
                ", createDept='" + createDept + '\'' +
                ", createTime=" + createTime +
                ", dispatchTime=" + dispatchTime +
                ", remark='" + remark + '\'' +
                ", operatorId=" + operatorId +
                ", lastUpdateTime=" + lastUpdateTime +
                ", delFlag=" + delFlag +
                ", delUpdateTime=" + delUpdateTime +
                ", cityDeliveryFlag=" + cityDeliveryFlag +
                ", createType=" + createType +
                ", totalWeight='" + totalWeight + '\'' +
                ", totalVolume='" + totalVolume + '\'' +
                ", totalPiece='" + totalPiece + '\'' +
                ", routePredictDepartTimeStr='" + routePredictDepartTimeStr + '\'' +
                ", routePredictInTimeStr='" + routePredictInTimeStr + '\'' +
                ", routePredictOutTimeStr='" + routePredictOutTimeStr + '\'' +
                ", dispatchTimeStr='" + dispatchTimeStr + '\'' +
                ", createTimeStr='" + createTimeStr + '\'' +
                ", lastUpdateTimeStr='" + lastUpdateTimeStr + '\'' +
                ", waybillStateStr='" + waybillStateStr + '\'' +
                '}';
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild instances from a
     * Parcel, so both the name and its static modifier must stay as they are.
     */
    public static final Creator<TableBean> CREATOR = new Creator<TableBean>() {
        @Override
        public TableBean createFromParcel(Parcel source) {
            // Hands the whole Parcel to the protected constructor, which consumes the fields in
            // the order writeToParcel produced them.
            return new TableBean(source);
        }

        @Override
        public TableBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null; Android fills it when
            // it unparcels arrays of this type.
            return new TableBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 marks the contents as holding no file descriptors, which holds because every
        // field is an int, long or String.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id is written first, matching the first readInt in the Parcel constructor.
        dest.writeInt(this.id);
        // Parcel.writeString accepts null, and readString later returns null for it, so unset text
        // fields survive the round trip.
        dest.writeString(this.runningNumber);
        dest.writeString(this.waybillNo);
        dest.writeInt(this.enterpriseId);
        dest.writeString(this.carriageUnit);
        dest.writeString(this.respectiveRegion);
        dest.writeInt(this.carriageDeptId);
        dest.writeString(this.carriageDept);
        dest.writeString(this.carriageTelephone);
        dest.writeString(this.carriageMobile);
        dest.writeString(this.carriageLicenceNo);
        dest.writeInt(this.mainVehicleId);
        dest.writeString(this.mainTankCubage);
        dest.writeString(this.mainTankBinCode);
        dest.writeString(this.mainTankNo);
        dest.writeString(this.mainTankBinNo);
        dest.writeString(this.mainTankBinCubage);
        dest.writeString(this.mainRoadLicence);
        dest.writeString(this.mainLicenceColor);
        dest.writeString(this.mainLicence);
        dest.writeInt(this.trailerId);
        dest.writeString(this.trailerTankCubage);
        dest.writeString(this.trailerTankBinCode);
        dest.writeString(this.trailerTankNo);
        dest.writeString(this.trailerRoadLicence);
        dest.writeString(this.trailerLicenceColor);
        dest.writeString(this.trailerLicence);
        dest.writeInt(this.driverId);
        dest.writeString(this.driverName);
        dest.writeString(this.driverCertificate);
        dest.writeString(this.driverMobile);
        dest.writeString(this.driverTelephone);
        dest.writeInt(this.escortId);
        dest.writeString(this.escortName);
        dest.writeString(this.escortCertificate);
        dest.writeString(this.escortMobile);
        dest.writeString(this.escortTelephone);
        // The permit, goods-type and route text values follow the escort block exactly as they are
        // declared.
        dest.writeString(this.getTrafficPermit);
        dest.writeString(this.trafficPermitId);
        dest.writeString(this.trafficPermitName);
        dest.writeString(this.goodsTypeId);
        dest.writeString(this.goodsTypeName);
        // routeId is the last int before the run of route strings; it must stay a writeInt to
        // match the readInt at the same point on the other side.
        dest.writeInt(this.routeId);
        dest.writeString(this.routeName);
        dest.writeString(this.routeSite);
        dest.writeString(this.routeMileage);
        dest.writeString(this.routePredictTime);
        dest.writeString(this.routePredictDepartTime);
        dest.writeString(this.routePredictInTime);
        dest.writeString(this.routePredictOutTime);
        dest.writeString(this.relevanceOrderId);
        dest.writeString(this.relevanceOrderNo);
        // The state code is written as an int here, while its text form waybillStateStr is written
        // separately at the end.
        dest.writeInt(this.waybillState);
        dest.writeString(this.creatorName);
        dest.writeString(this.createDept);
        // createTime and dispatchTime are longs. Writing either with writeInt, or reading it back
        // with readInt, would misalign every field after it.
        dest.writeLong(this.createTime);
        dest.writeLong(this.dispatchTime);
        dest.writeString(this.remark);
        dest.writeInt(this.operatorId);
        // lastUpdateTime and delUpdateTime are also longs, with the int fields operatorId,
        // delFlag, cityDeliveryFlag and createType between them; the pattern of int and long calls
        // must match the reader one for one.
        dest.writeLong(this.lastUpdateTime);
        dest.writeInt(this.delFlag);
        dest.writeLong(this.delUpdateTime);
        dest.writeInt(this.cityDeliveryFlag);
        dest.writeInt(this.createType);
        // The three totals go out as strings, in the same order the reader takes them in.
        dest.writeString(this.totalWeight);
        dest.writeString(this.totalVolume);
        dest.writeString(this.totalPiece);
        // The display strings are written last, and waybillStateStr is the final value in the
        // parcel.
        dest.writeString(this.routePredictDepartTimeStr);
        dest.writeString(this.routePredictInTimeStr);
        dest.writeString(this.routePredictOutTimeStr);
        dest.writeString(this.dispatchTimeStr);
        dest.writeString(this.createTimeStr);
        dest.writeString(this.lastUpdateTimeStr);
        dest.writeString(this.waybillStateStr);
    }

    /**
     * Parameters are positional and in declaration order, and most neighbours are Strings, so two
     * swapped arguments still compile but land in the wrong fields; each value is assigned as
     * given, with no checks or conversion.
     */
    public TableBean(int id, String runningNumber, String waybillNo, int enterpriseId, String carriageUnit, String respectiveRegion, int carriageDeptId, String carriageDept, String carriageTelephone, String carriageMobile, String carriageLicenceNo, int mainVehicleId, String mainTankCubage, String mainTankBinCode, String mainTankNo, String mainTankBinNo, String mainTankBinCubage, String mainRoadLicence, String mainLicenceColor, String mainLicence, int trailerId, String trailerTankCubage, String trailerTankBinCode, String trailerTankNo, String trailerRoadLicence, String trailerLicenceColor, String trailerLicence, int driverId, String driverName, String driverCertificate, String driverMobile, String driverTelephone, int escortId, String escortName, String escortCertificate, String escortMobile, String escortTelephone, String getTrafficPermit, String trafficPermitId, String trafficPermitName, String goodsTypeId, String goodsTypeName, int routeId, String routeName, String routeSite, String routeMileage, String routePredictTime, String routePredictDepartTime, String routePredictInTime, String routePredictOutTime, String relevanceOrderId, String relevanceOrderNo, int waybillState, String creatorName, String createDept, long createTime, long dispatchTime, String remark, int operatorId, long lastUpdateTime, int delFlag, long delUpdateTime, int cityDeliveryFlag, int createType, String totalWeight, String totalVolume, String totalPiece, String routePredictDepartTimeStr, String routePredictInTimeStr, String routePredictOutTimeStr, String dispatchTimeStr, String createTimeStr, String lastUpdateTimeStr, String waybillStateStr) {
        this.id = id;
        this.runningNumber = runningNumber;
        this.waybillNo = waybillNo;
        this.enterpriseId = enterpriseId;
        this.carriageUnit = carriageUnit;
        this.respectiveRegion = respectiveRegion;
        this.carriageDeptId = carriageDeptId;
        this.carriageDept = carriageDept;
        this.carriageTelephone = carriageTelephone;
        this.carriageMobile = carriageMobile;
        this.carriageLicenceNo = carriageLicenceNo;
        this.mainVehicleId = mainVehicleId;
        this.mainTankCubage = mainTankCubage;
        this.mainTankBinCode = mainTankBinCode;
        this.mainTankNo = mainTankNo;
        this.mainTankBinNo = mainTankBinNo;
        this.mainTankBinCubage = mainTankBinCubage;
        this.mainRoadLicence = mainRoadLicence;
        this.mainLicenceColor = mainLicenceColor;
        this.mainLicence = mainLicence;
        this.trailerId = trailerId;
        this.trailerTankCubage = trailerTankCubage;
        this.trailerTankBinCode = trailerTankBinCode;
        this.trailerTankNo = trailerTankNo;
        this.trailerRoadLicence = trailerRoadLicence;
        this.trailerLicenceColor = trailerLicenceColor;
        this.trailerLicence = trailerLicence;
        this.driverId = driverId;
        this.driverName = driverName;
        this.driverCertificate = driverCertificate;
        this.driverMobile = driverMobile;
        this.driverTelephone = driverTelephone;
        this.escortId = escortId;
        this.escortName = escortName;
        this.escortCertificate = escortCertificate;
        this.escortMobile = escortMobile;
        this.escortTelephone = escortTelephone;
        this.getTrafficPermit = getTrafficPermit;
        this.trafficPermitId = trafficPermitId;
        this.trafficPermitName = trafficPermitName;
        this.goodsTypeId = goodsTypeId;
        this.goodsTypeName = goodsTypeName;
        this.routeId = routeId;
        this.routeName = routeName;
        this.routeSite = routeSite;
        this.routeMileage = routeMileage;
        this.routePredictTime = routePredictTime;
        this.routePredictDepartTime = routePredictDepartTime;
        this.routePredictInTime = routePredictInTime;
        this.routePredictOutTime = routePredictOutTime;
        this.relevanceOrderId = relevanceOrderId;
        this.relevanceOrderNo = relevanceOrderNo;
        this.waybillState = waybillState;
        this.creatorName = creatorName;
        this.createDept = createDept;
        this.createTime = createTime;
        this.dispatchTime = dispatchTime;
        this.remark = remark;
        this.operatorId = operatorId;
        this.lastUpdateTime = lastUpdateTime;
        this.delFlag = delFlag;
        this.delUpdateTime = delUpdateTime;
        this.cityDeliveryFlag = cityDeliveryFlag;
        this.createType = createType;
        this.totalWeight = totalWeight;
        this.totalVolume = totalVolume;
        this.totalPiece = totalPiece;
        this.routePredictDepartTimeStr = routePredictDepartTimeStr;
        this.routePredictInTimeStr = routePredictInTimeStr;
        this.routePredictOutTimeStr = routePredictOutTimeStr;
        this.dispatchTimeStr = dispatchTimeStr;
        this.createTimeStr = createTimeStr;
        this.lastUpdateTimeStr = lastUpdateTimeStr;
        this.waybillStateStr = waybillStateStr;
    }

    /**
     * Used only through CREATOR, this constructor reads the fields in exactly the order and with
     * exactly the types writeToParcel used. It must stay in step with that method line for line,
     * or values land in the wrong fields.
     */
    protected TableBean(Parcel in) {
        // The first read must be readInt for id, since writeToParcel opens with writeInt(this.id).
        this.id = in.readInt();
        this.runningNumber = in.readString();
        this.waybillNo = in.readString();
        this.enterpriseId = in.readInt();
        this.carriageUnit = in.readString();
        this.respectiveRegion = in.readString();
        this.carriageDeptId = in.readInt();
        this.carriageDept = in.readString();
        this.carriageTelephone = in.readString();
        this.carriageMobile = in.readString();
        this.carriageLicenceNo = in.readString();
        this.mainVehicleId = in.readInt();
        this.mainTankCubage = in.readString();
        this.mainTankBinCode = in.readString();
        this.mainTankNo = in.readString();
        this.mainTankBinNo = in.readString();
        this.mainTankBinCubage = in.readString();
        this.mainRoadLicence = in.readString();
        this.mainLicenceColor = in.readString();
        this.mainLicence = in.readString();
        this.trailerId = in.readInt();
        this.trailerTankCubage = in.readString();
        this.trailerTankBinCode = in.readString();
        this.trailerTankNo = in.readString();
        this.trailerRoadLicence = in.readString();
        this.trailerLicenceColor = in.readString();
        this.trailerLicence = in.readString();
        this.driverId = in.readInt();
        this.driverName = in.readString();
        this.driverCertificate = in.readString();
        this.driverMobile = in.readString();
        this.driverTelephone = in.readString();
        this.escortId = in.readInt();
        this.escortName = in.readString();
        this.escortCertificate = in.readString();
        this.escortMobile = in.readString();
        this.escortTelephone = in.readString();
        // getTrafficPermit is read here, between escortTelephone and trafficPermitId, the same
        // place writeToParcel writes it.
        this.getTrafficPermit = in.readString();
        this.trafficPermitId = in.readString();
        this.trafficPermitName = in.readString();
        this.goodsTypeId = in.readString();
        this.goodsTypeName = in.readString();
        this.routeId = in.readInt();
        this.routeName = in.readString();
        this.routeSite = in.readString();
        this.routeMileage = in.readString();
        this.routePredictTime = in.readString();
        this.routePredictDepartTime = in.readString();
        this.routePredictInTime = in.readString();
        this.routePredictOutTime = in.readString();
        this.relevanceOrderId = in.readString();
        this.relevanceOrderNo = in.readString();
        this.waybillState = in.readInt();
        this.creatorName = in.readString();
        this.createDept = in.readString();
        // The paired readLong calls for createTime and dispatchTime sit where writeToParcel placed
        // its writeLong calls; a readInt here would throw off every later field.
        this.createTime = in.readLong();
        this.dispatchTime = in.readLong();
        this.remark = in.readString();
        this.operatorId = in.readInt();
        // lastUpdateTime and delUpdateTime are read with readLong, and the int reads between them
        // match operatorId and delFlag on the writing side.
        this.lastUpdateTime = in.readLong();
        this.delFlag = in.readInt();
        this.delUpdateTime = in.readLong();
        this.cityDeliveryFlag = in.readInt();
        this.createType = in.readInt();
        this.totalWeight = in.readString();
        this.totalVolume = in.readString();
        this.totalPiece = in.readString();
        // The display strings are read last, in the order they were written, ending with
        // waybillStateStr.
        this.routePredictDepartTimeStr = in.readString();
        this.routePredictInTimeStr = in.readString();
        this.routePredictOutTimeStr = in.readString();
        this.dispatchTimeStr = in.readString();
        this.createTimeStr = in.readString();
        this.lastUpdateTimeStr = in.readString();
        this.waybillStateStr = in.readString();
    }
}
