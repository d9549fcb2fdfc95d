/*
 * Parcelable creator that rebuilds a BaseModel through its Parcel constructor and allocates
 * BaseModel arrays of the requested size.
 */
package com.melvetro.cloud.electwaybill.request;

import android.os.Parcel;
import android.os.Parcelable;

final class BaseModelCreator implements
        Parcelable.Creator<BaseModel> {
    @Override
    public BaseModel createFromParcel(Parcel source) {
        return new BaseModel<>(source);
    }

    @Override
    public BaseModel[] newArray(int size) {
        return new BaseModel[size];
    }
}
