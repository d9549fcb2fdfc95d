/*
 * Shows a list of orders in a RecyclerView and turns taps on a row into actions. onBindViewHolder
 * fills a recycled holder from one OrderBean, tags each clickable view with the row position and
 * makes this adapter their listener. onClick reads that tag back to find the order again. Based on
 * the tapped view's id, it asks OrderListPresenter2 to change the order's status, opens
 * GOrderDetailActivity with the order, or opens MapActivity on the consignor, receiver or shipper
 * coordinates.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melvetro.cloud.electwaybill.R;
import com.melvetro.cloud.electwaybill.bean.OrderBean;
import com.melvetro.cloud.electwaybill.presenter.OrderListPresenter2;
import com.melvetro.cloud.electwaybill.ui.MapActivity;
import com.melvetro.cloud.electwaybill.ui.general.GOrderDetailActivity;
import com.melvetro.cloud.electwaybill.utils.AppUtils;
import com.melvetro.cloud.electwaybill.utils.IntentHelper;
import com.melvetro.cloud.electwaybill.utils.StringUtils;
import com.melvetro.cloud.electwaybill.widget.NoScrollListview;

import java.util.List;

public class GOraderListAdapter extends RecyclerView.Adapter<GOraderListAdapter.GOraderItemHolder> implements View.OnClickListener {
    private Activity activity;
    /**
     * Held by reference, not copied, so getItemCount, every bind and every click index into the
     * caller's own list; the caller must notify the adapter after changing it.
     */
    private List<OrderBean> orders;
    /**
     * Replaced on each bind, so it refers to the goods adapter of the row bound last; each row's
     * list keeps its own instance through setAdapter.
     */
    private GoodsListAdapter goodsAdapter;
    private OrderListPresenter2 statusHandler;

    public GOraderListAdapter(Activity activity, OrderListPresenter2 statusHandler, List<OrderBean> orders) {
        this.activity = activity;
        this.orders = orders;
        this.statusHandler = statusHandler;
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public void onClick(View view) {
        // Only the three map branches fill and use this intent.
        Intent intent = new Intent();
        // Nothing below runs while AppUtils.isClickAllowed() returns false.
        if (AppUtils.isClickAllowed()) {
            // Each view given this listener in onBindViewHolder was also tagged with its row
            // position, so the cast to int holds; the value is the position as of that bind.
            int position = (int) view.getTag();
            // The action button is visible only for orders in status 3, so this asks the presenter
            // to move such an order to 4, e.g. an order with id 42 in row 5 gives
            // updateOrderStatus(activity, true, 5, "42", 4).
            if (view.getId() == R.id.action_button) {
                statusHandler.updateOrderStatus(activity, true, position,
                        String.valueOf(orders.get(position).getId()), 4);

            } else if (view.getId() == R.id.rootLayout) {
                // The whole OrderBean goes to the detail screen as a Parcelable, not just its id.
                IntentHelper.getInstance().startActivityWithParcelable(activity, GOrderDetailActivity.class, orders.get(position));

            } else if (view.getId() == R.id.consignor_map_view) {
                String lngLat = orders.get(position).getC_lnglat();
                // Both an empty value and a lone "," count as missing coordinates: a toast shows
                // and the method returns before MapActivity starts.
                if (StringUtils.isEmpty(lngLat) || lngLat.equals(",")) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.error_map), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The coordinate string is passed on unparsed as the map point, with a title
                // naming the consignor map.
                intent.putExtra(MapActivity.EXTRA_POINT, lngLat);
                intent.putExtra(MapActivity.EXTRA_TITLE, activity.getResources().getString(R.string.consignor_map));
                IntentHelper.getInstance().startActivityWithIntent(activity, MapActivity.class, intent);

            } else if (view.getId() == R.id.receiver_address_text) {
                // Receiver address taps run the same check on the receiver coordinates, with their
                // own error message and map title.
                String lngLat = orders.get(position).getR_lnglat();
                if (StringUtils.isEmpty(lngLat) || lngLat.equals(",")) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.error_address_map), Toast.LENGTH_SHORT).show();
                    return;
                }
                intent.putExtra(MapActivity.EXTRA_TITLE, activity.getResources().getString(R.string.receiver_map));
                intent.putExtra(MapActivity.EXTRA_POINT, lngLat);
                IntentHelper.getInstance().startActivityWithIntent(activity, MapActivity.class, intent);

            } else if (view.getId() == R.id.shipper_address_text) {
                String lngLat = orders.get(position).getS_lnglat();
                if (StringUtils.isEmpty(lngLat) || lngLat.equals(",")) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.error_shipper_address_map), Toast.LENGTH_SHORT).show();
                    return;
                }
                intent.putExtra(MapActivity.EXTRA_TITLE, activity.getResources().getString(R.string.shipper_map));
                intent.putExtra(MapActivity.EXTRA_POINT, lngLat);
                IntentHelper.getInstance().startActivityWithIntent(activity, MapActivity.class, intent);
            }
        }
    }

    @NonNull
    @Override
    public GOraderItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout_ attributes on the root of general_order_item are not
        // applied to the row.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.general_order_item, null, false);
        return new GOraderItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull GOraderItemHolder holder, int position) {
        if (orders.size() > 0) {
            OrderBean bean = orders.get(position);
            // A fresh goods adapter per bind puts this order's goods into the row's non-scrolling
            // nested list.
            goodsAdapter = new GoodsListAdapter(activity, bean.getGoods());
            holder.orderNoText.setText(bean.getOrder_no());
            holder.statusText.setText(bean.getOrder_status_str());
            holder.goodsList.setAdapter(goodsAdapter);
            // Party lines join unit and phone with a full-width comma, e.g. unit A and phone 123
            // give "A，123"; the address lines join region and address with "~".
            holder.consignorText.setText(bean.getC_unit() + "，" + bean.getC_phone());
            holder.receiverText.setText(bean.getR_unit() + "，" + bean.getR_phone());
            holder.shipperText.setText(bean.getS_unit() + "，" + bean.getS_phone());
            holder.receiverAddressText.setText(bean.getRespective_region_str() + "~" + bean.getR_address());
            holder.shipperAddressText.setText(bean.getS_respective_region_str() + "~" + bean.getS_address());
            // Only status 3 shows the action button; any other status uses GONE, so the hidden
            // button takes no space.
            if (bean.getOrder_status() == 3)
                holder.actionButton.setVisibility(View.VISIBLE);
            else
                holder.actionButton.setVisibility(View.GONE);

            // Tags and listeners are set again on every bind because holders are reused for other
            // positions; a leftover tag would make onClick act on a different order.
            holder.rootLayout.setTag(position);
            holder.actionButton.setTag(position);
            holder.consignorMapView.setTag(position);
            holder.receiverAddressText.setTag(position);
            holder.shipperAddressText.setTag(position);
            holder.actionButton.setOnClickListener(this);
            holder.consignorMapView.setOnClickListener(this);
            holder.receiverAddressText.setOnClickListener(this);
            holder.shipperAddressText.setOnClickListener(this);
            holder.rootLayout.setOnClickListener(this);
        }
    }

    /**
     * Looks up every row view once, when the holder is created, so each bind only sets values.
     */
    class GOraderItemHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootLayout;
        NoScrollListview goodsList;
        TextView orderNoText, statusText, receiverText, consignorText, shipperText, consignorMapView,
                receiverAddressText, shipperAddressText;
        Button actionButton;

        public GOraderItemHolder(View itemView) {
            super(itemView);
            this.rootLayout = itemView.findViewById(R.id.rootLayout);
            this.orderNoText = itemView.findViewById(R.id.order_no_text);
            this.statusText = itemView.findViewById(R.id.status_text);
            this.receiverText = itemView.findViewById(R.id.receiver);
            this.consignorText = itemView.findViewById(R.id.consignor);
            this.shipperText = itemView.findViewById(R.id.shipper);
            this.consignorMapView = itemView.findViewById(R.id.consignor_map_view);
            this.receiverAddressText = itemView.findViewById(R.id.receiver_address_text);
            this.shipperAddressText = itemView.findViewById(R.id.shipper_address_text);
            this.actionButton = itemView.findViewById(R.id.action_button);
            this.goodsList = itemView.findViewById(R.id.goods_list);
        }
    }
}
