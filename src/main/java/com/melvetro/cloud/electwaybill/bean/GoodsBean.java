/*
 * Describes one line of transported goods: two int identifiers, an unNumber, a name, a packing
 * spec, a classification, a packing group, a count, a weight and a volume each paired with an int
 * unit code, and a subsidiary risk. It is a Parcelable bean. writeToParcel and the Parcel
 * constructor share one field order with matching int, double and String calls, and CREATOR
 * rebuilds instances through that constructor, so the two must change together.
 */
package com.melvetro.cloud.electwaybill.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 运输货物表
 */
public class GoodsBean implements Parcelable {
    /**
     * orderId and number are the two leading ints of the parcel layout; this class only stores
     * them.
     */
    private int orderId;
    private int number;
    private String unNumber;
    private String goodName;
    private String packSpecs;
    private String classification;
    private String packingGroup;
    /**
     * num is a separate int from number and both are parcelled, so mixing up their getters or
     * setters silently swaps the values.
     */
    private int num;
    private double weight;
    /**
     * weightUnit and volumeUnit are plain int codes that are never checked or mapped here; weight
     * and volume have no fixed unit without them.
     */
    private int weightUnit;
    private double volume;
    private int volumeUnit;
    private String subsidiaryRisk;

    /**
     * All strings start null and all numbers start at 0 or 0.0.
     */
    public GoodsBean() {
    }

    public String getClassification() {
        return classification;
    }

    public String getGoodName() {
        return goodName;
    }

    public int getNum() {
        return num;
    }

    public int getNumber() {
        return number;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getPackSpecs() {
        return packSpecs;
    }

    public String getPackingGroup() {
        return packingGroup;
    }

    public String getSubsidiaryRisk() {
        return subsidiaryRisk;
    }

    public String getUnNumber() {
        return unNumber;
    }

    public double getVolume() {
        return volume;
    }

    public int getVolumeUnit() {
        return volumeUnit;
    }

    public double getWeight() {
        return weight;
    }

    public int getWeightUnit() {
        return weightUnit;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setPackSpecs(String packSpecs) {
        this.packSpecs = packSpecs;
    }

    public void setPackingGroup(String packingGroup) {
        this.packingGroup = packingGroup;
    }

    public void setSubsidiaryRisk(String subsidiaryRisk) {
        this.subsidiaryRisk = subsidiaryRisk;
    }

    public void setUnNumber(String unNumber) {
        this.unNumber = unNumber;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public void setVolumeUnit(int volumeUnit) {
        this.volumeUnit = volumeUnit;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setWeightUnit(int weightUnit) {
        this.weightUnit = weightUnit;
    }

    /**
     * Prints each field in declaration order, with doubles in Java's default form, e.g.
     * weight=1.5.
     */
    @Override
    public String toString() {
        return "GoodsBean{" +
                "orderId=" + orderId +
                ", number=" + number +
                ", unNumber='" + unNumber + '\'' +
                ", goodName='" + goodName + '\'' +
                ", packSpecs='" + packSpecs + '\'' +
                ", classification='" + classification + '\'' +
                ", packingGroup='" + packingGroup + '\'' +
                ", num=" + num +
                ", weight=" + weight +
                ", weightUnit=" + weightUnit +
                ", volume=" + volume +
                ", volumeUnit=" + volumeUnit +
                ", subsidiaryRisk='" + subsidiaryRisk + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Layout: orderId and number as ints, five strings, num as int, weight as double, weightUnit
     * as int, volume as double, volumeUnit as int, and subsidiaryRisk last; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.orderId);
        dest.writeInt(this.number);
        dest.writeString(this.unNumber);
        dest.writeString(this.goodName);
        dest.writeString(this.packSpecs);
        dest.writeString(this.classification);
        dest.writeString(this.packingGroup);
        dest.writeInt(this.num);
        // Doubles and ints alternate here, so the reader must match each type exactly; a readInt
        // in place of readDouble would shift every later value.
        dest.writeDouble(this.weight);
        dest.writeInt(this.weightUnit);
        dest.writeDouble(this.volume);
        dest.writeInt(this.volumeUnit);
        dest.writeString(this.subsidiaryRisk);
    }

    /**
     * Arguments follow parcel order, and negative counts, weights or volumes are not rejected.
     */
    public GoodsBean(int orderId, int number, String unNumber, String goodName, String packSpecs, String classification, String packingGroup, int num, double weight, int weightUnit, double volume, int volumeUnit, String subsidiaryRisk) {
        this.orderId = orderId;
        this.number = number;
        this.unNumber = unNumber;
        this.goodName = goodName;
        this.packSpecs = packSpecs;
        this.classification = classification;
        this.packingGroup = packingGroup;
        this.num = num;
        this.weight = weight;
        this.weightUnit = weightUnit;
        this.volume = volume;
        this.volumeUnit = volumeUnit;
        this.subsidiaryRisk = subsidiaryRisk;
    }

    /**
     * Reads values back in writeToParcel's order; CREATOR calls this protected constructor.
     */
    protected GoodsBean(Parcel in) {
        this.orderId = in.readInt();
        this.number = in.readInt();
        this.unNumber = in.readString();
        this.goodName = in.readString();
        this.packSpecs = in.readString();
        this.classification = in.readString();
        this.packingGroup = in.readString();
        this.num = in.readInt();
        this.weight = in.readDouble();
        this.weightUnit = in.readInt();
        this.volume = in.readDouble();
        this.volumeUnit = in.readInt();
        this.subsidiaryRisk = in.readString();
    }

    /**
     * The static CREATOR field that Android uses to unparcel GoodsBean; newArray returns a
     * null-filled array of the given size.
     */
    public static final Parcelable.Creator<GoodsBean> CREATOR = new Parcelable.Creator<GoodsBean>() {
        @Override
        public GoodsBean createFromParcel(Parcel source) {
            return new GoodsBean(source);
        }

        @Override
        public GoodsBean[] newArray(int size) {
            return new GoodsBean[size];
        }
    };
}
