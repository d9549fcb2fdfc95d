package com.melvetro.cloud.electwaybill.listener;

import android.graphics.Bitmap;

import com.melvetro.cloud.electwaybill.bean.TableBean;
import com.melvetro.cloud.electwaybill.bean.TableOrderBean;

/**
 * Shows a table with its order data and a Bitmap, along with the loading panel and the 498/496
 * pair that goes to login.
 */
public interface TableView extends BaseView {
    void goToLoginPage();

    void showTable(TableBean table, TableOrderBean order, Bitmap bitmap);

    void onPageTokenExpired();

    void showLoadingPanel(boolean show);

    void onError(String error);
}
