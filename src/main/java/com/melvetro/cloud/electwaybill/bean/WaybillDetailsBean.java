/*
 * Holds one waybill's details as a mutable bean and lets Android pass it between components as a
 * Parcelable. Callers fill it either through the no-argument constructor and setters or through
 * the all-argument constructor. writeToParcel flattens the 29 fields into a Parcel in a fixed
 * order. CREATOR rebuilds an instance by handing the Parcel to the protected constructor, which
 * must read the same types in that same order. The fields are the only state, and nothing in the
 * class checks or derives one field from another.
 */
package com.melvetro.cloud.electwaybill.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 运单信息bean
 */
public class WaybillDetailsBean implements Parcelable {
    /**
     * String fields may hold null; Parcel.writeString and readString carry a null across
     * unchanged, so a missing value comes back as null rather than an empty string.
     */
    private String waybillNo;           //运单号
    private String routeSite;           //运单路线
    /**
     * Stored as a bare int with no range check, so any value a caller sets is kept and parceled as
     * is; unset it stays 0.
     */
    private int cityDeliveryFlag;       //运单类型
    /**
     * A long that defaults to 0 when never set, the same as createTime and routePredictDepartTime.
     */
    private long routePredictOutTime;   //预计出车日期
    private String creatorName;         //创建人
    private String remark;              //创建备注
    private long createTime;            //创建时间
    private int waybillState;           //运单状态
    /**
     * Has no setter-side validation; it travels in the Parcel between waybillState and
     * relevanceOrderId, and that slot must stay the same on both the write and read sides.
     */
    private int id;
    private String relevanceOrderId;    //关联订单订单号
    private String carriageUnit;        //承运单位
    private String carriageMobile;      //承运人联系方式
    private String carriageLicenceNo;   //承运单位许可证
    private String mainRoadLicence;     //主车道路运输许可证
    private String mainLicenceColor;    //主车牌颜色
    private String mainLicence;         //主车牌
    private String trailerRoadLicence;  //挂车道路运输许可证
    private String trailerLicenceColor; //挂车牌颜色
    private String trailerLicence;      //挂车牌
    private String mainTankNo;          //主罐号
    private String mainTankCubage;      //主罐体积
    private String driverName;          //司机姓名
    private String driverMobile;        //司机联系电话
    private String driverCertificate;   //司机证件号
    private String escortName;          //押运员姓名
    private String escortMobile;        //押运员联系电话
    private String escortCertificate;   //押运员证件号
    /**
     * Kept alongside routePredictDepartTime below; no method converts between the two, so each
     * must be set on its own and they can disagree.
     */
    private String routePredictDepartTimeStr;   //预计发车日期
    private long routePredictDepartTime;   //发车时间（时间戳）

    /**
     * Leaves every String null and every number 0 until setters fill them in.
     */
    public WaybillDetailsBean() {
    }

    /**
     * Every accessor in this class is a plain field read or write with no copying or validation,
     * so null and any numeric value are accepted.
     */
    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public String getRouteSite() {
        return routeSite;
    }

    public void setRouteSite(String routeSite) {
        this.routeSite = routeSite;
    }

    public int getCityDeliveryFlag() {
        return cityDeliveryFlag;
    }

    public void setCityDeliveryFlag(int cityDeliveryFlag) {
        this.cityDeliveryFlag = cityDeliveryFlag;
    }

    public long getRoutePredictOutTime() {
        return routePredictOutTime;
    }

