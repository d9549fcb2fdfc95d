/*
 * Carries one entry of the waybill list and lets it be handed between Android components as a
 * Parcelable. Values come in through the setters, the all-fields constructor, or the protected
 * Parcel constructor reached through CREATOR. writeToParcel and that constructor share a fixed
 * order of 19 values. Each time is kept twice, as a long and as a separate string, and nothing
 * here keeps the two in step or checks any field.
 */
package com.melvetro.cloud.electwaybill.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 运单列表请求到的bean
 */

public class TransTaskBean implements Parcelable {

    //运单编号
    private String waybill_no;

    //司机id
    private int driver_id;

    //线路ID
    private int route_id;

    //运单Id
    private int id;

    //车牌号
    private String main_licence;

    //车牌颜色
    private String main_licence_color;

    //车辆id
    private int main_vehicle_id;

    //司机姓名
    private String driver_name;

    //押运员ID
    private int escort_id;

    //押运员姓名
    private String escort_name;

    //路线规划起始位置
    private String start_site;

    //路线规划结束位置
    private String end_site;

    //最近的更新时间
    private String lastUpdateTimeStr;

    //运单最后更新时间
    private long last_update_time;

    //运单状态
    private int waybill_state;

    //挂单号
    private String relevance_order_id;

    //路线预计出发时间
    private String routePredictDepartTimeStr;

    //路线预计出发时间戳
    private long routePredictDepartTime;

    //运单备注
    private String remark;

