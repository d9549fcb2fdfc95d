/*
 * Pairs a display string with an int code so the pair can pass between Android components through
 * a Parcel; writeToParcel and the protected Parcel constructor must keep the same field order,
 * string first and then int.
 */
package com.melvetro.cloud.electwaybill.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TypeBean implements Parcelable {
    private String typeName;
    private int type;

    public TypeBean() {

    }

    /**
     * Reads in the exact order writeToParcel writes, typeName then type; swapping the two reads
     * would misread the stream.
     */
    protected TypeBean(Parcel in) {
        typeName = in.readString();
        type = in.readInt();
    }

    /**
     * Used by the platform to rebuild one instance, or an empty array of a given size, from a
     * Parcel.
     */
    public static final Creator<TypeBean> CREATOR = new Creator<TypeBean>() {
        @Override
        public TypeBean createFromParcel(Parcel in) {
            return new TypeBean(in);
        }

        @Override
        public TypeBean[] newArray(int size) {
            return new TypeBean[size];
        }
    };

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public String toString() {
        return "TypeBean{" +
                "typeName='" + typeName + '\'' +
                ", type=" + type +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(typeName);
        dest.writeInt(type);
    }

    public TypeBean(String typeName, int type) {
        this.typeName = typeName;
        this.type = type;
    }
}
