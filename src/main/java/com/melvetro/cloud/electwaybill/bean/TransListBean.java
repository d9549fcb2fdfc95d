/*
 * Holds one page of waybill results: the counters totalRow, totalPage and currentPage, and that
 * page's list of TransTaskBean. It extends BaseModel and returns the list through getData.
 */
package com.melvetro.cloud.electwaybill.bean;

import com.melvetro.cloud.electwaybill.request.BaseModel;

import java.util.List;

/**
 * 运单分页bean
 */

public class TransListBean extends BaseModel {

    private int totalRow;
    private int totalPage;
    private int currentPage;
    private List<TransTaskBean> data;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalRow() {
        return totalRow;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setData(List<TransTaskBean> data) {
        this.data = data;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }

    @Override
    public String toString() {
        return "TransListBean{" +
                "totalRow=" + totalRow +
                ", totalPage=" + totalPage +
                ", currentPage=" + currentPage +
                ", list=" + data +
                '}';
    }

    public TransListBean() {
    }

    /**
     * The list argument is stored in data by reference, not copied. toString prints it under the
     * label list.
     */
    public TransListBean(int totalRow, int totalPage, int currentPage, List<TransTaskBean> list) {
        this.totalRow = totalRow;
        this.totalPage = totalPage;
        this.currentPage = currentPage;
        this.data = list;
    }

    /**
     * Overrides the accessor inherited through BaseModel, so code that holds only the base type
     * still gets this page's list. The list may be null if it was never set.
     */
    @Override
    public List<TransTaskBean> getData() {
        return data;
    }
}
