/*
 * Holds one employee's account details and can pass between Android components through a Parcel.
 * writeToParcel and the protected Parcel constructor handle the eight fields in one fixed order:
 * id, enterpriseName, name, phone, nvqNo, endNvqTime, relationUserName, relationUserId. The ints
 * use writeInt and readInt, and endNvqTime uses writeLong and readLong, so both methods must
 * change together. Some fields are public and some private, but each also has a getter and a
 * setter.
 */
package com.melvetro.cloud.electwaybill.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfo implements Parcelable {
    private int id;
    private String enterpriseName;
    public String name;
    public String phone;

    public String nvqNo;
    /**
     * Kept as a long and written with writeLong, so its full 64-bit value survives the parcel.
     */
    public long endNvqTime;
    private String relationUserName;
    private int relationUserId;

    public UserInfo() {

    }

    /**
     * Must read in writeToParcel's order; reading endNvqTime as an int, or moving it, would
     * misalign every field after it.
     */
    protected UserInfo(Parcel in) {
        id = in.readInt();
        enterpriseName = in.readString();
        name = in.readString();
        phone = in.readString();
        nvqNo = in.readString();
        endNvqTime = in.readLong();
        relationUserName = in.readString();
        relationUserId = in.readInt();
    }

    /**
     * Lets the platform rebuild one UserInfo, or an empty array of a given size, from a Parcel.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    public long getEndNvqTime() {
        return endNvqTime;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNvqNo() {
        return nvqNo;
    }

    public String getPhone() {
        return phone;
    }

    public int getRelationUserId() {
        return relationUserId;
    }

    public String getRelationUserName() {
        return relationUserName;
    }

    public void setEndNvqTime(long endNvqTime) {
        this.endNvqTime = endNvqTime;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNvqNo(String nvqNo) {
        this.nvqNo = nvqNo;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRelationUserId(int relationUserId) {
        this.relationUserId = relationUserId;
    }

    public void setRelationUserName(String relationUserName) {
        this.relationUserName = relationUserName;
    }

    /**
     * Quotes the strings and leaves id, endNvqTime and relationUserId as bare numbers; a null
     * string shows as 'null'.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "id=" + id +
                ", enterpriseName='" + enterpriseName + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", nvqNo='" + nvqNo + '\'' +
                ", endNvqTime=" + endNvqTime +
                ", relationUserName='" + relationUserName + '\'' +
                ", relationUserId=" + relationUserId +
                '}';
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ends with relationUserId, so a field added after it must also be read last in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(enterpriseName);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(nvqNo);
        dest.writeLong(endNvqTime);
        dest.writeString(relationUserName);
        dest.writeInt(relationUserId);
    }

    /**
     * Assigns all eight fields as given, with no checks, so null strings and zero ids are kept.
     */
    public UserInfo(int id, String enterpriseName, String name, String phone, String nvqNo, long endNvqTime, String relationUserName, int relationUserId) {
        this.id = id;
        this.enterpriseName = enterpriseName;
        this.name = name;
        this.phone = phone;
        this.nvqNo = nvqNo;
        this.endNvqTime = endNvqTime;
        this.relationUserName = relationUserName;
        this.relationUserId = relationUserId;
    }
}
