/*
 * Holds one order record as plain mutable fields and passes it between Android components as a
 * Parcelable. An instance is filled in one of three ways: the all-arguments constructor, the empty
 * constructor followed by setters, or reading it back from a Parcel. writeToParcel and the
 * protected Parcel constructor form a pair that must agree on every value's type and position.
 * CREATOR is how Android reaches that constructor. The nested goods list is flattened and rebuilt
 * through GoodsBean's own Parcelable code.
 */
package com.melvetro.cloud.electwaybill.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderBean implements Parcelable {
    private String order_no;
    private String order_status_str;
    /**
     * The c_, r_ and s_ groups are declared in the same order they are written to the parcel, so
     * this order also shows the wire layout. The *_lnglat values are plain strings that this class
     * never parses or range-checks.
     */
    private String c_name, c_phone, c_lnglat, c_address, c_unit;
    private String r_name, r_phone, r_lnglat, respective_region_str, r_address, r_unit;    //respective_region_str  所属地区
    private String s_name, s_phone, s_lnglat, s_address, s_respective_region_str, s_unit;
    private String waybill_no;
    /**
     * Stored independently of waybill_no. Nothing here links or validates the two, and it stays 0
     * until set.
     */
    private int waybillId;
    private String creator_name;   //运单发件人
    /**
     * Written with writeLong, so the full 64-bit value survives the parcel round trip. An unset
     * bean reports 0.
     */
    private long create_time;

    private String mark;
    private int id;
    /**
     * Separate from order_status_str. Setting one never updates the other, so callers must keep
     * the pair consistent themselves.
     */
    private int order_status;
    /**
     * May be null. A parcel round trip keeps null apart from empty, because writeTypedList records
     * -1 for a null list and createTypedArrayList turns -1 back into null.
     */
    private List<GoodsBean> goods;


    public String getC_address() {
        return c_address;
    }

    public String getC_lnglat() {
        return c_lnglat;
    }

    public String getC_name() {
        return c_name;
    }

    public String getC_phone() {
        return c_phone;
    }

    public String getC_unit() {
        return c_unit;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getCreator_name() {
        return creator_name;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through the result change this
     * bean.
     */
    public List<GoodsBean> getGoods() {
        return goods;
    }

    public int getId() {
        return id;
    }

    public String getMark() {
        return mark;
    }

    public String getOrder_no() {
        return order_no;
    }

    public int getOrder_status() {
        return order_status;
    }

    public String getOrder_status_str() {
        return order_status_str;
    }

    public String getR_address() {
        return r_address;
    }

    public String getR_lnglat() {
        return r_lnglat;
    }

    public String getR_name() {
        return r_name;
    }

    public String getR_phone() {
        return r_phone;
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

    public String getS_lnglat() {
        return s_lnglat;
    }

    public String getS_name() {
        return s_name;
    }

    public String getS_phone() {
        return s_phone;
    }

    public String getS_respective_region_str() {
        return s_respective_region_str;
    }

    public String getS_unit() {
        return s_unit;
    }

    public int getWaybillId() {
        return waybillId;
    }

    public String getWaybill_no() {
        return waybill_no;
    }

    public void setC_address(String c_address) {
        this.c_address = c_address;
    }

    public void setC_lnglat(String c_lnglat) {
        this.c_lnglat = c_lnglat;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public void setC_phone(String c_phone) {
        this.c_phone = c_phone;
    }

    public void setC_unit(String c_unit) {
        this.c_unit = c_unit;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setCreator_name(String creator_name) {
        this.creator_name = creator_name;
    }

    /**
     * Keeps the caller's reference. Later changes the caller makes to that list show up here and
     * in the next writeToParcel.
     */
    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setOrder_status_str(String order_status_str) {
        this.order_status_str = order_status_str;
    }

    public void setR_address(String r_address) {
        this.r_address = r_address;
    }

    public void setR_lnglat(String r_lnglat) {
        this.r_lnglat = r_lnglat;
    }

    public void setR_name(String r_name) {
        this.r_name = r_name;
    }

    public void setR_phone(String r_phone) {
        this.r_phone = r_phone;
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

    public void setS_lnglat(String s_lnglat) {
        this.s_lnglat = s_lnglat;
    }

    public void setS_name(String s_name) {
        this.s_name = s_name;
    }

    public void setS_phone(String s_phone) {
        this.s_phone = s_phone;
    }

    public void setS_respective_region_str(String s_respective_region_str) {
        this.s_respective_region_str = s_respective_region_str;
    }

    public void setS_unit(String s_unit) {
        this.s_unit = s_unit;
    }

    public void setWaybillId(int waybillId) {
        this.waybillId = waybillId;
    }

    public void setWaybill_no(String waybill_no) {
        this.waybill_no = waybill_no;
    }

    /**
     * Concatenates every field on one line. A null string prints as 'null' in quotes, so
     * c_name='null' looks the same whether the name is missing or literally the text null. The
     * goods list is printed through List.toString, which calls each element's toString.
     */
    @Override
    public String toString() {
        return "OrderBean{" +
                "order_no='" + order_no + '\'' +
                ", order_status_str='" + order_status_str + '\'' +
                ", c_name='" + c_name + '\'' +
                ", c_phone='" + c_phone + '\'' +
                ", c_lnglat='" + c_lnglat + '\'' +
                ", c_address='" + c_address + '\'' +
                ", c_unit='" + c_unit + '\'' +
                ", r_name='" + r_name + '\'' +
                ", r_phone='" + r_phone + '\'' +
                ", r_lnglat='" + r_lnglat + '\'' +
                ", respective_region_str='" + respective_region_str + '\'' +
                ", r_address='" + r_address + '\'' +
                ", r_unit='" + r_unit + '\'' +
                ", s_name='" + s_name + '\'' +
                ", s_phone='" + s_phone + '\'' +
                ", s_lnglat='" + s_lnglat + '\'' +
                ", s_address='" + s_address + '\'' +
                ", s_respective_region_str='" + s_respective_region_str + '\'' +
                ", s_unit='" + s_unit + '\'' +
                ", waybill_no='" + waybill_no + '\'' +
                ", waybillId=" + waybillId +
                ", creator_name='" + creator_name + '\'' +
                ", create_time=" + create_time +
                ", mark='" + mark + '\'' +
                ", id=" + id +
                ", order_status=" + order_status +
                ", goods=" + goods +
                '}';
    }

    /**
     * Leaves every String and goods null and every numeric field 0 until setters supply values.
     */
    public OrderBean() {
    }

    /**
     * The Parcel carries no field names, so this call order is the wire format that the Parcel
     * constructor reads back by position. Swapping two writeString calls without swapping the
     * matching reads silently swaps those two values. Inserting a value anywhere shifts every read
     * after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.order_no);
        dest.writeString(this.order_status_str);
        dest.writeString(this.c_name);
        dest.writeString(this.c_phone);
        dest.writeString(this.c_lnglat);
        dest.writeString(this.c_address);
        dest.writeString(this.c_unit);
        dest.writeString(this.r_name);
        dest.writeString(this.r_phone);
        dest.writeString(this.r_lnglat);
        dest.writeString(this.respective_region_str);
        dest.writeString(this.r_address);
        dest.writeString(this.r_unit);
        dest.writeString(this.s_name);
        dest.writeString(this.s_phone);
        dest.writeString(this.s_lnglat);
        dest.writeString(this.s_address);
        dest.writeString(this.s_respective_region_str);
        dest.writeString(this.s_unit);
        dest.writeString(this.waybill_no);
        // First non-string value. The reader must call readInt at exactly this position.
        dest.writeInt(this.waybillId);
        dest.writeString(this.creator_name);
        dest.writeLong(this.create_time);
        dest.writeString(this.mark);
        dest.writeInt(this.id);
        dest.writeInt(this.order_status);
        // Written last, after all scalar fields. Each element is flattened by its own
        // writeToParcel, after a count prefix.
        dest.writeTypedList(this.goods);
    }

    /**
     * Parameters follow the parcel layout order exactly. Because many adjacent parameters are
     * Strings, two arguments passed in the wrong order still compile and end up swapped. goods is
     * stored by reference.
     */
    public OrderBean(String order_no, String order_status_str, String c_name, String c_phone, String c_lnglat, String c_address, String c_unit, String r_name, String r_phone, String r_lnglat, String respective_region_str, String r_address, String r_unit, String s_name, String s_phone, String s_lnglat, String s_address, String s_respective_region_str, String s_unit, String waybill_no, int waybillId, String creator_name, long create_time, String mark, int id, int order_status, List<GoodsBean> goods) {
        this.order_no = order_no;
        this.order_status_str = order_status_str;
        this.c_name = c_name;
        this.c_phone = c_phone;
        this.c_lnglat = c_lnglat;
        this.c_address = c_address;
        this.c_unit = c_unit;
        this.r_name = r_name;
        this.r_phone = r_phone;
        this.r_lnglat = r_lnglat;
        this.respective_region_str = respective_region_str;
        this.r_address = r_address;
        this.r_unit = r_unit;
        this.s_name = s_name;
        this.s_phone = s_phone;
        this.s_lnglat = s_lnglat;
        this.s_address = s_address;
        this.s_respective_region_str = s_respective_region_str;
        this.s_unit = s_unit;
        this.waybill_no = waybill_no;
        this.waybillId = waybillId;
        this.creator_name = creator_name;
        this.create_time = create_time;
        this.mark = mark;
        this.id = id;
        this.order_status = order_status;
        this.goods = goods;
    }

    /**
     * Reads back, in write order, 22 strings interleaved with three ints and one long, then the
     * goods list. It is protected, so other code reaches it through CREATOR.
     */
    protected OrderBean(Parcel in) {
        this.order_no = in.readString();
        this.order_status_str = in.readString();
        this.c_name = in.readString();
        this.c_phone = in.readString();
        this.c_lnglat = in.readString();
        this.c_address = in.readString();
        this.c_unit = in.readString();
        this.r_name = in.readString();
        this.r_phone = in.readString();
        this.r_lnglat = in.readString();
        this.respective_region_str = in.readString();
        this.r_address = in.readString();
        this.r_unit = in.readString();
        this.s_name = in.readString();
        this.s_phone = in.readString();
        this.s_lnglat = in.readString();
        this.s_address = in.readString();
        this.s_respective_region_str = in.readString();
        this.s_unit = in.readString();
        this.waybill_no = in.readString();
        this.waybillId = in.readInt();
        this.creator_name = in.readString();
        this.create_time = in.readLong();
        this.mark = in.readString();
        this.id = in.readInt();
        this.order_status = in.readInt();
        // Needs GoodsBean.CREATOR to rebuild each element, and returns null when a null list was
        // written.
        this.goods = in.createTypedArrayList(GoodsBean.CREATOR);
    }

    /**
     * Returning 0 declares that the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by name when unmarshalling an OrderBean, so it
     * must keep the name CREATOR.
     */
    public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
        @Override
        public OrderBean createFromParcel(Parcel source) {
            return new OrderBean(source);
        }

        @Override
        public OrderBean[] newArray(int size) {
            // Allocates the requested length. Every slot starts as null.
            return new OrderBean[size];
        }
    };
}
