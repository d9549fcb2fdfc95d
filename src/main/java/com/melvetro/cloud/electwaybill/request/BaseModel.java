/*
 * Generic reply envelope holding an HTTP code, a message, a result code and a typed data payload.
 * It can be parcelled, but only the three plain fields travel; data is not written, so a copy read
 * back from a Parcel has null data.
 */
package com.melvetro.cloud.electwaybill.request;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseModel<T> implements Parcelable {
    private int httpCode;
    private String message;
    private int result;
    private T data;

    @Override
    public int describeContents() {
        return 0;
    }

    public T getData() {
        return data;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public String getMessage() {
        return message;
    }

    public int getResult() {
        return result;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(int result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "BaseModel{" +
                "httpCode=" + httpCode +
                ", message='" + message + '\'' +
                ", result=" + result +
                ", data=" + data +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in BaseModel(Parcel): int, String, int.
        dest.writeInt(this.httpCode);
        dest.writeString(this.message);
        dest.writeInt(this.result);
    }

    public BaseModel() {

    }

    public BaseModel(int httpCode, String message, int result, T data) {
        this.httpCode = httpCode;
        this.message = message;
        this.result = result;
        this.data = data;
    }

    protected BaseModel(Parcel in) {
        this.httpCode = in.readInt();
        this.message = in.readString();
        this.result = in.readInt();
    }

    /**
     * Android reads this public static CREATOR field when rebuilding a BaseModel from a Parcel.
     */
    public static final Parcelable.Creator<BaseModel> CREATOR = new BaseModelCreator();

}