    public void setRoutePredictOutTime(long routePredictOutTime) {
        this.routePredictOutTime = routePredictOutTime;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getWaybillState() {
        return waybillState;
    }

    public void setWaybillState(int waybillState) {
        this.waybillState = waybillState;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRelevanceOrderId() {
        return relevanceOrderId;
    }

    public void setRelevanceOrderId(String relevanceOrderId) {
        this.relevanceOrderId = relevanceOrderId;
    }

    public String getCarriageUnit() {
        return carriageUnit;
    }

    public void setCarriageUnit(String carriageUnit) {
        this.carriageUnit = carriageUnit;
    }

    public String getCarriageMobile() {
        return carriageMobile;
    }

    public void setCarriageMobile(String carriageMobile) {
        this.carriageMobile = carriageMobile;
    }

    public String getCarriageLicenceNo() {
        return carriageLicenceNo;
    }

    public void setCarriageLicenceNo(String carriageLicenceNo) {
        this.carriageLicenceNo = carriageLicenceNo;
    }

    public String getMainRoadLicence() {
        return mainRoadLicence;
    }

    public void setMainRoadLicence(String mainRoadLicence) {
        this.mainRoadLicence = mainRoadLicence;
    }

    public String getMainLicenceColor() {
        return mainLicenceColor;
    }

    public void setMainLicenceColor(String mainLicenceColor) {
        this.mainLicenceColor = mainLicenceColor;
    }

    public String getMainLicence() {
        return mainLicence;
    }

    public void setMainLicence(String mainLicence) {
        this.mainLicence = mainLicence;
    }

    public String getTrailerRoadLicence() {
        return trailerRoadLicence;
    }

    public void setTrailerRoadLicence(String trailerRoadLicence) {
        this.trailerRoadLicence = trailerRoadLicence;
    }

    public String getTrailerLicenceColor() {
        return trailerLicenceColor;
    }

    public void setTrailerLicenceColor(String trailerLicenceColor) {
        this.trailerLicenceColor = trailerLicenceColor;
    }

    public String getTrailerLicence() {
        return trailerLicence;
    }

    public void setTrailerLicence(String trailerLicence) {
        this.trailerLicence = trailerLicence;
    }

    public String getMainTankNo() {
        return mainTankNo;
    }

    public void setMainTankNo(String mainTankNo) {
        this.mainTankNo = mainTankNo;
    }

    public String getMainTankCubage() {
        return mainTankCubage;
    }

    public void setMainTankCubage(String mainTankCubage) {
        this.mainTankCubage = mainTankCubage;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getDriverCertificate() {
        return driverCertificate;
    }

    public void setDriverCertificate(String driverCertificate) {
        this.driverCertificate = driverCertificate;
    }

    public String getEscortName() {
        return escortName;
    }

    public void setEscortName(String escortName) {
        this.escortName = escortName;
    }

    public String getEscortMobile() {
        return escortMobile;
    }

    public void setEscortMobile(String escortMobile) {
        this.escortMobile = escortMobile;
    }

    public String getEscortCertificate() {
        return escortCertificate;
    }

    public void setEscortCertificate(String escortCertificate) {
        this.escortCertificate = escortCertificate;
    }

    /**
     * Returns the stored text only; it is never formatted from routePredictDepartTime.
     */
    public String getRoutePredictDepartTimeStr() {
        return routePredictDepartTimeStr;
    }

    public void setRoutePredictDepartTimeStr(String routePredictDepartTimeStr) {
        this.routePredictDepartTimeStr = routePredictDepartTimeStr;
    }

    public long getRoutePredictDepartTime() {
        return routePredictDepartTime;
    }

    /**
     * Setting the timestamp does not update routePredictDepartTimeStr.
     */
    public void setRoutePredictDepartTime(long routePredictDepartTime) {
        this.routePredictDepartTime = routePredictDepartTime;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not, so a null waybillNo
        // prints as waybillNo='null' and an unset id prints as id=0; phone and certificate numbers
        // appear in full in the result.
        return "WaybillDetailsBean{" +
                "waybillNo='" + waybillNo + '\'' +
                ", routeSite='" + routeSite + '\'' +
                ", cityDeliveryFlag=" + cityDeliveryFlag +
                ", routePredictOutTime=" + routePredictOutTime +
                ", creatorName='" + creatorName + '\'' +
                ", remark='" + remark + '\'' +
                ", createTime=" + createTime +
                ", waybillState=" + waybillState +
                ", id=" + id +
                ", relevanceOrderId='" + relevanceOrderId + '\'' +
                ", carriageUnit='" + carriageUnit + '\'' +
                ", carriageMobile='" + carriageMobile + '\'' +
                ", carriageLicenceNo='" + carriageLicenceNo + '\'' +
                ", mainRoadLicence='" + mainRoadLicence + '\'' +
                ", mainLicenceColor='" + mainLicenceColor + '\'' +
                ", mainLicence='" + mainLicence + '\'' +
                ", trailerRoadLicence='" + trailerRoadLicence + '\'' +
                ", trailerLicenceColor='" + trailerLicenceColor + '\'' +
                ", trailerLicence='" + trailerLicence + '\'' +
                ", mainTankNo='" + mainTankNo + '\'' +
                ", mainTankCubage='" + mainTankCubage + '\'' +
                ", driverName='" + driverName + '\'' +
                ", driverMobile='" + driverMobile + '\'' +
                ", driverCertificate='" + driverCertificate + '\'' +
                ", escortName='" + escortName + '\'' +
                ", escortMobile='" + escortMobile + '\'' +
                ", escortCertificate='" + escortCertificate + '\'' +
                ", routePredictDepartTimeStr='" + routePredictDepartTimeStr + '\'' +
                ", routePredictDepartTime=" + routePredictDepartTime +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings, ints and longs are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(waybillNo);
        dest.writeString(routeSite);
        // Ints and longs are mixed into the string sequence here, so the reading constructor must
        // use readInt and readLong at exactly these positions or every later field is misread.
        dest.writeInt(cityDeliveryFlag);
        dest.writeLong(routePredictOutTime);
        dest.writeString(creatorName);
        dest.writeString(remark);
        dest.writeLong(createTime);
        dest.writeInt(waybillState);
        // id is written after waybillState and before relevanceOrderId, matching the read order in
        // the Parcel constructor.
        dest.writeInt(id);
        dest.writeString(relevanceOrderId);
        dest.writeString(carriageUnit);
        dest.writeString(carriageMobile);
        dest.writeString(carriageLicenceNo);
        dest.writeString(mainRoadLicence);
        dest.writeString(mainLicenceColor);
        dest.writeString(mainLicence);
        dest.writeString(trailerRoadLicence);
        dest.writeString(trailerLicenceColor);
        dest.writeString(trailerLicence);
        dest.writeString(mainTankNo);
        dest.writeString(mainTankCubage);
        dest.writeString(driverName);
        dest.writeString(driverMobile);
        dest.writeString(driverCertificate);
        dest.writeString(escortName);
        dest.writeString(escortMobile);
        dest.writeString(escortCertificate);
        dest.writeString(routePredictDepartTimeStr);
        // Last value written; a new field has to be appended here and read at the same position in
        // the Parcel constructor.
        dest.writeLong(routePredictDepartTime);
    }

    /**
     * Android finds this object by its public static final CREATOR name when unparceling, so
     * renaming it or making it non-static breaks reading this type from a Parcel.
     */
    public static final Creator<WaybillDetailsBean> CREATOR = new Creator<WaybillDetailsBean>() {
        @Override
        public WaybillDetailsBean createFromParcel(Parcel source) {
            // Delegates all field reading to the protected Parcel constructor so the read order
            // lives in one place.
            return new WaybillDetailsBean(source);
        }

        @Override
        public WaybillDetailsBean[] newArray(int size) {
            // Returns an array of size null slots; the Parcel machinery fills it.
            return new WaybillDetailsBean[size];
        }
    };

    /**
     * Parameters follow the field declaration order, which is also the Parcel order; many
     * neighbouring String parameters mean two swapped arguments still compile and silently land in
     * the wrong fields.
     */
    public WaybillDetailsBean(String waybillNo, String routeSite, int cityDeliveryFlag, long routePredictOutTime, String creatorName, String remark, long createTime, int waybillState, int id, String relevanceOrderId, String carriageUnit, String carriageMobile, String carriageLicenceNo, String mainRoadLicence, String mainLicenceColor, String mainLicence, String trailerRoadLicence, String trailerLicenceColor, String trailerLicence, String mainTankNo, String mainTankCubage, String driverName, String driverMobile, String driverCertificate, String escortName, String escortMobile, String escortCertificate, String routePredictDepartTimeStr, long routePredictDepartTime) {
        this.waybillNo = waybillNo;
        this.routeSite = routeSite;
        this.cityDeliveryFlag = cityDeliveryFlag;
        this.routePredictOutTime = routePredictOutTime;
        this.creatorName = creatorName;
        this.remark = remark;
        this.createTime = createTime;
        this.waybillState = waybillState;
        this.id = id;
        this.relevanceOrderId = relevanceOrderId;
        this.carriageUnit = carriageUnit;
        this.carriageMobile = carriageMobile;
        this.carriageLicenceNo = carriageLicenceNo;
        this.mainRoadLicence = mainRoadLicence;
        this.mainLicenceColor = mainLicenceColor;
        this.mainLicence = mainLicence;
        this.trailerRoadLicence = trailerRoadLicence;
        this.trailerLicenceColor = trailerLicenceColor;
        this.trailerLicence = trailerLicence;
        this.mainTankNo = mainTankNo;
        this.mainTankCubage = mainTankCubage;
        this.driverName = driverName;
        this.driverMobile = driverMobile;
        this.driverCertificate = driverCertificate;
        this.escortName = escortName;
        this.escortMobile = escortMobile;
        this.escortCertificate = escortCertificate;
        this.routePredictDepartTimeStr = routePredictDepartTimeStr;
        this.routePredictDepartTime = routePredictDepartTime;
    }

    /**
     * Reads values back in the order writeToParcel wrote them. For example, the first readString
     * becomes waybillNo, the next becomes routeSite, and the first readInt becomes
     * cityDeliveryFlag.
     */
    protected WaybillDetailsBean(Parcel in) {
        this.waybillNo = in.readString();
        this.routeSite = in.readString();
        // An int read here must match the writeInt at the same position; reading a long instead
        // would shift every following value.
        this.cityDeliveryFlag = in.readInt();
        this.routePredictOutTime = in.readLong();
        this.creatorName = in.readString();
        this.remark = in.readString();
        this.createTime = in.readLong();
        this.waybillState = in.readInt();
        // Reads id between waybillState and relevanceOrderId, mirroring the write side.
        this.id = in.readInt();
        this.relevanceOrderId = in.readString();
        this.carriageUnit = in.readString();
        this.carriageMobile = in.readString();
        this.carriageLicenceNo = in.readString();
        this.mainRoadLicence = in.readString();
        this.mainLicenceColor = in.readString();
        this.mainLicence = in.readString();
        this.trailerRoadLicence = in.readString();
        this.trailerLicenceColor = in.readString();
        this.trailerLicence = in.readString();
        this.mainTankNo = in.readString();
        this.mainTankCubage = in.readString();
        this.driverName = in.readString();
        this.driverMobile = in.readString();
        this.driverCertificate = in.readString();
        this.escortName = in.readString();
        this.escortMobile = in.readString();
        this.escortCertificate = in.readString();
        // Text and timestamp forms of the depart time are read back separately, just as they were
        // written.
        this.routePredictDepartTimeStr = in.readString();
        // Final value in the sequence; if the write side gained a field after this one, it must be
        // read after this line too.
        this.routePredictDepartTime = in.readLong();
    }
}
