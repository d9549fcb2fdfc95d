/*
 * Adds an employee record and a list of per-state waybill counts to the response fields held by
 * BaseModel. Its constructors pass httpCode, message, result and data, or a Parcel, on to
 * BaseModel and set the two own fields directly.
 */
package com.melvetro.cloud.electwaybill.bean;

import android.os.Parcel;

import com.melvetro.cloud.electwaybill.request.BaseModel;

import java.util.List;

public class UserBean extends BaseModel {

    public UserInfo employeeInfo;//用户信息
    public List<StateCount> waybillStateCount;//运单数量

    public UserInfo getEmployeeInfo() {
        return employeeInfo;
    }

    public List<StateCount> getWaybillStateCount() {
        return waybillStateCount;
    }

    public void setEmployeeInfo(UserInfo employeeInfo) {
        this.employeeInfo = employeeInfo;
    }

    public void setWaybillStateCount(List<StateCount> waybillStateCount) {
        this.waybillStateCount = waybillStateCount;
    }

    /**
     * Prints only the two own fields and nothing held by BaseModel.
     */
    @Override
    public String toString() {
        return "UserBean{" +
                "employeeInfo=" + employeeInfo +
                ", waybillStateCount=" + waybillStateCount +
                '}';
    }

    public UserBean() {
    }

    public UserBean(int httpCode, String message, int result, Object data) {
        super(httpCode, message, result, data);
    }

    /**
     * Passes the parcel only to BaseModel, so employeeInfo and waybillStateCount stay null after
     * this constructor.
     */
    public UserBean(Parcel in) {
        super(in);
    }

    /**
     * The parcel goes to BaseModel, while the two own fields come from the arguments and not from
     * the parcel.
     */
    public UserBean(Parcel in, UserInfo employeeInfo, List<StateCount> waybillStateCount) {
        super(in);
        this.employeeInfo = employeeInfo;
        this.waybillStateCount = waybillStateCount;
    }

    public UserBean(int httpCode, String message, int result, Object data, UserInfo employeeInfo, List<StateCount> waybillStateCount) {
        super(httpCode, message, result, data);
        this.employeeInfo = employeeInfo;
        this.waybillStateCount = waybillStateCount;
    }

    public UserBean(UserInfo employeeInfo, List<StateCount> waybillStateCount) {
        this.employeeInfo = employeeInfo;
        this.waybillStateCount = waybillStateCount;
    }
}
