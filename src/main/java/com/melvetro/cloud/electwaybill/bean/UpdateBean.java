/*
 * Carries the result of an app update check as plain fields, and can be passed between Android
 * components through a Parcel. writeToParcel writes the ten fields in one fixed order and the
 * protected Parcel constructor reads them back in that same order, storing the two booleans as
 * single bytes. Any field added, removed or moved must change both methods the same way. Beyond
 * getters, setters and toString it holds no logic.
 */
package com.melvetro.cloud.electwaybill.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateBean implements Parcelable {
    private String buildVersion;
    /**
     * Stored in the parcel as one byte, 1 when true and 0 when false.
     */
    private boolean buildHaveNewVersion;
    private String buildShortcutUrl;
    private String forceUpdateVersion;
    private String buildUpdateDescription;
    private String downloadURL;
    /**
     * Uses the same one-byte encoding as buildHaveNewVersion.
     */
    private boolean needForceUpdate;
    private String buildBuildVersion;
    private String forceUpdateVersionNo;
    private String buildVersionNo;

    public UpdateBean() {

    }

    /**
     * Mirrors writeToParcel field for field, and any non-zero byte reads as true, so a written 1
     * comes back true and a 0 comes back false. A read out of order would shift every later string
     * into the wrong field.
     */
    protected UpdateBean(Parcel in) {
        buildVersion = in.readString();
        buildHaveNewVersion = in.readByte() != 0;
        buildShortcutUrl = in.readString();
        forceUpdateVersion = in.readString();
        buildUpdateDescription = in.readString();
        downloadURL = in.readString();
        needForceUpdate = in.readByte() != 0;
        buildBuildVersion = in.readString();
        forceUpdateVersionNo = in.readString();
        buildVersionNo = in.readString();
    }

    /**
     * Lets the platform rebuild one UpdateBean, or an empty array of a given size, from a Parcel.
     */
    public static final Creator<UpdateBean> CREATOR = new Creator<UpdateBean>() {
        @Override
        public UpdateBean createFromParcel(Parcel in) {
            return new UpdateBean(in);
        }

        @Override
        public UpdateBean[] newArray(int size) {
            return new UpdateBean[size];
        }
    };

    public String getBuildBuildVersion() {
        return buildBuildVersion;
    }

    public String getBuildShortcutUrl() {
        return buildShortcutUrl;
    }

    public String getBuildUpdateDescription() {
        return buildUpdateDescription;
    }

    public String getBuildVersion() {
        return buildVersion;
    }

    public String getBuildVersionNo() {
        return buildVersionNo;
    }

    public String getDownloadURL() {
        return downloadURL;
    }

    public String getForceUpdateVersion() {
        return forceUpdateVersion;
    }

    public String getForceUpdateVersionNo() {
        return forceUpdateVersionNo;
    }

    public boolean isBuildHaveNewVersion() {
        return buildHaveNewVersion;
    }

    public boolean isNeedForceUpdate() {
        return needForceUpdate;
    }

    public void setBuildBuildVersion(String buildBuildVersion) {
        this.buildBuildVersion = buildBuildVersion;
    }

    public void setBuildHaveNewVersion(boolean buildHaveNewVersion) {
        this.buildHaveNewVersion = buildHaveNewVersion;
    }

    public void setBuildShortcutUrl(String buildShortcutUrl) {
        this.buildShortcutUrl = buildShortcutUrl;
    }

    public void setBuildUpdateDescription(String buildUpdateDescription) {
        this.buildUpdateDescription = buildUpdateDescription;
    }

    public void setBuildVersion(String buildVersion) {
        this.buildVersion = buildVersion;
    }

    public void setBuildVersionNo(String buildVersionNo) {
        this.buildVersionNo = buildVersionNo;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }

    public void setForceUpdateVersion(String forceUpdateVersion) {
        this.forceUpdateVersion = forceUpdateVersion;
    }

    public void setForceUpdateVersionNo(String forceUpdateVersionNo) {
        this.forceUpdateVersionNo = forceUpdateVersionNo;
    }

    public void setNeedForceUpdate(boolean needForceUpdate) {
        this.needForceUpdate = needForceUpdate;
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(buildVersion);
        // The flag is stored as byte 1 or 0, and the Parcel constructor turns it back with
        // readByte() != 0.
        dest.writeByte((byte) (buildHaveNewVersion ? 1 : 0));
        dest.writeString(buildShortcutUrl);
        dest.writeString(forceUpdateVersion);
        dest.writeString(buildUpdateDescription);
        dest.writeString(downloadURL);
        // Written after downloadURL and before buildBuildVersion, and the constructor reads it at
        // that same position.
        dest.writeByte((byte) (needForceUpdate ? 1 : 0));
        dest.writeString(buildBuildVersion);
        dest.writeString(forceUpdateVersionNo);
        dest.writeString(buildVersionNo);
    }

    /**
     * Quotes every string field and leaves the two booleans unquoted; a null string prints as
     * 'null'.
     */
    @Override
    public String toString() {
        return "UpdateBean{" +
                "buildVersion='" + buildVersion + '\'' +
                ", buildHaveNewVersion=" + buildHaveNewVersion +
                ", buildShortcutUrl='" + buildShortcutUrl + '\'' +
                ", forceUpdateVersion='" + forceUpdateVersion + '\'' +
                ", buildUpdateDescription='" + buildUpdateDescription + '\'' +
                ", downloadURL='" + downloadURL + '\'' +
                ", needForceUpdate=" + needForceUpdate +
                ", buildBuildVersion='" + buildBuildVersion + '\'' +
                ", forceUpdateVersionNo='" + forceUpdateVersionNo + '\'' +
                ", buildVersionNo='" + buildVersionNo + '\'' +
                '}';
    }

    /**
     * Assigns all ten fields as given, with no checks, so null strings are kept; the argument
     * order matches the order used in the parcel.
     */
    public UpdateBean(String buildVersion, boolean buildHaveNewVersion, String buildShortcutUrl, String forceUpdateVersion, String buildUpdateDescription, String downloadURL, boolean needForceUpdate, String buildBuildVersion, String forceUpdateVersionNo, String buildVersionNo) {
        this.buildVersion = buildVersion;
        this.buildHaveNewVersion = buildHaveNewVersion;
        this.buildShortcutUrl = buildShortcutUrl;
        this.forceUpdateVersion = forceUpdateVersion;
        this.buildUpdateDescription = buildUpdateDescription;
        this.downloadURL = downloadURL;
        this.needForceUpdate = needForceUpdate;
        this.buildBuildVersion = buildBuildVersion;
        this.forceUpdateVersionNo = forceUpdateVersionNo;
        this.buildVersionNo = buildVersionNo;
    }
}
