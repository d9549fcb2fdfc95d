/*
 * Holds one flat record of 30 values: integer identifiers, string entries, integer status codes
 * and a single long. It lets that record travel between Android components as a Parcelable. It
 * does no validation or computation; values come in through the setters, the full constructor or a
 * Parcel, and go out through the getters, toString or writeToParcel. writeToParcel and the
 * protected Parcel constructor form a pair: the reader rebuilds the record only because it
 * consumes the same types in the same order the writer produced them. CREATOR is the entry point
 * Android uses to run that reader.
 */
package com.melvetro.cloud.electwaybill.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description: 自检结果
 */
public class SelfTestResultBean implements Parcelable {

    /**
     * Each int field is 0, the long is 0 and each String is null when the object comes from the
     * no-argument constructor, and those defaults are parcelled like any other value.
     */
    private int id;
    private int waybillId;//运单ID
    private int mainVehicleId;
    private String mainLicence;//车辆车牌号
    private String driverId;//车辆主驾ID
    private String driverName;
    private String escortId;//押车人ID
    private String escortName;
    /**
     * The String entries and the int fields ending in State further down are separate fields. No
     * code here derives one from the other or keeps them consistent, so a caller that changes one
     * must update its partner itself.
     */
    private String vehicleLoad;//车辆负载
    private String vehicleSatellite;//车辆卫星
    private String vehicleTrajectory;//车辆行车轨迹
    private String whetherToUploadPictures;//是否平台上传照片
    private String vehicleTransportCertificate;//车辆运输证
    private String vehicleExamination;//车驾驶员体检
    private String qualificationCertificate;//车罐检或者检验报告
    private String qualificationCertificateExpire;//司机押车员资格证或报告
    private int rummagerId;//检验发起人id
    private String rummager;
    /**
     * The only long in the record; it must be written with writeLong and read with readLong, since
     * an int read here would consume half the value and shift every later field.
     */
    private long rummagerTime;
    private String remark;//备注
    /**
     * Any int is accepted and parcelled as is; nothing in this class checks the value against the
     * codes listed beside it.
     */
    private int selfInfspectionStatus;//1、检验中  2、检验完成，检验失败 3、完成检验，检验通过 4、未通过检验，修改 true1,false:2,未知:0
    private int enterpriseId;//审核或者提交车辆所属企业ID
    private int systemInspectionResult;//系统检验结果
    private int vehicleLoadState;//车辆负载状态
    private int vehicleSatelliteState;//车辆卫星状态
    private int vehicleTrajectoryState;//车辆Trajectory
    private int vehicleTransportCertificateState;//车辆运输证状态
    private int vehicleExaminationState;//车驾驶员体检状态
    private int qualificationCertificateState;//车罐检状态
    private int qualificationCertificateExpireState;//司机押车员

    /**
     * Getters return the stored value directly; String getters can return null for a field never
     * set or one that arrived as null through a Parcel.
     */
    public int getId() {
        return id;
    }

    public int getWaybillId() {
        return waybillId;
    }

    public int getMainVehicleId() {
        return mainVehicleId;
    }

