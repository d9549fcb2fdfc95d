/*
 * Holds an inspection record as an id, an overall int result, eight text fields and seven int
 * states, and carries it between Android components as a Parcelable. Every text field except
 * whetherToUploadPictures has a matching ...State int. writeToParcel and the protected Parcel
 * constructor share one fixed sequence: two ints, eight strings, then seven ints. CREATOR is
 * Android's entry point to that constructor. No method interprets any value, so every range or
 * coding is kept only by whoever fills the bean.
 */
package com.melvetro.cloud.electwaybill.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SelfTestBean implements Parcelable {
    /**
     * id : 0
     * systemInspectionResult : 0
     * vehicleLoad : string
     * vehicleSatellite : string
     * vehicleTrajectory : string
     * vehicleTransportCertificate : string
     * vehicleExamination : string
     * qualificationCertificate : string
     * qualificationCertificateExpire : string
     * whetherToUploadPictures : string
     * vehicleLoadState: 1
     * vehicleSatelliteState: 1
     * vehicleTrajectoryState: 1
     * vehicleTransportCertificateState: 1
     * vehicleExaminationState: 1
     * qualificationCertificateState: 1
     * qualificationCertificateExpireState: 0
     */

    //自检结果
    private int id;
    /**
     * Stored separately from the seven item states. Nothing here derives it from them, so changing
     * a state does not update it.
     */
    private int systemInspectionResult;
    //汽车应载
    private String vehicleLoad;
    //卫星校准
    private String vehicleSatellite;
    //行驶轨迹
    private String vehicleTrajectory;
    //运输证
    private String vehicleTransportCertificate;
    //电子证
    private String vehicleExamination;
    //资质证
    private String qualificationCertificate;
    //有效期至
    private String qualificationCertificateExpire;
    //是否拍照
    private String whetherToUploadPictures;

    //1正常、2异常
    private int vehicleLoadState;
    /**
     * Like vehicleLoadState, each of these is a plain int with no range check. A bean built with
     * the empty constructor reports 0 for all of them.
     */
    private int vehicleSatelliteState;
    private int vehicleTrajectoryState;
    private int vehicleTransportCertificateState;
    private int vehicleExaminationState;
    private int qualificationCertificateState;
    private int qualificationCertificateExpireState;

    public int getId() {
        return id;
    }

    public String getQualificationCertificate() {
        return qualificationCertificate;
    }

    public String getQualificationCertificateExpire() {
        return qualificationCertificateExpire;
    }

    public int getQualificationCertificateExpireState() {
        return qualificationCertificateExpireState;
    }

    public int getQualificationCertificateState() {
        return qualificationCertificateState;
    }

    public int getSystemInspectionResult() {
        return systemInspectionResult;
    }

    public String getVehicleExamination() {
        return vehicleExamination;
    }

    public int getVehicleExaminationState() {
        return vehicleExaminationState;
    }

    public String getVehicleLoad() {
        return vehicleLoad;
    }

    public int getVehicleLoadState() {
        return vehicleLoadState;
    }

    public String getVehicleSatellite() {
        return vehicleSatellite;
    }

    public int getVehicleSatelliteState() {
        return vehicleSatelliteState;
    }

    public String getVehicleTrajectory() {
        return vehicleTrajectory;
    }

    public int getVehicleTrajectoryState() {
        return vehicleTrajectoryState;
    }

    public String getVehicleTransportCertificate() {
        return vehicleTransportCertificate;
    }

    public int getVehicleTransportCertificateState() {
        return vehicleTransportCertificateState;
    }

    /**
     * Returned as raw text. It is a String, not a boolean, so callers must compare its content
     * themselves.
     */
    public String getWhetherToUploadPictures() {
        return whetherToUploadPictures;
    }

    /**
     * Any int is accepted, including 0 or negative values; nothing checks uniqueness.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setQualificationCertificate(String qualificationCertificate) {
        this.qualificationCertificate = qualificationCertificate;
    }

    public void setQualificationCertificateExpire(String qualificationCertificateExpire) {
        this.qualificationCertificateExpire = qualificationCertificateExpire;
    }

    public void setQualificationCertificateExpireState(int qualificationCertificateExpireState) {
        this.qualificationCertificateExpireState = qualificationCertificateExpireState;
    }

    public void setQualificationCertificateState(int qualificationCertificateState) {
        this.qualificationCertificateState = qualificationCertificateState;
    }

    public void setSystemInspectionResult(int systemInspectionResult) {
        this.systemInspectionResult = systemInspectionResult;
    }

    public void setVehicleExamination(String vehicleExamination) {
        this.vehicleExamination = vehicleExamination;
    }

    public void setVehicleExaminationState(int vehicleExaminationState) {
        this.vehicleExaminationState = vehicleExaminationState;
    }

    public void setVehicleLoad(String vehicleLoad) {
        this.vehicleLoad = vehicleLoad;
    }

    public void setVehicleLoadState(int vehicleLoadState) {
        this.vehicleLoadState = vehicleLoadState;
    }

    public void setVehicleSatellite(String vehicleSatellite) {
        this.vehicleSatellite = vehicleSatellite;
    }

    public void setVehicleSatelliteState(int vehicleSatelliteState) {
        this.vehicleSatelliteState = vehicleSatelliteState;
    }

    public void setVehicleTrajectory(String vehicleTrajectory) {
        this.vehicleTrajectory = vehicleTrajectory;
    }

    public void setVehicleTrajectoryState(int vehicleTrajectoryState) {
        this.vehicleTrajectoryState = vehicleTrajectoryState;
    }

    public void setVehicleTransportCertificate(String vehicleTransportCertificate) {
        this.vehicleTransportCertificate = vehicleTransportCertificate;
    }

    public void setVehicleTransportCertificateState(int vehicleTransportCertificateState) {
        this.vehicleTransportCertificateState = vehicleTransportCertificateState;
    }

    public void setWhetherToUploadPictures(String whetherToUploadPictures) {
        this.whetherToUploadPictures = whetherToUploadPictures;
    }

    @Override
    public String toString() {
        // Lists all seventeen fields in declaration order. Unset strings print as 'null' in quotes
        // and unset ints as 0.
        return "SelfTestBean{" +
                "id=" + id +
                ", systemInspectionResult=" + systemInspectionResult +
                ", vehicleLoad='" + vehicleLoad + '\'' +
                ", vehicleSatellite='" + vehicleSatellite + '\'' +
                ", vehicleTrajectory='" + vehicleTrajectory + '\'' +
                ", vehicleTransportCertificate='" + vehicleTransportCertificate + '\'' +
                ", vehicleExamination='" + vehicleExamination + '\'' +
                ", qualificationCertificate='" + qualificationCertificate + '\'' +
                ", qualificationCertificateExpire='" + qualificationCertificateExpire + '\'' +
                ", whetherToUploadPictures='" + whetherToUploadPictures + '\'' +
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
     * Leaves the eight strings null and all nine ints 0.
     */
    public SelfTestBean() {
    }

    /**
     * Writes two ints, eight strings, then seven ints, and the Parcel constructor reads them back
     * purely by position. For example, moving vehicleLoad after vehicleSatellite here without the
     * same change there would swap those two values after a round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.systemInspectionResult);
        dest.writeString(this.vehicleLoad);
        dest.writeString(this.vehicleSatellite);
        dest.writeString(this.vehicleTrajectory);
        dest.writeString(this.vehicleTransportCertificate);
        dest.writeString(this.vehicleExamination);
        dest.writeString(this.qualificationCertificate);
        dest.writeString(this.qualificationCertificateExpire);
        dest.writeString(this.whetherToUploadPictures);
        // The state block starts here. Its order must match the seven readInt calls at the end of
        // the Parcel constructor.
        dest.writeInt(this.vehicleLoadState);
        dest.writeInt(this.vehicleSatelliteState);
        dest.writeInt(this.vehicleTrajectoryState);
        dest.writeInt(this.vehicleTransportCertificateState);
        dest.writeInt(this.vehicleExaminationState);
        dest.writeInt(this.qualificationCertificateState);
        dest.writeInt(this.qualificationCertificateExpireState);
    }

    /**
     * Parameters follow field and parcel order. Nine of them are ints and eight are Strings, so
     * two neighbours of the same type passed in the wrong order compile without complaint and end
     * up swapped.
     */
    public SelfTestBean(int id, int systemInspectionResult, String vehicleLoad, String vehicleSatellite, String vehicleTrajectory, String vehicleTransportCertificate, String vehicleExamination, String qualificationCertificate, String qualificationCertificateExpire, String whetherToUploadPictures, int vehicleLoadState, int vehicleSatelliteState, int vehicleTrajectoryState, int vehicleTransportCertificateState, int vehicleExaminationState, int qualificationCertificateState, int qualificationCertificateExpireState) {
        this.id = id;
        this.systemInspectionResult = systemInspectionResult;
        this.vehicleLoad = vehicleLoad;
        this.vehicleSatellite = vehicleSatellite;
        this.vehicleTrajectory = vehicleTrajectory;
        this.vehicleTransportCertificate = vehicleTransportCertificate;
        this.vehicleExamination = vehicleExamination;
        this.qualificationCertificate = qualificationCertificate;
        this.qualificationCertificateExpire = qualificationCertificateExpire;
        this.whetherToUploadPictures = whetherToUploadPictures;
        this.vehicleLoadState = vehicleLoadState;
        this.vehicleSatelliteState = vehicleSatelliteState;
        this.vehicleTrajectoryState = vehicleTrajectoryState;
        this.vehicleTransportCertificateState = vehicleTransportCertificateState;
        this.vehicleExaminationState = vehicleExaminationState;
        this.qualificationCertificateState = qualificationCertificateState;
        this.qualificationCertificateExpireState = qualificationCertificateExpireState;
    }

    /**
     * Mirrors writeToParcel step by step. There are no field tags, so correctness depends entirely
     * on keeping both sequences identical.
     */
    protected SelfTestBean(Parcel in) {
        this.id = in.readInt();
        this.systemInspectionResult = in.readInt();
        this.vehicleLoad = in.readString();
        this.vehicleSatellite = in.readString();
        this.vehicleTrajectory = in.readString();
        this.vehicleTransportCertificate = in.readString();
        this.vehicleExamination = in.readString();
        this.qualificationCertificate = in.readString();
        this.qualificationCertificateExpire = in.readString();
        this.whetherToUploadPictures = in.readString();
        // First of the seven state reads. Reading ends with qualificationCertificateExpireState,
        // matching the last writeInt.
        this.vehicleLoadState = in.readInt();
        this.vehicleSatelliteState = in.readInt();
        this.vehicleTrajectoryState = in.readInt();
        this.vehicleTransportCertificateState = in.readInt();
        this.vehicleExaminationState = in.readInt();
        this.qualificationCertificateState = in.readInt();
        this.qualificationCertificateExpireState = in.readInt();
    }

    /**
     * Returning 0 declares that the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by name when unmarshalling, so it must keep the name
     * CREATOR.
     */
    public static final Creator<SelfTestBean> CREATOR = new Creator<SelfTestBean>() {
        @Override
        public SelfTestBean createFromParcel(Parcel source) {
            return new SelfTestBean(source);
        }

        @Override
        public SelfTestBean[] newArray(int size) {
            // Allocates the requested length. Every slot starts as null.
            return new SelfTestBean[size];
        }
    };
}
