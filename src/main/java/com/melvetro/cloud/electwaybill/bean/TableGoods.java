/*
 * Holds one goods line as 18 plain fields: ints, Strings, three doubles with their int unit codes,
 * and two longs. The goods line travels between Android components as a Parcelable. Values enter
 * through setters, the full constructor or a Parcel and leave through getters, toString or
 * writeToParcel, with no conversion or checking in between. writeToParcel and the protected Parcel
 * constructor must stay in lockstep on field types and order, because the reader has no field
 * names to go by. CREATOR is how Android invokes that reader.
 */
package com.melvetro.cloud.electwaybill.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TableGoods implements Parcelable {

    private int id;
    private int orderId;
    private int goodDataId;
    private String goodName;
    private String unNumber;
    private String packSpecs;
    /**
     * weight and weightUnit are stored independently; nothing here converts a weight between
     * units, so a caller that changes the unit must adjust the number itself. volume and
     * volumeUnit work the same way.
     */
    private double weight;
    private int weightUnit;
    private double volume;
    private int volumeUnit;
    /**
     * A double rather than an int, so fractional quantities such as 2.5 are kept and parcelled
     * exactly.
     */
    private double num;
    private int enterId;
    /**
     * createTime and lastUpdateTime are the two longs in the record; each must go through
     * writeLong and readLong so the fields after them stay aligned.
     */
    private long createTime;
    private int delFlag;
    private long lastUpdateTime;
    private String classification;
    private String packingGroup;
    private String subsidiaryRisk;

    public int getId() {
        return id;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getGoodDataId() {
        return goodDataId;
    }

    /**
     * Getters return stored values directly; String getters return null for a field never set or
     * parcelled as null.
     */
    public String getGoodName() {
        return goodName;
    }

    public String getUnNumber() {
        return unNumber;
    }

    public String getPackSpecs() {
        return packSpecs;
    }

    public double getWeight() {
        return weight;
    }

    public int getWeightUnit() {
        return weightUnit;
    }

    public double getVolume() {
        return volume;
    }

    public int getVolumeUnit() {
        return volumeUnit;
    }

    public double getNum() {
        return num;
    }

    public int getEnterId() {
        return enterId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getClassification() {
        return classification;
    }

    public String getPackingGroup() {
        return packingGroup;
    }

    public String getSubsidiaryRisk() {
        return subsidiaryRisk;
    }

    /**
     * Setters store the argument as given, with no null, sign or range check.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setGoodDataId(int goodDataId) {
        this.goodDataId = goodDataId;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public void setUnNumber(String unNumber) {
        this.unNumber = unNumber;
    }

    public void setPackSpecs(String packSpecs) {
        this.packSpecs = packSpecs;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setWeightUnit(int weightUnit) {
        this.weightUnit = weightUnit;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public void setVolumeUnit(int volumeUnit) {
        this.volumeUnit = volumeUnit;
    }

    public void setNum(double num) {
        this.num = num;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public void setPackingGroup(String packingGroup) {
        this.packingGroup = packingGroup;
    }

    public void setSubsidiaryRisk(String subsidiaryRisk) {
        this.subsidiaryRisk = subsidiaryRisk;
    }

    @Override
    public String toString() {
        // Numbers print unquoted and Strings in single quotes; a fresh object shows weight=0.0,
        // volume=0.0 and num=0.0 because doubles print with a decimal part, and each unset String
        // prints as 'null'.
        return "TableGoods{" +
                "id=" + id +
                ", orderId=" + orderId +
                ", goodDataId=" + goodDataId +
                ", goodName='" + goodName + '\'' +
                ", unNumber='" + unNumber + '\'' +
                ", packSpecs='" + packSpecs + '\'' +
                ", weight=" + weight +
                ", weightUnit=" + weightUnit +
                ", volume=" + volume +
                ", volumeUnit=" + volumeUnit +
                ", num=" + num +
                ", enterId=" + enterId +
                ", createTime=" + createTime +
                ", delFlag=" + delFlag +
                ", lastUpdateTime=" + lastUpdateTime +
                ", classification='" + classification + '\'' +
                ", packingGroup='" + packingGroup + '\'' +
                ", subsidiaryRisk='" + subsidiaryRisk + '\'' +
                '}';
    }

    /**
     * Leaves ints, doubles and longs at 0 and Strings at null until setters fill them.
     */
    public TableGoods() {
    }

    @Override
    public int describeContents() {
        // 0 declares that the flattened form carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fixed order: 3 ints, 3 Strings, then double, int, double, int, double, int, long, int,
        // long, and 3 closing Strings, 18 values in all. The Parcel constructor depends on exactly
        // this sequence.
        dest.writeInt(this.id);
        dest.writeInt(this.orderId);
        dest.writeInt(this.goodDataId);
        dest.writeString(this.goodName);
        dest.writeString(this.unNumber);
        dest.writeString(this.packSpecs);
        // writeDouble stores the full 64-bit value, so 12.345 reads back as 12.345 with no
        // rounding.
        dest.writeDouble(this.weight);
        dest.writeInt(this.weightUnit);
        dest.writeDouble(this.volume);
        dest.writeInt(this.volumeUnit);
        dest.writeDouble(this.num);
        dest.writeInt(this.enterId);
        dest.writeLong(this.createTime);
        dest.writeInt(this.delFlag);
        dest.writeLong(this.lastUpdateTime);
        // writeString accepts null, so absent classification, packing group or subsidiary risk
        // values read back as null.
        dest.writeString(this.classification);
        dest.writeString(this.packingGroup);
        dest.writeString(this.subsidiaryRisk);
    }

    /**
     * Takes the 18 fields in declaration order; neighbouring parameters of the same type, such as
     * the three leading ints or the three trailing Strings, compile even when passed in swapped
     * positions.
     */
    public TableGoods(int id, int orderId, int goodDataId, String goodName, String unNumber, String packSpecs, double weight, int weightUnit, double volume, int volumeUnit, double num, int enterId, long createTime, int delFlag, long lastUpdateTime, String classification, String packingGroup, String subsidiaryRisk) {
        this.id = id;
        this.orderId = orderId;
        this.goodDataId = goodDataId;
        this.goodName = goodName;
        this.unNumber = unNumber;
        this.packSpecs = packSpecs;
        this.weight = weight;
        this.weightUnit = weightUnit;
        this.volume = volume;
        this.volumeUnit = volumeUnit;
        this.num = num;
        this.enterId = enterId;
        this.createTime = createTime;
        this.delFlag = delFlag;
        this.lastUpdateTime = lastUpdateTime;
        this.classification = classification;
        this.packingGroup = packingGroup;
        this.subsidiaryRisk = subsidiaryRisk;
    }

    /**
     * Mirrors writeToParcel read for read; reading, for example, weight with readInt instead of
     * readDouble would consume only half of it and misalign every later field.
     */
    protected TableGoods(Parcel in) {
        this.id = in.readInt();
        this.orderId = in.readInt();
        this.goodDataId = in.readInt();
        this.goodName = in.readString();
        this.unNumber = in.readString();
        this.packSpecs = in.readString();
        this.weight = in.readDouble();
        this.weightUnit = in.readInt();
        this.volume = in.readDouble();
        this.volumeUnit = in.readInt();
        this.num = in.readDouble();
        this.enterId = in.readInt();
        this.createTime = in.readLong();
        this.delFlag = in.readInt();
        this.lastUpdateTime = in.readLong();
        this.classification = in.readString();
        this.packingGroup = in.readString();
        this.subsidiaryRisk = in.readString();
    }

    /**
     * Android locates this public static final CREATOR by reflection. createFromParcel delegates
     * to the Parcel constructor, and newArray returns a null-filled array of the requested size.
     */
    public static final Creator<TableGoods> CREATOR = new Creator<TableGoods>() {
        @Override
        public TableGoods createFromParcel(Parcel source) {
            return new TableGoods(source);
        }

        @Override
        public TableGoods[] newArray(int size) {
            return new TableGoods[size];
        }
    };
}
