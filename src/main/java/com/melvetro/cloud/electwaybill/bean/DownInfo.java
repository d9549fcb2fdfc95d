/*
 * Mutable record of one transfer. DownloadHelper, its observer and the file writer all read and
 * update it while the download runs.
 */
package com.melvetro.cloud.electwaybill.bean;

import com.melvetro.cloud.electwaybill.request.DownloadState;

/**
 * @Description: 一次下载的信息：地址、保存路径、状态、总长度和已读长度
 */
public class DownInfo {

    private String url;
    private String savePath;
    private DownloadState state;
    /**
     * Full file length. writeToFile compares it with the response length to tell a partial body
     * from a whole one.
     */
    private long countLength;
    /**
     * Bytes already saved. download asks for the range that starts here, so 0 fetches the whole
     * file.
     */
    private long readLength;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public DownloadState getState() {
        return state;
    }

    public void setState(DownloadState state) {
        this.state = state;
    }

    public long getCountLength() {
        return countLength;
    }

    public void setCountLength(long countLength) {
        this.countLength = countLength;
    }

    public long getReadLength() {
        return readLength;
    }

    public void setReadLength(long readLength) {
        this.readLength = readLength;
    }
}
