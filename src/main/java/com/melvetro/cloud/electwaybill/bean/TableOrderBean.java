/*
 * Holds one order as a flat record of text and number fields, including a nested goods list, and
 * lets it travel between Android components as a Parcelable. Values come in through the setters,
 * the all-fields constructor, or the protected Parcel constructor reached through CREATOR.
 * writeToParcel and the Parcel constructor form a pair that must handle the same 35 values in the
 * same order with the same read and write calls, because a Parcel carries no field names. The
 * getters, the setters and toString only copy or print fields; nothing here checks a value or
 * derives one field from another.
 */
package com.melvetro.cloud.electwaybill.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 用来显示在表格中的 订单
 */

public class TableOrderBean implements Parcelable {

    private String order_no;
    /**
     * totalVolume, totalNum and totalWeight are doubles, while volumeStr, numStr, weightStr and
     * their unit strings are separate text fields. No method here builds one from the other, so a
     * caller that changes a total must set the matching text as well.
     */
    private double totalVolume;
    private String c_unit;
    private String nameStr;
    /**
     * drag_waybill_id is text, unlike the int id and dept_id, so it is null rather than 0 when
     * never set and is parcelled with writeString.
     */
    private String drag_waybill_id;
    private String volumeUnitStr;
    private String c_address;
    private String r_address;
    /**
     * May be null. The parcel round trip keeps a null list as null, and a non-null list comes back
     * as a new list of new elements, not the same instance.
     */
    private List<TableGoods> goods;
    private String r_unit;
    private String respective_region_str;
    private String s_address;
    private String r_name;
    /**
     * Stored and parcelled as a bare int with no range check, so any value a caller sets passes
     * through unchanged.
     */
    private int order_status;
    private String volumeStr;
    private String numStr;
    private String creator_dept_name;
    private String s_mophone;
    private int id;
    private String weightStr;
    private String createTimeStr;
    private String c_mophone;
    /**
     * create_time is kept apart from createTimeStr, and this class never formats one into the
     * other. Both must be set if both are read.
     */
    private long create_time;
    private String weightUnitStr;
    private String dept_name;
    private String r_mophone;
    private double totalNum;
    private double totalWeight;
    private String c_name;
    private String creator_name;
    private int dept_id;
    private String s_name;
    private String s_respective_region_str;
    private String s_unit;
    private String drag_waybill_no;//运单号

    //=====================================================================================
    //get方法
    public String getC_address() {
        return c_address;
    }

    public String getC_mophone() {
        return c_mophone;
    }

    public String getC_name() {
        return c_name;
    }

