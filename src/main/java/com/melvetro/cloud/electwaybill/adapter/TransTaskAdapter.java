/*
 * Binds transport tasks to RecyclerView rows and routes every row click through one onClick.
 * onBindViewHolder writes the row's position into each clickable view's tag and calls
 * setButtonsByState, which relabels the action button and changes its view id per waybill state.
 * onClick then dispatches on that id, opening a detail screen or submitting a new state code
 * through the TransPresenter. The reject path shows a MessageDialog kept in the dialog field,
 * which TransTaskRejectListener and TransTaskDismissListener read back.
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
import com.melvetro.cloud.electwaybill.presenter.TransPresenter;
import com.melvetro.cloud.electwaybill.ui.MapActivity;
import com.melvetro.cloud.electwaybill.ui.OrderListActivity;
import com.melvetro.cloud.electwaybill.ui.SelfTestActivity;
import com.melvetro.cloud.electwaybill.ui.TransTaskActivity;
import com.melvetro.cloud.electwaybill.ui.WaybillDetailsActivity;
import com.melvetro.cloud.electwaybill.ui.WebViewActivity;
import com.melvetro.cloud.electwaybill.utils.AppUtils;
import com.melvetro.cloud.electwaybill.utils.IntentHelper;
import com.melvetro.cloud.electwaybill.utils.RxBus;
import com.melvetro.cloud.electwaybill.utils.SharedPreferencesHelper;
import com.melvetro.cloud.electwaybill.widget.MessageDialog;

import java.util.List;

public class TransTaskAdapter extends RecyclerView.Adapter<TransTaskAdapter.TransTaskViewHolder> implements View.OnClickListener {

    /**
     * activity, tasks, statusUpdater and dialog are package-private because the dialog listeners
     * reach them from outside this class.
     */
    Activity activity;
    private String statusFilter;
    private String remark = "";
    private double longitude = -1,latitude = -1;
    /**
     * Shared by reference with the caller; the positions stored in view tags index into it.
     */
    List<TransTaskBean> tasks;
    TransPresenter statusUpdater;
    /**
     * Holds only the most recent reject dialog; each reject click replaces it.
     */
    MessageDialog dialog;

    public TransTaskAdapter(Activity context, String statusFilter, List<TransTaskBean> tasks, TransPresenter presenter) {
        this.activity = context;
        this.statusFilter = statusFilter;
        this.tasks = tasks;
        this.statusUpdater = presenter;
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    /**
     * Caches the row views. The action button's id is later rewritten by setButtonsByState, so it
     * is looked up here once, before any rewrite.
     */
    class TransTaskViewHolder extends RecyclerView.ViewHolder  {

        private LinearLayout container;
        TextView waybillNoView;
        TextView licenceView;
        TextView routeView;
        TextView departTimeView;
        Button viewButton;
        Button orderButton;
        Button rejectButton;
        Button actionButton;

        public TransTaskViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.layout_trans_item);
            waybillNoView = view.findViewById(R.id.trans_item_no);
            licenceView = view.findViewById(R.id.trans_item_licence);
            routeView = view.findViewById(R.id.trans_item_route);
            departTimeView = view.findViewById(R.id.trans_item_depart_time);
            viewButton = view.findViewById(R.id.btn_view_details);
            orderButton = view.findViewById(R.id.btn_view_order);
            rejectButton = view.findViewById(R.id.trans_item_reject_button);
            actionButton = view.findViewById(R.id.trans_item_action_button);
        }
    }

    /**
     * One listener serves every row control: the branch is chosen by the clicked view's id, and
     * the row by the Integer position in its tag.
     */
    @Override
    public void onClick(View view) {

        // Created for every click, though only the branches that start an activity through
        // startActivityWithIntent use it.
        Intent intent = new Intent();

        // Nothing happens unless AppUtils.isClickAllowed returns true; the IS_DELETE preference is
        // cleared on every allowed click, whatever was tapped.
        if (AppUtils.isClickAllowed()) {
            if ((boolean)SharedPreferencesHelper.getValue(activity, "IS_DELETE", false)){
                SharedPreferencesHelper.putValue(activity, "IS_DELETE", false);
            }
            if (view.getId() == R.id.trans_item_reject_button) {
                // Tags hold the Integer position written in onBindViewHolder; the cast unboxes it,
                // and a view without a tag would throw here.
                final int position = (int) view.getTag();
                MessageDialog.Builder builder =  MessageDialog.builder(activity);
                builder.setTitle("订单任务");
                builder.setMessage("您确认要拒绝此订单吗？");
                builder.setLeftButton("拒绝", new TransTaskRejectListener(this, position));
                builder.setRightButton("取消", new TransTaskDismissListener(this));

                // Kept in the field so the left and right listeners can dismiss this dialog; the
                // reject listener also keeps the position for its status submit.
                dialog = builder.build();
                dialog.show();

            } else if (view.getId() == R.id.btn_view_details) {
                final int position = (int) view.getTag();

                intent.putExtra("WAYBILL_ID", tasks.get(position).getId());
                intent.putExtra(TransTaskActivity.orderIdsKey,tasks.get(position).getRelevance_order_id());

                IntentHelper.getInstance().startActivityWithIntent(activity, WebViewActivity.class, intent);
            } else if (view.getId() == R.id.btn_view_order) {
                final int position = (int) view.getTag();
                intent.putExtra(TransTaskActivity.orderIdsKey,tasks.get(position).getRelevance_order_id());
                IntentHelper.getInstance().startActivityWithIntent(activity, OrderListActivity.class, intent);

            } else if (view.getId() == R.id.trans_item_action_button) {
                // Reached from state 1 and from any unlisted state, the only cases that keep the
                // default action id.
                final int position = (int) view.getTag();
                showMessage("待自检");
                statusUpdater.submitPosition(activity, true, position, String.valueOf(tasks.get(position).getId()), "2");

            } else if (view.getId() == R.id.layout_trans_item) {
                final int position = (int) view.getTag();
                intent.putExtra("WAYBILL_ID", tasks.get(position).getId());
                IntentHelper.getInstance().startActivityWithIntent(activity, WaybillDetailsActivity.class, intent);
            } else if (view.getId() == R.id.trans_item_depart_tips) {
                // This id and the ones below exist on the action button only after
                // setButtonsByState assigns them; the self-test screen is started for a result
                // with request code 300 and the row index.
                final int position = (int) view.getTag();
                IntentHelper.getInstance().startActivityForResultWithIndex(
                        activity, SelfTestActivity.class, tasks.get(position), 300, true, position);

            } else if (view.getId() == R.id.trans_item_check_results) {
                // State 5 opens the same self-test screen with the edit flag false.
                final int position = (int) view.getTag();
                IntentHelper.getInstance().startActivityWithEditFlag(activity, SelfTestActivity.class, tasks.get(position), false);
            } else if (view.getId() == R.id.trans_item_route) {
                // The route text is itself clickable and opens the map with line drawing on for
                // this task's route id.
                final int position = (int) view.getTag();
                intent.putExtra(MapActivity.EXTRA_IS_DRAW_LINE, true);
                intent.putExtra(MapActivity.EXTRA_ROUTE_ID, tasks.get(position).getRoute_id());
                IntentHelper.getInstance().startActivityWithIntent(activity, MapActivity.class, intent);
            } else if (view.getId() == R.id.depart_button) {
                // The depart, arrive and check-back ids come from states 4, 6 and 7; each branch
                // posts its message before the submit.
                final int position = (int) view.getTag();
                showMessage("已发车");
                statusUpdater.submitPosition(activity, true, position, String.valueOf(tasks.get(position).getId()), "6");

            } else if (view.getId() == R.id.arrive_button) {
                final int position = (int) view.getTag();
                showMessage("已到站");
                statusUpdater.submitPosition(activity, true, position, String.valueOf(tasks.get(position).getId()), "7");

            } else if (view.getId() == R.id.trans_item_check_back_button) {
                final int position = (int) view.getTag();
                showMessage("已收车");
                statusUpdater.submitPosition(activity, true, position, String.valueOf(tasks.get(position).getId()), "8");

            }
        }
    }

    /**
     * Sets the reject and action buttons for a waybill state. The state steps are 1 to "2" by
     * action or "3" by reject, 2 to self-test, 4 to "6", 6 to "7" and 7 to "8". States 3 and 8
     * hide the action button, and 5 shows results. Any other code leaves the buttons as the layout
     * has them.
     */
    private void setButtonsByState(TransTaskViewHolder holder, int stateCode) {
        // The same LayoutParams object is edited and reassigned in states 4 and 5 to widen the
        // action button to 80 dp.
        ViewGroup.LayoutParams params = holder.actionButton.getLayoutParams();
        // A recycled holder keeps what its last state set, so the buttons start as the layout has
        // them.
        holder.rejectButton.setVisibility(View.VISIBLE);
        holder.actionButton.setVisibility(View.VISIBLE);
        holder.actionButton.setText("确认");
        holder.actionButton.setId(R.id.trans_item_action_button);
        holder.viewButton.setVisibility(View.GONE);

        switch (stateCode) {
            case 1:
                // Only state 1 wires the reject button; every other listed state hides it.
                holder.rejectButton.setOnClickListener(this);
                holder.actionButton.setOnClickListener(this);
                break;

            case 2:
                // 开启自检
                holder.rejectButton.setVisibility(View.GONE);
                holder.actionButton.setText("自检");
                // The new id routes this button's click to the self-test branch of onClick.
                holder.actionButton.setId(R.id.trans_item_depart_tips);
                holder.actionButton.setOnClickListener(this);

                break;

            case 3:
                // 已拒绝
                holder.rejectButton.setVisibility(View.GONE);
                // A rejected task shows neither button and gets no listener.
                holder.actionButton.setVisibility(View.GONE);

                break;

            case 4:
                holder.rejectButton.setVisibility(View.GONE);
                holder.actionButton.setText("发车起运");
                params.width = AppUtils.dp2px(activity, 80.0F);
                holder.actionButton.setLayoutParams(params);
                holder.actionButton.setId(R.id.depart_button);
                holder.actionButton.setOnClickListener(this);

                // The details button shows in states 4, 6, 7 and 8, not in 5.
                holder.viewButton.setVisibility(View.VISIBLE);
                break;

            case 5:
                // 查看自检结果
                holder.rejectButton.setVisibility(View.GONE);
                // The width is set twice here, directly and through the layout params, both to 80
                // dp.
                holder.actionButton.setWidth(AppUtils.dp2px(activity, 80.0F));
                holder.actionButton.setText("自检结果");
                params.width = AppUtils.dp2px(activity, 80.0F);
                holder.actionButton.setLayoutParams(params);
                holder.actionButton.setId(R.id.trans_item_check_results);
                holder.actionButton.setOnClickListener(this);

                break;

            case 6:
                // 已发车
                holder.rejectButton.setVisibility(View.GONE);
                holder.actionButton.setText("到站卸货");
                holder.actionButton.setId(R.id.arrive_button);
                holder.actionButton.setOnClickListener(this);

                holder.viewButton.setVisibility(View.VISIBLE);
                break;

            case 7:
                // 已到站
                holder.rejectButton.setVisibility(View.GONE);
                holder.actionButton.setText("返场收车");

                holder.actionButton.setId(R.id.trans_item_check_back_button);
                holder.actionButton.setOnClickListener(this);

                holder.viewButton.setVisibility(View.VISIBLE);
                break;

            case 8:
                // 已收车
                holder.rejectButton.setVisibility(View.GONE);
                holder.actionButton.setVisibility(View.GONE);
                holder.viewButton.setVisibility(View.VISIBLE);
                break;
        }
    }

    @NonNull
    @Override
    public TransTaskViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflated with a null parent, so the row root's layout_ attributes from the XML are not
        // applied.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.activity_trans_item, null, false);
        return new TransTaskViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TransTaskViewHolder holder, int position) {

        // Binds nothing when the list is empty; otherwise position indexes tasks directly.
        if (tasks. size() > 0) {
            TransTaskBean aTask = tasks.get(position);

            holder.waybillNoView.setText(String.valueOf(aTask.getWaybill_no()));
            holder.licenceView.setText(aTask.getMain_licence());
            holder.routeView.setText(aTask.getStart_site() + "-" + aTask.getEnd_site());
            holder.departTimeView.setText(aTask.getRoutePredictDepartTimeStr());

            // Each clickable view gets the position as its tag, since onClick reads it back from
            // there; the action and reject listeners are set by setButtonsByState.
            holder.viewButton.setTag(position);
            holder.orderButton.setTag(position);
            holder.routeView.setTag(position);
            holder.routeView.setOnClickListener(this);

            holder.container.setTag(position);
            holder.actionButton.setTag(position);
            holder.rejectButton.setTag(position);

            holder.container.setOnClickListener(this);
            holder.orderButton.setOnClickListener(this);
            holder.viewButton.setOnClickListener(this);

            // Runs after the tags are set; it changes ids and listeners but leaves the tags alone.
            setButtonsByState(holder, aTask.getWaybill_state());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull TransTaskViewHolder holder, int position, @NonNull List<Object> payloads) {
        // RecyclerView's base version forwards to the two-argument onBindViewHolder, so payload
        // updates rebind the whole row.
        super.onBindViewHolder(holder, position, payloads);
    }

    final void showMessage(String msg) {
        // Posts the text on RxBus under code 1000; TransTaskRejectListener uses it too.
        RxBus.getInstance().post(1000, msg);
    }
}
