package com.melvetro.cloud.electwaybill.listener;

import android.graphics.Bitmap;

import com.melvetro.cloud.electwaybill.bean.TableBean;
import com.melvetro.cloud.electwaybill.bean.TableOrderBean;

/**
 * Shows a table with its order data and a Bitmap, along with loading and visibility toggles.
 */
public interface TableView extends BaseView {
    void showTableLoading();

    void showTable(TableBean data, TableOrderBean data2, Bitmap data3);

    void hideTableLoading();

    void onStateChanged(boolean data);

    void onError(String error);

    /**
     * The name the table observers use for onStateChanged.
     */
    default void setTableVisible(boolean data) {
        onStateChanged(data);
    }
}
