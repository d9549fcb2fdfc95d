package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's request settings. Only whether GPS may be used and the
 * interval between results change what this stand-in does: the device's coordinates are passed
 * on unconverted whatever the coordinate type, and there is no address lookup.
 */
public class LocationClientOption {
    boolean openGps;
    int scanSpan;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
    }

    /**
     * Milliseconds between results; below 1000, one result per start or request.
     */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
    }

    /**
     * Does nothing here; in the SDK, it makes results follow changes of position.
     */
    public void setOpenAutoNotifyMode() {
    }

    public void setOpenAutoNotifyMode(int minTimeInterval, int minDistance, int locSensitivity) {
    }
}
