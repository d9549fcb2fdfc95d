/*
 * Pairs two ints, count and type, and parcels them in that order; toString renders both ints
 * wrapped in quotes.
 */
package com.melvetro.cloud.electwaybill.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description: 状态计数类
 */
public class StateCount implements Parcelable {

    private int count;
    private int type;

    public int getCount() {
        return count;
    }

    public int getType() {
        return type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Both ints are quoted as if they were strings, so count 3 and type 1 print as
        // StateCount{count='3', type='1'}.
        return "StateCount{" +
                "count='" + count + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

    public StateCount() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // count goes first and type second; the Parcel constructor reads them in that same order,
        // and swapping only one side would exchange the two values.
        dest.writeInt(this.count);
        dest.writeInt(this.type);
    }

    public StateCount(int count, int type) {
        this.count = count;
        this.type = type;
    }

    protected StateCount(Parcel in) {
        this.count = in.readInt();
        this.type = in.readInt();
    }

    /**
     * Android finds this public static final CREATOR by reflection; newArray yields a null-filled
     * array of the given size.
     */
    public static final Creator<StateCount> CREATOR = new Creator<StateCount>() {
        @Override
        public StateCount createFromParcel(Parcel source) {
            return new StateCount(source);
        }

        @Override
        public StateCount[] newArray(int size) {
            return new StateCount[size];
        }
    };
}
