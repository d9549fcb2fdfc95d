/*
 * Holds one waybill record as plain fields: the carriage unit, the main and trailer vehicle
 * licences, the driver, two region and address pairs, a predicted departure time string, and the
 * creator with a creation time. Callers fill instances through setters or the full constructor.
 * The class implements Android's Parcelable so instances can be passed between components.
 * writeToParcel and the Parcel constructor walk the same twenty-one fields in the same order with
 * matching int, long and String calls, and CREATOR rebuilds objects through that constructor, so
 * any added or moved field must change both together.
 */
package com.melvetro.cloud.electwaybill.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A mutable bean with no validation: every setter accepts null strings. It does not override
 * equals or hashCode, so two instances with identical fields still compare unequal.
 */
public class AirTableBean implements Parcelable {
    /**
     * The only int field, and the first value written to and read from the Parcel.
     */
    private int id;
    private String waybillNo;
    private String carriageUnit;
    private String carriageMobile;
    private String carriageLicenceNo;
    private String mainLicence;
    private String trailerLicence;
    private String mainRoadLicence;
    private String trailerRoadLicence;
    private String driverName;
    private String driverMobile;
    private String driverCertificate;
    /**
     * This field and the four below are stored and parcelled exactly as given; nothing in the
     * class interprets, checks or formats them.
     */
    private String emptyauseStr;
    private String srespectiveRegionStr;
    private String saddress;
    private String rrespectiveRegionStr;
    private String raddress;
    /**
     * The departure time is kept only as text and never parsed, so its format is whatever the
     * caller supplies.
     */
    private String routePredictDepartTimeStr;
    private String creatorName;
    /**
     * createTime and createTimeStr are independent: setting one never updates the other, so a
     * caller that changes the long value must also refresh the string if both are shown.
     */
    private long createTime;
    private String createTimeStr;

    /**
     * Leaves every String null, and id and createTime at 0, until setters run.
     */
    public AirTableBean() {
    }

    public String getCarriageLicenceNo() {
        return carriageLicenceNo;
    }

    public String getCarriageMobile() {
        return carriageMobile;
    }

