/*
 * Lists transport tasks in a RecyclerView and turns taps into navigation or status submissions.
 * Each bind fills one row from a TransTaskBean, tags the clickable views with the row position,
 * and then applyStateButtons reshapes the action button for the task's waybill_state, including
 * rewriting its view id. onClick dispatches on the tapped view's id, so the id chosen during
 * binding decides what a tap does. A tap may open a screen, show a reject dialog, or post a status
 * text on RxBus and then ask the TransTaskPresenter to submit a new status.
 */
package com.melvetro.cloud.electwaybill.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvetro.cloud.electwaybill.R;
import com.melvetro.cloud.electwaybill.bean.TransTaskBean;
import com.melvetro.cloud.electwaybill.presenter.TransTaskPresenter;
import com.melvetro.cloud.electwaybill.ui.MapActivity;
import com.melvetro.cloud.electwaybill.ui.general.GOrderListActivity;
import com.melvetro.cloud.electwaybill.ui.general.GPushImgActivity;
import com.melvetro.cloud.electwaybill.ui.general.GSelfTestActivity;
import com.melvetro.cloud.electwaybill.ui.general.GWaybillDetailsActivity;
import com.melvetro.cloud.electwaybill.ui.general.GeneralTaskActivity;
import com.melvetro.cloud.electwaybill.utils.AppUtils;
import com.melvetro.cloud.electwaybill.utils.IntentHelper;
import com.melvetro.cloud.electwaybill.utils.RxBus;
import com.melvetro.cloud.electwaybill.utils.SharedPreferencesHelper;
import com.melvetro.cloud.electwaybill.widget.MessageDialog;

import java.util.List;

/**
 * 干线任务适配器
 */

public class GeneralTaskAdapter extends RecyclerView.Adapter<GeneralTaskAdapter.GeneralTaskHolder> implements View.OnClickListener {

    Activity activity;
    /**
     * The caller's list, held by reference; every bind and click indexes into it by position.
     */
    List<TransTaskBean> tasks;
    /**
     * Receives every status submission with the row position and the task id as a string.
     */
    TransTaskPresenter statusHandler;
    private String taskTag;
    /**
     * Replaced each time the reject button is tapped; holds the confirmation dialog built last.
     */
    MessageDialog dialog;

    public GeneralTaskAdapter(Activity activity, String taskTag, List<TransTaskBean> tasks, TransTaskPresenter statusHandler) {
        this.activity = activity;
        this.taskTag = taskTag;
        this.tasks = tasks;
        this.statusHandler = statusHandler;
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }


    @Override
    public void onClick(View view) {
        // Filled only by the branches that start a screen through startActivityWithIntent.
        Intent intent = new Intent();
        if (AppUtils.isClickAllowed()) {
            // Any allowed click first resets the IS_DELETE preference to false when it is set; a
            // missing key reads as false.
            if ((boolean) SharedPreferencesHelper.getValue(activity, "IS_DELETE", false))
                SharedPreferencesHelper.putValue(activity, "IS_DELETE", false);

            if (view.getId() == R.id.task_reject_btn) {
                // The position goes to the reject listener together with this adapter, while the
                // cancel listener gets only the adapter.
                final int position = (int) view.getTag();
                MessageDialog.Builder builder = MessageDialog.builder(activity);
                builder.setTitle("订单任务");
                builder.setMessage("您确认要拒绝此订单吗？");
                builder.addButton("拒绝", new GeneralTaskRejectListener(this, position));
                builder.addButton("取消", new GeneralTaskDismissListener(this));
                // The built dialog is stored in the field before it is shown.
                dialog = builder.build();
                dialog.show();

            } else if (view.getId() == R.id.related_order_btn) {
                int position = (int) view.getTag();
                // The task's related order ids go under GeneralTaskActivity.ORDER_IDS_KEY to
                // GOrderListActivity.
                intent.putExtra(GeneralTaskActivity.ORDER_IDS_KEY, tasks.get(position).getRelevance_order_id());
                IntentHelper.getInstance().startActivityWithIntent(activity, GOrderListActivity.class, intent);

            } else if (view.getId() == R.id.task_action_btn) {
                int position = (int) view.getTag();
                // Reached from the accept button in state 1: "待自检" is posted on RxBus first, then
                // the presenter is asked to submit; e.g. accepting row 0 whose task id is 15
                // submits position 0, "15" and "2".
                sendStatusMessage("待自检");
                statusHandler.submitPosition(activity, true, position, String.valueOf(tasks.get(position).getId()),
                        "2");

            } else if (view.getId() == R.id.task_root_layout) {
                int position = (int) view.getTag();
                // Waybill details are opened with the task id under "WAYBILL_ID".
                intent.putExtra("WAYBILL_ID", tasks.get(position).getId());
                IntentHelper.getInstance().startActivityWithIntent(activity, GWaybillDetailsActivity.class, intent);

            } else if (view.getId() == R.id.task_self_test_photo) {
                int position = (int) view.getTag();
                // Reached from the action button in state 2; starts GSelfTestActivity through
                // startActivityForResultWithIndex with the task, 300, true and the row position.
                IntentHelper.getInstance().startActivityForResultWithIndex(activity, GSelfTestActivity.class, tasks.get(position), 300, true, position);

            } else if (view.getId() == R.id.self_test_result) {
                int position = (int) view.getTag();
                // Reached from the action button in state 5; opens the same self-test screen
                // through startActivityWithEditFlag with false and no position.
                IntentHelper.getInstance().startActivityWithEditFlag(activity, GSelfTestActivity.class, tasks.get(position), false);

            } else if (view.getId() == R.id.start_port_to_terminal) {
                int position = (int) view.getTag();
                // The route text carries this id; the map is asked to draw a line for the task's
                // route id instead of showing one point.
                intent.putExtra(MapActivity.EXTRA_IS_DRAW_LINE, true);
                intent.putExtra(MapActivity.EXTRA_ROUTE_ID, tasks.get(position).getRoute_id());
                IntentHelper.getInstance().startActivityWithIntent(activity, MapActivity.class, intent);

            } else if (view.getId() == R.id.transport_depart_transport) {
                int position = (int) view.getTag();
                // Each transport step posts its text and then submits the next status: state 4
                // submits "6", state 6 submits "7" and state 7 submits "8".
                sendStatusMessage("已发车");
                statusHandler.submitPosition(activity, true, position, String.valueOf(tasks.get(position).getId()),
                        "6");

            } else if (view.getId() == R.id.transport_arrive_at_terminal) {
                int position = (int) view.getTag();
                // Reached from the action button in state 6.
                sendStatusMessage("已到站");
                statusHandler.submitPosition(activity, true, position, String.valueOf(tasks.get(position).getId()),
                        "7");

            } else if (view.getId() == R.id.transport_charge_cargo) {
                int position = (int) view.getTag();
                // Reached from the action button in state 7, the last step before a row in state 8
                // hides both buttons.
                sendStatusMessage("已收车");
                statusHandler.submitPosition(activity, true, position, String.valueOf(tasks.get(position).getId()),
                        "8");

            } else if (view.getId() == R.id.transport_upload_img) {
                int position = (int) view.getTag();
                // The photo button, shown in state 2, opens the upload screen with the task id
                // under "waybillId".
                intent.putExtra("waybillId", tasks.get(position).getId());
                IntentHelper.getInstance().startActivityWithIntent(activity, GPushImgActivity.class, intent);
            }
        }
    }

