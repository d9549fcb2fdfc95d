/*
 * Shows a waybill's predicted departure time and a two-stop route in a bottom dialog, and opens a
 * task screen when the close button is clicked. The base constructor calls bindDetails, which
 * inflates the layout, fills in the time, and passes the first and last route stops to an
 * ExpressMessageAdapter. A click builds an intent for tab 0, picks the transport or the general
 * task activity, then dismisses the dialog.
 */
package com.melvetro.cloud.electwaybill.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.melvetro.cloud.electwaybill.R;
import com.melvetro.cloud.electwaybill.bean.ExpressMessageBean;
import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;
import com.melvetro.cloud.electwaybill.ui.TransTaskActivity;
import com.melvetro.cloud.electwaybill.ui.general.GeneralTaskActivity;
import com.melvetro.cloud.electwaybill.utils.AppUtils;
import com.melvetro.cloud.electwaybill.utils.IntentHelper;

import java.util.ArrayList;
import java.util.List;

public class ExpressRouteDialog extends WaybillDetailsDialog implements View.OnClickListener {

    private TextView departTimeView;
    private ExpressViewAdapter<ExpressMessageBean> adapter;

    private Activity activity;

    public ExpressRouteDialog(Activity activity, WaybillDetailsBean details) {
        super(activity, details);
        this.activity = activity;
    }

    /**
     * Runs inside the superclass constructor, before the activity field is assigned, so it must
     * not read that field; the fields it sets have no initializers, so their values are not reset
     * after it returns.
     */
    @Override
    protected void bindDetails(WaybillDetailsBean details) {
        setContentView(R.layout.route_dialog);
        Window window = this.getWindow();
        // A dim amount of zero leaves the screen behind the dialog undimmed.
        window.setDimAmount(0f);
        findViewById(R.id.express_route_close).setOnClickListener(this);
        departTimeView = findViewById(R.id.express_route_depart_time);
        departTimeView.setText(details.getRoutePredictDepartTimeStr());
        ExpressView expressView = findViewById(R.id.express_route);
        List<ExpressMessageBean> listData = new ArrayList<>();

        ExpressMessageBean entry = new ExpressMessageBean();
        // For "A-B-C" the entries are A and C, and middle stops are dropped; a string with no dash
        // yields the whole string twice.
        String[] address =details.getRouteSite().split("-");
        entry.setTitle(address[0]);
        listData.add(entry);

        entry = new ExpressMessageBean();
        entry.setTitle(address[address.length-1]);
        listData.add(entry);

        adapter = new ExpressMessageAdapter(this, listData);
        expressView.setAdapter(adapter);

        // Notifies after the adapter is attached, so the view renders both entries.
        adapter.notifyDataChanged();
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // Tab index 0 is passed to whichever task activity opens.
        intent.putExtra("TAB_NUMBER", 0);
        navigate(AppUtils.isDanger, intent);
        this.dismiss();
    }

    /**
     * The target is chosen by AppUtils.isDanger. Hosts whose class name lacks
     * "HomeActivity" go through the AndFinish helper. A HomeActivity host uses the plain start.
     */
    private void navigate(boolean isTransportTask, Intent intent) {
        if (isTransportTask) {
            if (activity.getClass().getName().indexOf("HomeActivity") == -1)
                IntentHelper.getInstance().startActivityFromContextAndFinish(activity, TransTaskActivity.class, intent);
            else
                IntentHelper.getInstance().startActivityWithIntent(activity, TransTaskActivity.class, intent);

        } else {
            if (activity.getClass().getName().indexOf("HomeActivity") == -1)
                IntentHelper.getInstance().startActivityFromContextAndFinish(activity, GeneralTaskActivity.class, intent);
            else
                IntentHelper.getInstance().startActivityWithIntent(activity, GeneralTaskActivity.class, intent);

        }

    }
}
