/*
 * Pairs a text description with a boolean status and an error text, and parcels them in the order
 * string, byte, string. writeToParcel and the protected Parcel constructor must keep that order,
 * and CREATOR is how Android reaches the constructor.
 */
package com.melvetro.cloud.electwaybill.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 自检结果
 */
public class SelfTestListBean implements Parcelable {
    private String selfTestInfo;
    /**
     * Read through isSelfStatus. It defaults to false when the empty constructor is used.
     */
    private boolean selfStatus;
    private String errorInfo;

    public SelfTestListBean(String selfTestInfo, boolean selfStatus, String errorInfo) {
        this.selfTestInfo = selfTestInfo;
        this.selfStatus = selfStatus;
        this.errorInfo = errorInfo;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getSelfTestInfo() {
        return selfTestInfo;
    }

    public boolean isSelfStatus() {
        return selfStatus;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public void setSelfStatus(boolean selfStatus) {
        this.selfStatus = selfStatus;
    }

    public void setSelfTestInfo(String selfTestInfo) {
        this.selfTestInfo = selfTestInfo;
    }

    @Override
    public String toString() {
        return "SelfTestListBean{" +
                "selfTestInfo='" + selfTestInfo + '\'' +
                ", selfStatus=" + selfStatus +
                ", errorInfo='" + errorInfo + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.selfTestInfo);
        // This layout has no boolean slot, so the flag travels as one byte: true becomes 1 and
        // false becomes 0.
        dest.writeByte(this.selfStatus ? (byte) 1 : (byte) 0);
        dest.writeString(this.errorInfo);
    }

    /**
     * Leaves both strings null and selfStatus false.
     */
    public SelfTestListBean() {
    }

    protected SelfTestListBean(Parcel in) {
        this.selfTestInfo = in.readString();
        // Any nonzero byte reads as true. With the writer above, 1 gives true and 0 gives false.
        this.selfStatus = in.readByte() != 0;
        this.errorInfo = in.readString();
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are inside the flattened data.
        return 0;
    }

    public static final Creator<SelfTestListBean> CREATOR = new Creator<SelfTestListBean>() {
        @Override
        public SelfTestListBean createFromParcel(Parcel source) {
            return new SelfTestListBean(source);
        }

        @Override
        public SelfTestListBean[] newArray(int size) {
            return new SelfTestListBean[size];
        }
    };
}