    //================================================================================
    //get方法
    public int getDriver_id() {
        return driver_id;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getEnd_site() {
        return end_site;
    }

    public int getEscort_id() {
        return escort_id;
    }

    public String getEscort_name() {
        return escort_name;
    }

    public int getId() {
        return id;
    }

    public String getLastUpdateTimeStr() {
        return lastUpdateTimeStr;
    }

    /**
     * Returns the raw long as stored. getLastUpdateTimeStr returns an independently set string, so
     * the two disagree if only one was filled; the same holds for routePredictDepartTime and its
     * string.
     */
    public long getLast_update_time() {
        return last_update_time;
    }

    public String getMain_licence() {
        return main_licence;
    }

    public String getMain_licence_color() {
        return main_licence_color;
    }

    public int getMain_vehicle_id() {
        return main_vehicle_id;
    }

    /**
     * Unlike the int ids, this is text, so it is null rather than 0 when never set.
     */
    public String getRelevance_order_id() {
        return relevance_order_id;
    }

    public String getRemark() {
        return remark;
    }

    public long getRoutePredictDepartTime() {
        return routePredictDepartTime;
    }

    public String getRoutePredictDepartTimeStr() {
        return routePredictDepartTimeStr;
    }

    public int getRoute_id() {
        return route_id;
    }

    public String getStart_site() {
        return start_site;
    }

    public String getWaybill_no() {
        return waybill_no;
    }

    /**
     * Returned exactly as stored. No state names or range checks exist in this class.
     */
    public int getWaybill_state() {
        return waybill_state;
    }

    //================================================================================
    //set方法
    public void setDriver_id(int driver_id) {
        this.driver_id = driver_id;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public void setEnd_site(String end_site) {
        this.end_site = end_site;
    }

    public void setEscort_id(int escort_id) {
        this.escort_id = escort_id;
    }

    public void setEscort_name(String escort_name) {
        this.escort_name = escort_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastUpdateTimeStr(String lastUpdateTimeStr) {
        this.lastUpdateTimeStr = lastUpdateTimeStr;
    }

    public void setLast_update_time(long last_update_time) {
        this.last_update_time = last_update_time;
    }

    public void setMain_licence(String main_licence) {
        this.main_licence = main_licence;
    }

    public void setMain_licence_color(String main_licence_color) {
        this.main_licence_color = main_licence_color;
    }

    public void setMain_vehicle_id(int main_vehicle_id) {
        this.main_vehicle_id = main_vehicle_id;
    }

    public void setRelevance_order_id(String relevance_order_id) {
        this.relevance_order_id = relevance_order_id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRoutePredictDepartTime(long routePredictDepartTime) {
        this.routePredictDepartTime = routePredictDepartTime;
    }

    public void setRoutePredictDepartTimeStr(String routePredictDepartTimeStr) {
        this.routePredictDepartTimeStr = routePredictDepartTimeStr;
    }

    public void setRoute_id(int route_id) {
        this.route_id = route_id;
    }

    public void setStart_site(String start_site) {
        this.start_site = start_site;
    }

    public void setWaybill_no(String waybill_no) {
        this.waybill_no = waybill_no;
    }

    public void setWaybill_state(int waybill_state) {
        this.waybill_state = waybill_state;
    }

    //================================================================================
    //toString方法
    @Override
    public String toString() {
        // Prints all 19 fields in declaration order, with unset ints shown as 0 and unset strings
        // as null. For example, with only waybill_no set to "W1", the output starts
        // TransTaskBean{waybill_no='W1', driver_id=0, route_id=0, id=0, main_licence='null', and
        // so on.
        return "TransTaskBean{" +
                "waybill_no='" + waybill_no + '\'' +
                ", driver_id=" + driver_id +
                ", route_id=" + route_id +
                ", id=" + id +
                ", main_licence='" + main_licence + '\'' +
                ", main_licence_color='" + main_licence_color + '\'' +
                ", main_vehicle_id=" + main_vehicle_id +
                ", driver_name='" + driver_name + '\'' +
                ", escort_id=" + escort_id +
                ", escort_name='" + escort_name + '\'' +
                ", start_site='" + start_site + '\'' +
                ", end_site='" + end_site + '\'' +
                ", lastUpdateTimeStr='" + lastUpdateTimeStr + '\'' +
                ", last_update_time=" + last_update_time +
                ", waybill_state=" + waybill_state +
                ", relevance_order_id='" + relevance_order_id + '\'' +
                ", routePredictDepartTimeStr='" + routePredictDepartTimeStr + '\'' +
                ", routePredictDepartTime=" + routePredictDepartTime +
                ", remark='" + remark + '\'' +
                '}';
    }

    //================================================================================
    //parcelable方法
    @Override
    public int describeContents() {
        // Returns 0, so no file-descriptor content is declared; every value written is a string or
        // a primitive.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format. The Parcel constructor must read the same strings,
        // ints and longs in exactly this order, because a Parcel holds no field names, only values
        // one after another.
        dest.writeString(this.waybill_no);
        dest.writeInt(this.driver_id);
        dest.writeInt(this.route_id);
        dest.writeInt(this.id);
        dest.writeString(this.main_licence);
        dest.writeString(this.main_licence_color);
        dest.writeInt(this.main_vehicle_id);
        dest.writeString(this.driver_name);
        dest.writeInt(this.escort_id);
        dest.writeString(this.escort_name);
        dest.writeString(this.start_site);
        dest.writeString(this.end_site);
        dest.writeString(this.lastUpdateTimeStr);
        // Written as a long, which is eight bytes. Reading it back with readInt would take only
        // four of them and leave every later read out of place; the same applies to
        // routePredictDepartTime.
        dest.writeLong(this.last_update_time);
        dest.writeInt(this.waybill_state);
        dest.writeString(this.relevance_order_id);
        dest.writeString(this.routePredictDepartTimeStr);
        dest.writeLong(this.routePredictDepartTime);
        // remark is the last value. Any field added here must be read at the matching point in the
        // Parcel constructor.
        dest.writeString(this.remark);
    }

    /**
     * Starts with every string null and every number at 0 until the setters fill them.
     */
    public TransTaskBean() {
    }

    /**
     * Arguments follow the field declaration order, which is also the parcel order. Each one is
     * stored as given, with no checks.
     */
    public TransTaskBean(String waybill_no, int driver_id, int route_id, int id, String main_licence, String main_licence_color, int main_vehicle_id, String driver_name, int escort_id, String escort_name, String start_site, String end_site, String lastUpdateTimeStr, long last_update_time, int waybill_state, String relevance_order_id, String routePredictDepartTimeStr, long routePredictDepartTime, String remark) {
        this.waybill_no = waybill_no;
        this.driver_id = driver_id;
        this.route_id = route_id;
        this.id = id;
        this.main_licence = main_licence;
        this.main_licence_color = main_licence_color;
        this.main_vehicle_id = main_vehicle_id;
        this.driver_name = driver_name;
        this.escort_id = escort_id;
        this.escort_name = escort_name;
        this.start_site = start_site;
        this.end_site = end_site;
        this.lastUpdateTimeStr = lastUpdateTimeStr;
        this.last_update_time = last_update_time;
        this.waybill_state = waybill_state;
        this.relevance_order_id = relevance_order_id;
        this.routePredictDepartTimeStr = routePredictDepartTimeStr;
        this.routePredictDepartTime = routePredictDepartTime;
        this.remark = remark;
    }

    /**
     * Rebuilds a bean from data written by writeToParcel, reading in the same order with the
     * matching calls. It is protected and reached through CREATOR.
     */
    protected TransTaskBean(Parcel in) {
        this.waybill_no = in.readString();
        this.driver_id = in.readInt();
        this.route_id = in.readInt();
        this.id = in.readInt();
        this.main_licence = in.readString();
        this.main_licence_color = in.readString();
        this.main_vehicle_id = in.readInt();
        this.driver_name = in.readString();
        this.escort_id = in.readInt();
        this.escort_name = in.readString();
        this.start_site = in.readString();
        this.end_site = in.readString();
        this.lastUpdateTimeStr = in.readString();
        this.last_update_time = in.readLong();
        this.waybill_state = in.readInt();
        this.relevance_order_id = in.readString();
        this.routePredictDepartTimeStr = in.readString();
        this.routePredictDepartTime = in.readLong();
        this.remark = in.readString();
    }

    /**
     * Android finds this field by name when it rebuilds the class, and it is also what a
     * typed-list read would need. It must stay public, static, final and named CREATOR.
     */
    public static final Parcelable.Creator<TransTaskBean> CREATOR = new Parcelable.Creator<TransTaskBean>() {
        @Override
        public TransTaskBean createFromParcel(Parcel source) {
            // Hands the work to the Parcel constructor, so the read order is defined in one place
            // only.
            return new TransTaskBean(source);
        }

        @Override
        public TransTaskBean[] newArray(int size) {
            // Only allocates the array; its slots stay null until the caller fills them.
            return new TransTaskBean[size];
        }
    };
}