    public String getMainLicence() {
        return mainLicence;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getEscortId() {
        return escortId;
    }

    public String getEscortName() {
        return escortName;
    }

    public String getVehicleLoad() {
        return vehicleLoad;
    }

    public String getVehicleSatellite() {
        return vehicleSatellite;
    }

    public String getVehicleTrajectory() {
        return vehicleTrajectory;
    }

    public String getWhetherToUploadPictures() {
        return whetherToUploadPictures;
    }

    public String getVehicleTransportCertificate() {
        return vehicleTransportCertificate;
    }

    public String getVehicleExamination() {
        return vehicleExamination;
    }

    public String getQualificationCertificate() {
        return qualificationCertificate;
    }

    public String getQualificationCertificateExpire() {
        return qualificationCertificateExpire;
    }

    public int getRummagerId() {
        return rummagerId;
    }

    public String getRummager() {
        return rummager;
    }

    public long getRummagerTime() {
        return rummagerTime;
    }

    public String getRemark() {
        return remark;
    }

    public int getSelfInfspectionStatus() {
        return selfInfspectionStatus;
    }

    public int getEnterpriseId() {
        return enterpriseId;
    }

    public int getSystemInspectionResult() {
        return systemInspectionResult;
    }

    public int getVehicleLoadState() {
        return vehicleLoadState;
    }

    public int getVehicleSatelliteState() {
        return vehicleSatelliteState;
    }

    public int getVehicleTrajectoryState() {
        return vehicleTrajectoryState;
    }

    public int getVehicleTransportCertificateState() {
        return vehicleTransportCertificateState;
    }

    public int getVehicleExaminationState() {
        return vehicleExaminationState;
    }

    public int getQualificationCertificateState() {
        return qualificationCertificateState;
    }

    public int getQualificationCertificateExpireState() {
        return qualificationCertificateExpireState;
    }

    /**
     * Setters store the argument with no null or range check, so whatever is set here is exactly
     * what writeToParcel later sends.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setWaybillId(int waybillId) {
        this.waybillId = waybillId;
    }

    public void setMainVehicleId(int mainVehicleId) {
        this.mainVehicleId = mainVehicleId;
    }

    public void setMainLicence(String mainLicence) {
        this.mainLicence = mainLicence;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setEscortId(String escortId) {
        this.escortId = escortId;
    }

    public void setEscortName(String escortName) {
        this.escortName = escortName;
    }

    public void setVehicleLoad(String vehicleLoad) {
        this.vehicleLoad = vehicleLoad;
    }

    public void setVehicleSatellite(String vehicleSatellite) {
        this.vehicleSatellite = vehicleSatellite;
    }

    public void setVehicleTrajectory(String vehicleTrajectory) {
        this.vehicleTrajectory = vehicleTrajectory;
    }

    public void setWhetherToUploadPictures(String whetherToUploadPictures) {
        this.whetherToUploadPictures = whetherToUploadPictures;
    }

    public void setVehicleTransportCertificate(String vehicleTransportCertificate) {
        this.vehicleTransportCertificate = vehicleTransportCertificate;
    }

    public void setVehicleExamination(String vehicleExamination) {
        this.vehicleExamination = vehicleExamination;
    }

    public void setQualificationCertificate(String qualificationCertificate) {
        this.qualificationCertificate = qualificationCertificate;
    }

    public void setQualificationCertificateExpire(String qualificationCertificateExpire) {
        this.qualificationCertificateExpire = qualificationCertificateExpire;
    }

    public void setRummagerId(int rummagerId) {
        this.rummagerId = rummagerId;
    }

    public void setRummager(String rummager) {
        this.rummager = rummager;
    }

    public void setRummagerTime(long rummagerTime) {
        this.rummagerTime = rummagerTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSelfInfspectionStatus(int selfInfspectionStatus) {
        this.selfInfspectionStatus = selfInfspectionStatus;
    }

    public void setEnterpriseId(int enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void setSystemInspectionResult(int systemInspectionResult) {
        this.systemInspectionResult = systemInspectionResult;
    }

    public void setVehicleLoadState(int vehicleLoadState) {
        this.vehicleLoadState = vehicleLoadState;
    }

    public void setVehicleSatelliteState(int vehicleSatelliteState) {
        this.vehicleSatelliteState = vehicleSatelliteState;
    }

    public void setVehicleTrajectoryState(int vehicleTrajectoryState) {
        this.vehicleTrajectoryState = vehicleTrajectoryState;
    }

    public void setVehicleTransportCertificateState(int vehicleTransportCertificateState) {
        this.vehicleTransportCertificateState = vehicleTransportCertificateState;
    }

    public void setVehicleExaminationState(int vehicleExaminationState) {
        this.vehicleExaminationState = vehicleExaminationState;
    }

    public void setQualificationCertificateState(int qualificationCertificateState) {
        this.qualificationCertificateState = qualificationCertificateState;
    }

    public void setQualificationCertificateExpireState(int qualificationCertificateExpireState) {
        this.qualificationCertificateExpireState = qualificationCertificateExpireState;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and ints and the long are not, so a null driverName
        // prints as driverName='null' and a fresh object prints id=0 for every numeric field.
        return "SelfTestResultBean{" +
                "id=" + id +
                ", waybillId=" + waybillId +
                ", mainVehicleId=" + mainVehicleId +
                ", mainLicence='" + mainLicence + '\'' +
                ", driverId='" + driverId + '\'' +
                ", driverName='" + driverName + '\'' +
                ", escortId='" + escortId + '\'' +
                ", escortName='" + escortName + '\'' +
                ", vehicleLoad='" + vehicleLoad + '\'' +
                ", vehicleSatellite='" + vehicleSatellite + '\'' +
                ", vehicleTrajectory='" + vehicleTrajectory + '\'' +
                ", whetherToUploadPictures='" + whetherToUploadPictures + '\'' +
                ", vehicleTransportCertificate='" + vehicleTransportCertificate + '\'' +
                ", vehicleExamination='" + vehicleExamination + '\'' +
                ", qualificationCertificate='" + qualificationCertificate + '\'' +
                ", qualificationCertificateExpire='" + qualificationCertificateExpire + '\'' +
                ", rummagerId=" + rummagerId +
                ", rummager='" + rummager + '\'' +
                ", rummagerTime=" + rummagerTime +
                ", remark='" + remark + '\'' +
                ", selfInfspectionStatus=" + selfInfspectionStatus +
                ", enterpriseId=" + enterpriseId +
                ", systemInspectionResult=" + systemInspectionResult +
                ", vehicleLoadState=" + vehicleLoadState +
                ", vehicleSatelliteState=" + vehicleSatelliteState +
                ", vehicleTrajectoryState=" + vehicleTrajectoryState +
                ", vehicleTransportCertificateState=" + vehicleTransportCertificateState +
                ", vehicleExaminationState=" + vehicleExaminationState +
                ", qualificationCertificateState=" + qualificationCertificateState +
                ", qualificationCertificateExpireState=" + qualificationCertificateExpireState +
                '}';
    }

    /**
     * Leaves every field at its Java default; callers fill the record afterwards through the
     * setters.
     */
    public SelfTestResultBean() {
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened form holds no file descriptors or other special
        // objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is fixed: 3 ints, 13 Strings, an int, a String, the long, a String, then
        // 10 ints, 30 values in all. The Parcel constructor below must read back the same
        // sequence; adding a field means adding it at the same position in both places.
        dest.writeInt(this.id);
        dest.writeInt(this.waybillId);
        dest.writeInt(this.mainVehicleId);
        // writeString accepts null, so a missing licence or any other absent String survives the
        // round trip and reads back as null.
        dest.writeString(this.mainLicence);
        dest.writeString(this.driverId);
        dest.writeString(this.driverName);
        dest.writeString(this.escortId);
        dest.writeString(this.escortName);
        dest.writeString(this.vehicleLoad);
        dest.writeString(this.vehicleSatellite);
        dest.writeString(this.vehicleTrajectory);
        dest.writeString(this.whetherToUploadPictures);
        dest.writeString(this.vehicleTransportCertificate);
        dest.writeString(this.vehicleExamination);
        dest.writeString(this.qualificationCertificate);
        dest.writeString(this.qualificationCertificateExpire);
        dest.writeInt(this.rummagerId);
        dest.writeString(this.rummager);
        // rummagerTime sits between two Strings in the stream; moving it or changing its type in
        // only one of the two methods misaligns every value after it.
        dest.writeLong(this.rummagerTime);
        dest.writeString(this.remark);
        // The 10 trailing ints are written in a row, so swapping two of them here without swapping
        // the matching reads raises no error and silently exchanges their values.
        dest.writeInt(this.selfInfspectionStatus);
        dest.writeInt(this.enterpriseId);
        dest.writeInt(this.systemInspectionResult);
        dest.writeInt(this.vehicleLoadState);
        dest.writeInt(this.vehicleSatelliteState);
        dest.writeInt(this.vehicleTrajectoryState);
        dest.writeInt(this.vehicleTransportCertificateState);
        dest.writeInt(this.vehicleExaminationState);
        dest.writeInt(this.qualificationCertificateState);
        dest.writeInt(this.qualificationCertificateExpireState);
    }

    /**
     * Takes all 30 fields in declaration order. Long runs of adjacent String and int parameters
     * mean two arguments of the same type can be passed in the wrong positions and still compile.
     */
    public SelfTestResultBean(int id, int waybillId, int mainVehicleId, String mainLicence, String driverId, String driverName, String escortId, String escortName, String vehicleLoad, String vehicleSatellite, String vehicleTrajectory, String whetherToUploadPictures, String vehicleTransportCertificate, String vehicleExamination, String qualificationCertificate, String qualificationCertificateExpire, int rummagerId, String rummager, long rummagerTime, String remark, int selfInfspectionStatus, int enterpriseId, int systemInspectionResult, int vehicleLoadState, int vehicleSatelliteState, int vehicleTrajectoryState, int vehicleTransportCertificateState, int vehicleExaminationState, int qualificationCertificateState, int qualificationCertificateExpireState) {
        this.id = id;
        this.waybillId = waybillId;
        this.mainVehicleId = mainVehicleId;
        this.mainLicence = mainLicence;
        this.driverId = driverId;
        this.driverName = driverName;
        this.escortId = escortId;
        this.escortName = escortName;
        this.vehicleLoad = vehicleLoad;
        this.vehicleSatellite = vehicleSatellite;
        this.vehicleTrajectory = vehicleTrajectory;
        this.whetherToUploadPictures = whetherToUploadPictures;
        this.vehicleTransportCertificate = vehicleTransportCertificate;
        this.vehicleExamination = vehicleExamination;
        this.qualificationCertificate = qualificationCertificate;
        this.qualificationCertificateExpire = qualificationCertificateExpire;
        this.rummagerId = rummagerId;
        this.rummager = rummager;
        this.rummagerTime = rummagerTime;
        this.remark = remark;
        this.selfInfspectionStatus = selfInfspectionStatus;
        this.enterpriseId = enterpriseId;
        this.systemInspectionResult = systemInspectionResult;
        this.vehicleLoadState = vehicleLoadState;
        this.vehicleSatelliteState = vehicleSatelliteState;
        this.vehicleTrajectoryState = vehicleTrajectoryState;
        this.vehicleTransportCertificateState = vehicleTransportCertificateState;
        this.vehicleExaminationState = vehicleExaminationState;
        this.qualificationCertificateState = qualificationCertificateState;
        this.qualificationCertificateExpireState = qualificationCertificateExpireState;
    }

    /**
     * Mirrors writeToParcel read for read; it is protected so that code outside the package and
     * its subclasses rebuilds instances through CREATOR.
     */
    protected SelfTestResultBean(Parcel in) {
        // Reads start at the Parcel's current position, which must be where writeToParcel began
        // writing this record.
        this.id = in.readInt();
        this.waybillId = in.readInt();
        this.mainVehicleId = in.readInt();
        this.mainLicence = in.readString();
        this.driverId = in.readString();
        this.driverName = in.readString();
        this.escortId = in.readString();
        this.escortName = in.readString();
        this.vehicleLoad = in.readString();
        this.vehicleSatellite = in.readString();
        this.vehicleTrajectory = in.readString();
        this.whetherToUploadPictures = in.readString();
        this.vehicleTransportCertificate = in.readString();
        this.vehicleExamination = in.readString();
        this.qualificationCertificate = in.readString();
        this.qualificationCertificateExpire = in.readString();
        this.rummagerId = in.readInt();
        this.rummager = in.readString();
        // readLong pairs with the writeLong for rummagerTime; the 8-byte value is why the reads
        // after it stay aligned.
        this.rummagerTime = in.readLong();
        this.remark = in.readString();
        this.selfInfspectionStatus = in.readInt();
        this.enterpriseId = in.readInt();
        this.systemInspectionResult = in.readInt();
        this.vehicleLoadState = in.readInt();
        this.vehicleSatelliteState = in.readInt();
        this.vehicleTrajectoryState = in.readInt();
        this.vehicleTransportCertificateState = in.readInt();
        this.vehicleExaminationState = in.readInt();
        this.qualificationCertificateState = in.readInt();
        this.qualificationCertificateExpireState = in.readInt();
    }

    /**
     * Android looks up this public static final field named CREATOR by reflection when
     * unparcelling, so it must keep this exact name and modifiers.
     */
    public static final Creator<SelfTestResultBean> CREATOR = new Creator<SelfTestResultBean>() {
        @Override
        public SelfTestResultBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes exactly the 30 values one record
            // wrote.
            return new SelfTestResultBean(source);
        }

        @Override
        public SelfTestResultBean[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null, for the framework
            // to fill when unparcelling arrays.
            return new SelfTestResultBean[size];
        }
    };
}