    public String getCarriageUnit() {
        return carriageUnit;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getDriverCertificate() {
        return driverCertificate;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getEmptyauseStr() {
        return emptyauseStr;
    }

    public int getId() {
        return id;
    }

    public String getMainLicence() {
        return mainLicence;
    }

    public String getMainRoadLicence() {
        return mainRoadLicence;
    }

    public String getRaddress() {
        return raddress;
    }

    public String getRoutePredictDepartTimeStr() {
        return routePredictDepartTimeStr;
    }

    public String getRrespectiveRegionStr() {
        return rrespectiveRegionStr;
    }

    public String getSaddress() {
        return saddress;
    }

    public String getSrespectiveRegionStr() {
        return srespectiveRegionStr;
    }

    public String getTrailerLicence() {
        return trailerLicence;
    }

    public String getTrailerRoadLicence() {
        return trailerRoadLicence;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setCarriageLicenceNo(String carriageLicenceNo) {
        this.carriageLicenceNo = carriageLicenceNo;
    }

    public void setCarriageMobile(String carriageMobile) {
        this.carriageMobile = carriageMobile;
    }

    public void setCarriageUnit(String carriageUnit) {
        this.carriageUnit = carriageUnit;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setDriverCertificate(String driverCertificate) {
        this.driverCertificate = driverCertificate;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setEmptyauseStr(String emptyauseStr) {
        this.emptyauseStr = emptyauseStr;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMainLicence(String mainLicence) {
        this.mainLicence = mainLicence;
    }

    public void setMainRoadLicence(String mainRoadLicence) {
        this.mainRoadLicence = mainRoadLicence;
    }

    public void setRaddress(String raddress) {
        this.raddress = raddress;
    }

    public void setRoutePredictDepartTimeStr(String routePredictDepartTimeStr) {
        this.routePredictDepartTimeStr = routePredictDepartTimeStr;
    }

    public void setRrespectiveRegionStr(String rrespectiveRegionStr) {
        this.rrespectiveRegionStr = rrespectiveRegionStr;
    }

    public void setSaddress(String saddress) {
        this.saddress = saddress;
    }

    public void setSrespectiveRegionStr(String srespectiveRegionStr) {
        this.srespectiveRegionStr = srespectiveRegionStr;
    }

    public void setTrailerLicence(String trailerLicence) {
        this.trailerLicence = trailerLicence;
    }

    public void setTrailerRoadLicence(String trailerRoadLicence) {
        this.trailerRoadLicence = trailerRoadLicence;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    /**
     * Lists every field in declaration order, with strings inside single quotes; a null field
     * prints as the text null, e.g. waybillNo='null'.
     */
    @Override
    public String toString() {
        return "AirTableBean{" +
                "id=" + id +
                ", waybillNo='" + waybillNo + '\'' +
                ", carriageUnit='" + carriageUnit + '\'' +
                ", carriageMobile='" + carriageMobile + '\'' +
                ", carriageLicenceNo='" + carriageLicenceNo + '\'' +
                ", mainLicence='" + mainLicence + '\'' +
                ", trailerLicence='" + trailerLicence + '\'' +
                ", mainRoadLicence='" + mainRoadLicence + '\'' +
                ", trailerRoadLicence='" + trailerRoadLicence + '\'' +
                ", driverName='" + driverName + '\'' +
                ", driverMobile='" + driverMobile + '\'' +
                ", driverCertificate='" + driverCertificate + '\'' +
                ", emptyauseStr='" + emptyauseStr + '\'' +
                ", srespectiveRegionStr='" + srespectiveRegionStr + '\'' +
                ", saddress='" + saddress + '\'' +
                ", rrespectiveRegionStr='" + rrespectiveRegionStr + '\'' +
                ", raddress='" + raddress + '\'' +
                ", routePredictDepartTimeStr='" + routePredictDepartTimeStr + '\'' +
                ", creatorName='" + creatorName + '\'' +
                ", createTime=" + createTime +
                ", createTimeStr='" + createTimeStr + '\'' +
                '}';
    }

    /**
     * Returns 0, declaring that the parcelled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id with writeInt, then eighteen strings, then createTime with writeLong, then
     * createTimeStr; the flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        // writeString accepts null and readString gives null back, so unset strings survive the
        // round trip as null.
        dest.writeString(this.waybillNo);
        dest.writeString(this.carriageUnit);
        dest.writeString(this.carriageMobile);
        dest.writeString(this.carriageLicenceNo);
        dest.writeString(this.mainLicence);
        dest.writeString(this.trailerLicence);
        dest.writeString(this.mainRoadLicence);
        dest.writeString(this.trailerRoadLicence);
        dest.writeString(this.driverName);
        dest.writeString(this.driverMobile);
        dest.writeString(this.driverCertificate);
        dest.writeString(this.emptyauseStr);
        dest.writeString(this.srespectiveRegionStr);
        dest.writeString(this.saddress);
        dest.writeString(this.rrespectiveRegionStr);
        dest.writeString(this.raddress);
        dest.writeString(this.routePredictDepartTimeStr);
        dest.writeString(this.creatorName);
        // The single long sits second to last, so the reader must call readLong at this position;
        // any other read would misalign createTimeStr.
        dest.writeLong(this.createTime);
        dest.writeString(this.createTimeStr);
    }

    /**
     * Parameters follow the parcel layout order, so a call can be checked field by field against
     * writeToParcel; null strings are stored as given.
     */
    public AirTableBean(int id, String waybillNo, String carriageUnit, String carriageMobile, String carriageLicenceNo, String mainLicence, String trailerLicence, String mainRoadLicence, String trailerRoadLicence, String driverName, String driverMobile, String driverCertificate, String emptyauseStr, String srespectiveRegionStr, String saddress, String rrespectiveRegionStr, String raddress, String routePredictDepartTimeStr, String creatorName, long createTime, String createTimeStr) {
        this.id = id;
        this.waybillNo = waybillNo;
        this.carriageUnit = carriageUnit;
        this.carriageMobile = carriageMobile;
        this.carriageLicenceNo = carriageLicenceNo;
        this.mainLicence = mainLicence;
        this.trailerLicence = trailerLicence;
        this.mainRoadLicence = mainRoadLicence;
        this.trailerRoadLicence = trailerRoadLicence;
        this.driverName = driverName;
        this.driverMobile = driverMobile;
        this.driverCertificate = driverCertificate;
        this.emptyauseStr = emptyauseStr;
        this.srespectiveRegionStr = srespectiveRegionStr;
        this.saddress = saddress;
        this.rrespectiveRegionStr = rrespectiveRegionStr;
        this.raddress = raddress;
        this.routePredictDepartTimeStr = routePredictDepartTimeStr;
        this.creatorName = creatorName;
        this.createTime = createTime;
        this.createTimeStr = createTimeStr;
    }

    /**
     * Rebuilds an instance by reading values back in exactly the order writeToParcel wrote them;
     * it is protected, and CREATOR below calls it.
     */
    protected AirTableBean(Parcel in) {
        this.id = in.readInt();
        this.waybillNo = in.readString();
        this.carriageUnit = in.readString();
        this.carriageMobile = in.readString();
        this.carriageLicenceNo = in.readString();
        this.mainLicence = in.readString();
        this.trailerLicence = in.readString();
        this.mainRoadLicence = in.readString();
        this.trailerRoadLicence = in.readString();
        this.driverName = in.readString();
        this.driverMobile = in.readString();
        this.driverCertificate = in.readString();
        this.emptyauseStr = in.readString();
        this.srespectiveRegionStr = in.readString();
        this.saddress = in.readString();
        this.rrespectiveRegionStr = in.readString();
        this.raddress = in.readString();
        this.routePredictDepartTimeStr = in.readString();
        this.creatorName = in.readString();
        this.createTime = in.readLong();
        this.createTimeStr = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to unparcel the type.
     * createFromParcel delegates to the Parcel constructor, and newArray returns a null-filled
     * array of the requested size.
     */
    public static final Parcelable.Creator<AirTableBean> CREATOR = new Parcelable.Creator<AirTableBean>() {
        @Override
        public AirTableBean createFromParcel(Parcel source) {
            return new AirTableBean(source);
        }

        @Override
        public AirTableBean[] newArray(int size) {
            return new AirTableBean[size];
        }
    };
}