    public String getC_unit() {
        return c_unit;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getCreator_dept_name() {
        return creator_dept_name;
    }

    public String getCreator_name() {
        return creator_name;
    }

    public int getDept_id() {
        return dept_id;
    }

    public String getDept_name() {
        return dept_name;
    }

    public String getDrag_waybill_id() {
        return drag_waybill_id;
    }

    public String getDrag_waybill_no() {
        return drag_waybill_no;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes items changes
     * this bean's goods.
     */
    public List<TableGoods> getGoods() {
        return goods;
    }

    public int getId() {
        return id;
    }

    public String getNameStr() {
        return nameStr;
    }

    public String getNumStr() {
        return numStr;
    }

    public String getOrder_no() {
        return order_no;
    }

    public int getOrder_status() {
        return order_status;
    }

    public String getR_address() {
        return r_address;
    }

    public String getR_mophone() {
        return r_mophone;
    }

    public String getR_name() {
        return r_name;
    }

    public String getR_unit() {
        return r_unit;
    }

    public String getRespective_region_str() {
        return respective_region_str;
    }

    public String getS_address() {
        return s_address;
    }

    public String getS_mophone() {
        return s_mophone;
    }

    public String getS_name() {
        return s_name;
    }

    public String getS_respective_region_str() {
        return s_respective_region_str;
    }

    public String getS_unit() {
        return s_unit;
    }

    public double getTotalNum() {
        return totalNum;
    }

    public double getTotalVolume() {
        return totalVolume;
    }

    public double getTotalWeight() {
        return totalWeight;
    }

    public String getVolumeStr() {
        return volumeStr;
    }

    public String getVolumeUnitStr() {
        return volumeUnitStr;
    }

    public String getWeightStr() {
        return weightStr;
    }

    public String getWeightUnitStr() {
        return weightUnitStr;
    }

    //=====================================================================================
    //set方法
    public void setC_address(String c_address) {
        this.c_address = c_address;
    }

    public void setC_mophone(String c_mophone) {
        this.c_mophone = c_mophone;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public void setC_unit(String c_unit) {
        this.c_unit = c_unit;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setCreator_dept_name(String creator_dept_name) {
        this.creator_dept_name = creator_dept_name;
    }

    public void setCreator_name(String creator_name) {
        this.creator_name = creator_name;
    }

    public void setDept_id(int dept_id) {
        this.dept_id = dept_id;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public void setDrag_waybill_id(String drag_waybill_id) {
        this.drag_waybill_id = drag_waybill_id;
    }

    public void setDrag_waybill_no(String drag_waybill_no) {
        this.drag_waybill_no = drag_waybill_no;
    }

    /**
     * Keeps the caller's list by reference, so later edits the caller makes to that list show up
     * in this bean and in its next writeToParcel.
     */
    public void setGoods(List<TableGoods> goods) {
        this.goods = goods;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNameStr(String nameStr) {
        this.nameStr = nameStr;
    }

    public void setNumStr(String numStr) {
        this.numStr = numStr;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setR_address(String r_address) {
        this.r_address = r_address;
    }

    public void setR_mophone(String r_mophone) {
        this.r_mophone = r_mophone;
    }

    public void setR_name(String r_name) {
        this.r_name = r_name;
    }

    public void setR_unit(String r_unit) {
        this.r_unit = r_unit;
    }

    public void setRespective_region_str(String respective_region_str) {
        this.respective_region_str = respective_region_str;
    }

    public void setS_address(String s_address) {
        this.s_address = s_address;
    }

    public void setS_mophone(String s_mophone) {
        this.s_mophone = s_mophone;
    }

    public void setS_name(String s_name) {
        this.s_name = s_name;
    }

    public void setS_respective_region_str(String s_respective_region_str) {
        this.s_respective_region_str = s_respective_region_str;
    }

    public void setS_unit(String s_unit) {
        this.s_unit = s_unit;
    }

    public void setTotalNum(double totalNum) {
        this.totalNum = totalNum;
    }

    public void setTotalVolume(double totalVolume) {
        this.totalVolume = totalVolume;
    }

    public void setTotalWeight(double totalWeight) {
        this.totalWeight = totalWeight;
    }

    public void setVolumeStr(String volumeStr) {
        this.volumeStr = volumeStr;
    }

    public void setVolumeUnitStr(String volumeUnitStr) {
        this.volumeUnitStr = volumeUnitStr;
    }

    public void setWeightStr(String weightStr) {
        this.weightStr = weightStr;
    }

    public void setWeightUnitStr(String weightUnitStr) {
        this.weightUnitStr = weightUnitStr;
    }

    //=====================================================================================
    //toString方法
    @Override
    public String toString() {
        // Prints every field in declaration order, with goods shown through the list's own
        // toString. Unset fields do not throw, because string concatenation turns null into the
        // text null. For example, a bean with only order_no set to "A1" starts with
        // TableOrderBean{order_no='A1', totalVolume=0.0, c_unit='null', and so on.
        return "TableOrderBean{" +
                "order_no='" + order_no + '\'' +
                ", totalVolume=" + totalVolume +
                ", c_unit='" + c_unit + '\'' +
                ", nameStr='" + nameStr + '\'' +
                ", drag_waybill_id='" + drag_waybill_id + '\'' +
                ", volumeUnitStr='" + volumeUnitStr + '\'' +
                ", c_address='" + c_address + '\'' +
                ", r_address='" + r_address + '\'' +
                ", goods=" + goods +
                ", r_unit='" + r_unit + '\'' +
                ", respective_region_str='" + respective_region_str + '\'' +
                ", s_address='" + s_address + '\'' +
                ", r_name='" + r_name + '\'' +
                ", order_status=" + order_status +
                ", volumeStr='" + volumeStr + '\'' +
                ", numStr='" + numStr + '\'' +
                ", creator_dept_name='" + creator_dept_name + '\'' +
                ", s_mophone='" + s_mophone + '\'' +
                ", id=" + id +
                ", weightStr='" + weightStr + '\'' +
                ", createTimeStr='" + createTimeStr + '\'' +
                ", c_mophone='" + c_mophone + '\'' +
                ", create_time=" + create_time +
                ", weightUnitStr='" + weightUnitStr + '\'' +
                ", dept_name='" + dept_name + '\'' +
                ", r_mophone='" + r_mophone + '\'' +
                ", totalNum=" + totalNum +
                ", totalWeight=" + totalWeight +
                ", c_name='" + c_name + '\'' +
                ", creator_name='" + creator_name + '\'' +
                ", dept_id=" + dept_id +
                ", s_name='" + s_name + '\'' +
                ", s_respective_region_str='" + s_respective_region_str + '\'' +
                ", s_unit='" + s_unit + '\'' +
                ", drag_waybill_no='" + drag_waybill_no + '\'' +
                '}';
    }

    //=====================================================================================
    //parcel方法
    @Override
    public int describeContents() {
        // Returns 0, so no file-descriptor content is declared; the values written are strings,
        // primitives and the goods list.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format. The Parcel constructor must read the same 35 values in
        // exactly this sequence, because each read simply takes the next value at the Parcel's
        // current position.
        dest.writeString(this.order_no);
        // totalVolume is the second value and is written as a double. If it were moved, or read
        // back with another call, every later value would shift, and c_unit would be read from the
        // middle of other data.
        dest.writeDouble(this.totalVolume);
        dest.writeString(this.c_unit);
        dest.writeString(this.nameStr);
        dest.writeString(this.drag_waybill_id);
        dest.writeString(this.volumeUnitStr);
        dest.writeString(this.c_address);
        dest.writeString(this.r_address);
        // writeTypedList writes the list size and then each element through that element's own
        // writeToParcel, without class names. A null list is written as size -1, which lets the
        // reader return null.
        dest.writeTypedList(this.goods);
        dest.writeString(this.r_unit);
        dest.writeString(this.respective_region_str);
        dest.writeString(this.s_address);
        dest.writeString(this.r_name);
        // The ints (order_status, id, dept_id) and the long create_time must be read back with
        // readInt and readLong. Reading a value with a call of another width moves the position by
        // the wrong number of bytes for everything after it.
        dest.writeInt(this.order_status);
        dest.writeString(this.volumeStr);
        dest.writeString(this.numStr);
        dest.writeString(this.creator_dept_name);
        dest.writeString(this.s_mophone);
        dest.writeInt(this.id);
        dest.writeString(this.weightStr);
        dest.writeString(this.createTimeStr);
        dest.writeString(this.c_mophone);
        dest.writeLong(this.create_time);
        dest.writeString(this.weightUnitStr);
        dest.writeString(this.dept_name);
        dest.writeString(this.r_mophone);
        dest.writeDouble(this.totalNum);
        dest.writeDouble(this.totalWeight);
        dest.writeString(this.c_name);
        dest.writeString(this.creator_name);
        dest.writeInt(this.dept_id);
        dest.writeString(this.s_name);
        dest.writeString(this.s_respective_region_str);
        dest.writeString(this.s_unit);
        // drag_waybill_no is the last value. A new field added to this method must be added at the
        // matching place in the Parcel constructor, or every later read goes wrong.
        dest.writeString(this.drag_waybill_no);
    }

    /**
     * Leaves every string and goods null and every number at 0 until the setters fill them.
     */
    public TableOrderBean() {
    }

    /**
     * Parameters follow the field declaration order. Each argument is stored as given, with no
     * checks, and goods is kept by reference.
     */
    public TableOrderBean(String order_no, double totalVolume, String c_unit, String nameStr, String drag_waybill_id, String volumeUnitStr, String c_address, String r_address, List<TableGoods> goods, String r_unit, String respective_region_str, String s_address, String r_name, int order_status, String volumeStr, String numStr, String creator_dept_name, String s_mophone, int id, String weightStr, String createTimeStr, String c_mophone, long create_time, String weightUnitStr, String dept_name, String r_mophone, double totalNum, double totalWeight, String c_name, String creator_name, int dept_id, String s_name, String s_respective_region_str, String s_unit, String drag_waybill_no) {
        this.order_no = order_no;
        this.totalVolume = totalVolume;
        this.c_unit = c_unit;
        this.nameStr = nameStr;
        this.drag_waybill_id = drag_waybill_id;
        this.volumeUnitStr = volumeUnitStr;
        this.c_address = c_address;
        this.r_address = r_address;
        this.goods = goods;
        this.r_unit = r_unit;
        this.respective_region_str = respective_region_str;
        this.s_address = s_address;
        this.r_name = r_name;
        this.order_status = order_status;
        this.volumeStr = volumeStr;
        this.numStr = numStr;
        this.creator_dept_name = creator_dept_name;
        this.s_mophone = s_mophone;
        this.id = id;
        this.weightStr = weightStr;
        this.createTimeStr = createTimeStr;
        this.c_mophone = c_mophone;
        this.create_time = create_time;
        this.weightUnitStr = weightUnitStr;
        this.dept_name = dept_name;
        this.r_mophone = r_mophone;
        this.totalNum = totalNum;
        this.totalWeight = totalWeight;
        this.c_name = c_name;
        this.creator_name = creator_name;
        this.dept_id = dept_id;
        this.s_name = s_name;
        this.s_respective_region_str = s_respective_region_str;
        this.s_unit = s_unit;
        this.drag_waybill_no = drag_waybill_no;
    }

    /**
     * Rebuilds a bean from data written by writeToParcel. It is protected and reached through
     * CREATOR, and it must take the values in the same order with the same types, since each read
     * moves the Parcel forward.
     */
    protected TableOrderBean(Parcel in) {
        this.order_no = in.readString();
        this.totalVolume = in.readDouble();
        this.c_unit = in.readString();
        this.nameStr = in.readString();
        this.drag_waybill_id = in.readString();
        this.volumeUnitStr = in.readString();
        this.c_address = in.readString();
        this.r_address = in.readString();
        // createTypedArrayList uses TableGoods.CREATOR to build each element and returns a fresh
        // ArrayList, or null when the written size was -1.
        this.goods = in.createTypedArrayList(TableGoods.CREATOR);
        this.r_unit = in.readString();
        this.respective_region_str = in.readString();
        this.s_address = in.readString();
        this.r_name = in.readString();
        this.order_status = in.readInt();
        this.volumeStr = in.readString();
        this.numStr = in.readString();
        this.creator_dept_name = in.readString();
        this.s_mophone = in.readString();
        this.id = in.readInt();
        this.weightStr = in.readString();
        this.createTimeStr = in.readString();
        this.c_mophone = in.readString();
        this.create_time = in.readLong();
        this.weightUnitStr = in.readString();
        this.dept_name = in.readString();
        this.r_mophone = in.readString();
        this.totalNum = in.readDouble();
        this.totalWeight = in.readDouble();
        this.c_name = in.readString();
        this.creator_name = in.readString();
        this.dept_id = in.readInt();
        this.s_name = in.readString();
        this.s_respective_region_str = in.readString();
        this.s_unit = in.readString();
        this.drag_waybill_no = in.readString();
    }

    /**
     * Android looks up this field by name when it rebuilds the class from a Parcel, so it must
     * stay public, static, final and named CREATOR.
     */
    public static final Parcelable.Creator<TableOrderBean> CREATOR = new Parcelable.Creator<TableOrderBean>() {
        @Override
        public TableOrderBean createFromParcel(Parcel source) {
            // Hands the work to the Parcel constructor, so all the read-order rules stay in one
            // place.
            return new TableOrderBean(source);
        }

        @Override
        public TableOrderBean[] newArray(int size) {
            // Only allocates the array; every slot stays null until the caller fills it.
            return new TableOrderBean[size];
        }
    };
}