    @NonNull
    @Override
    public GeneralTaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout_ attributes on the root of general_waybill_item are
        // not applied.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.general_waybill_item, null, false);
        return new GeneralTaskHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull GeneralTaskHolder holder, int position) {
        // Nothing is bound while the list is empty.
        if (tasks.size() > 0) {
            TransTaskBean bean = tasks.get(position);
            // String.valueOf turns the waybill number into text, so setText always receives a
            // string rather than an int it would read as a resource id.
            holder.waybillNoText.setText(String.valueOf(bean.getWaybill_no()));
            holder.licenceText.setText(bean.getMain_licence());
            // Start and end site joined by "-", e.g. "A-B".
            holder.routeText.setText(bean.getStart_site() + "-" + bean.getEnd_site());
            holder.departTimeText.setText(bean.getRoutePredictDepartTimeStr());

            // Tags are set again on each bind because holders are recycled; the photo, reject and
            // action buttons get their tags here, while their listeners come from
            // applyStateButtons.
            holder.relatedOrderButton.setTag(position);
            holder.routeText.setTag(position);
            holder.routeText.setOnClickListener(this);
            holder.rootLayout.setTag(position);
            holder.actionButton.setTag(position);
            holder.rejectButton.setTag(position);
            holder.photoButton.setTag(position);
            holder.rootLayout.setOnClickListener(this);
            holder.relatedOrderButton.setOnClickListener(this);
            // The buttons depend only on waybill_state; the tags set above stay valid whichever id
            // the action button ends up with.
            applyStateButtons(holder, bean.getWaybill_state());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull GeneralTaskHolder holder, int position, @NonNull List<Object> payloads) {
        // Payloads are ignored: the default implementation rebinds the whole row through the
        // two-argument onBindViewHolder.
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * 根据运单状态设置操作按钮
     */
    private void applyStateButtons(GeneralTaskHolder holder, int waybill_state) {
        // Fetched before the switch so states 4 and 5 can change its width and apply it again.
        ViewGroup.LayoutParams buttonLayoutParams = holder.actionButton.getLayoutParams();
        // A recycled holder keeps what its last state set, so the buttons start as the layout has
        // them.
        holder.rejectButton.setVisibility(View.VISIBLE);
        holder.actionButton.setVisibility(View.VISIBLE);
        holder.actionButton.setText(R.string.confirm);
        // Restores the id the holder found the button by, since other states overwrite it and
        // onClick dispatches on the id.
        holder.actionButton.setId(R.id.task_action_btn);
        holder.photoButton.setVisibility(View.GONE);
        // State to buttons: 1 reject and accept; 2 self-test and photo; 4 depart; 5 self-test
        // result; 6 arrive; 7 return; 3 and 8 hide both. Any other value keeps the layout's buttons.
        switch (waybill_state) {
            // Only state 1 wires the reject button; its taps reach the reject dialog and the
            // action button's taps reach the accept branch of onClick.
            case 1:
                holder.rejectButton.setOnClickListener(this);
                holder.actionButton.setOnClickListener(this);
                break;
            case 3:
                holder.rejectButton.setVisibility(View.GONE);
                holder.actionButton.setVisibility(View.GONE);
                break;
            case 2:
                holder.rejectButton.setVisibility(View.GONE);
                holder.photoButton.setVisibility(View.VISIBLE);
                holder.actionButton.setText("自检");
                // From here onClick treats the action button as the self-test button; the photo
                // button keeps its transport_upload_img id.
                holder.actionButton.setId(R.id.task_self_test_photo);
                holder.actionButton.setOnClickListener(this);
                holder.photoButton.setOnClickListener(this);
                break;
            case 5:
                holder.rejectButton.setVisibility(View.GONE);
                // 80 dp is converted to pixels with AppUtils.dp2px, and the width is also written
                // into the layout params.
                holder.actionButton.setWidth(AppUtils.dp2px(activity, 80));
                holder.actionButton.setText("自检结果");
                buttonLayoutParams.width = AppUtils.dp2px(activity, 80);
                holder.actionButton.setLayoutParams(buttonLayoutParams);
                holder.actionButton.setId(R.id.self_test_result);
                holder.actionButton.setOnClickListener(this);
                break;
            case 4:
                holder.rejectButton.setVisibility(View.GONE);
                holder.actionButton.setText("发车起运");
                // Unlike state 5, only the layout params get the 80 dp width here; setWidth is not
                // called.
                buttonLayoutParams.width = AppUtils.dp2px(activity, 80);
                holder.actionButton.setLayoutParams(buttonLayoutParams);
                holder.actionButton.setId(R.id.transport_depart_transport);
                holder.actionButton.setOnClickListener(this);
                break;
            case 6:
                holder.rejectButton.setVisibility(View.GONE);
                holder.actionButton.setText("到站卸货");
                // From here onClick treats the action button as the arrival step.
                holder.actionButton.setId(R.id.transport_arrive_at_terminal);
                holder.actionButton.setOnClickListener(this);
                break;
            case 7:
                holder.rejectButton.setVisibility(View.GONE);
                holder.actionButton.setText("返场收车");
                holder.actionButton.setId(R.id.transport_charge_cargo);
                holder.actionButton.setOnClickListener(this);
                break;
            // State 8 hides both buttons as state 3 does; the photo button is already hidden by
            // the reset above.
            case 8:
                holder.rejectButton.setVisibility(View.GONE);
                holder.actionButton.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The route text is the start_port_to_terminal view, which is why tapping it reaches the map
     * branch of onClick.
     */
    class GeneralTaskHolder extends RecyclerView.ViewHolder {
        private LinearLayout rootLayout;
        TextView waybillNoText, licenceText, routeText, departTimeText;
        Button relatedOrderButton, photoButton, rejectButton, actionButton;

        public GeneralTaskHolder(View itemView) {
            super(itemView);
            this.rootLayout = itemView.findViewById(R.id.task_root_layout);
            this.waybillNoText = itemView.findViewById(R.id.waybill_no);
            this.licenceText = itemView.findViewById(R.id.licence);
            this.routeText = itemView.findViewById(R.id.start_port_to_terminal);
            this.departTimeText = itemView.findViewById(R.id.depart_time);
            this.relatedOrderButton = itemView.findViewById(R.id.related_order_btn);
            this.photoButton = itemView.findViewById(R.id.transport_upload_img);
            this.rejectButton = itemView.findViewById(R.id.task_reject_btn);
            this.actionButton = itemView.findViewById(R.id.task_action_btn);
        }
    }

    /**
     * Posts the status text on RxBus under code 1000; every status submission in onClick calls
     * this before the presenter.
     */
    final void sendStatusMessage(String status) {
        RxBus.getInstance().post(1000, status);
    }
}
