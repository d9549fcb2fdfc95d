/*
 * Loads a table for display through three chained requests: table info, the table's orders, and
 * the table's QR text. loadTable starts the chain. Each callback's success handler calls the next
 * public method here, and the last callback shows the table. Each callback stores its subscription
 * in one of the three package-private Disposable fields, which releaseDisposables cancels
 * together.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.bean.TableBean;
import com.melvetro.cloud.electwaybill.bean.TableOrderBean;
import com.melvetro.cloud.electwaybill.marker.TableApi;
import com.melvetro.cloud.electwaybill.listener.TableView;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Presenter layer -- 桌子业务逻辑处理
 */
public class TablePresenter extends BasePresenter<TableApi, TableView> {

	/**
	 * Package-private so TableQueryCallback, TableOrdersCallback and TableQrCallback can set them
	 * in onStart.
	 */
	Disposable loadDisposable, queryOrdersDisposable, printDisposable;

	@Override
	public void releaseDisposables() {
		if (loadDisposable != null && !loadDisposable.isDisposed()) {
			loadDisposable.dispose();
		}
		if (queryOrdersDisposable != null && !queryOrdersDisposable.isDisposed()) {
			queryOrdersDisposable.dispose();
		}
		if (printDisposable != null && !printDisposable.isDisposed()) {
			printDisposable.dispose();
		}
	}

	public void loadTable(boolean available, Activity activity, int tableId, String tableCode) {
		// When offline, the loading panel is hidden and an error is shown, and no request starts.
		if (!available) {
			getView().showLoadingPanel(false);
			getView().onError("网络中断，请检查网络是否连接");
			return;
		}
		getView().showLoading(true);
		// The same activity is passed both as the superclass activity and as the one carried
		// forward to later steps.
		model.queryTable(tableId).subscribe(new TableQueryCallback(this, activity, activity, tableId, tableCode));
	}

	/**
	 * Called by TableQueryCallback after the table is found. The orders are looked up by
	 * tableCode, not tableId.
	 */
	public void queryTableOrders(Activity activity, int tableId, String tableCode, TableBean bean) {
		model.queryTableOrders(tableCode).subscribe(new TableOrdersCallback(this, activity, activity, tableId, bean));
	}

	/**
	 * Called by TableOrdersCallback. The QR text is looked up by tableId, and bean and list are
	 * carried along to be shown.
	 */
	public void printTableQrCode(Activity activity, int tableId, TableBean bean, List<TableOrderBean> list) {
		model.queryTableText(tableId).subscribe(new TableQrCallback(this, activity, activity, bean, list));
	}
}
