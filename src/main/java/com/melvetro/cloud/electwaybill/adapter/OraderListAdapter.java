/*
 * Shows orders in a RecyclerView and dispatches taps on their rows, with a photo-upload button
 * besides the status, detail and map actions. onBindViewHolder writes one OrderBean into a
 * recycled holder, stores the position as the tag of each clickable view and registers this
 * adapter as their listener. onClick recovers the order from that tag. Based on the view id, it
 * asks OrderListPresenter to move the order to status 4, opens OrderDetailActivity or
 * PushImgActivity with the order, or opens MapActivity on one of three coordinate strings.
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
import com.melvetro.cloud.electwaybill.presenter.OrderListPresenter;
import com.melvetro.cloud.electwaybill.ui.MapActivity;
import com.melvetro.cloud.electwaybill.ui.OrderDetailActivity;
import com.melvetro.cloud.electwaybill.ui.PushImgActivity;
import com.melvetro.cloud.electwaybill.utils.AppUtils;
import com.melvetro.cloud.electwaybill.utils.IntentHelper;
import com.melvetro.cloud.electwaybill.utils.StringUtils;
import com.melvetro.cloud.electwaybill.widget.NoScrollListview;

import java.util.List;

public class OraderListAdapter extends RecyclerView.Adapter<OraderListAdapter.OraderItemHolder> implements View.OnClickListener {

    private Activity activity;
    /**
     * The caller's list, not a copy; its size and contents are read on every bind and click, so
     * changes to it need a matching notify call.
     */
    private List<OrderBean> orders;
    /**
     * Overwritten on each bind, so the field ends up holding the goods adapter of the row bound
     * last.
     */
    private GoodsListAdapter goodsAdapter;
    private OrderListPresenter statusHandler;

    public OraderListAdapter(Activity activity, OrderListPresenter statusHandler, List<OrderBean> orders) {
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
        // Only the map branches put extras into this intent.
        Intent intent = new Intent();
        // The whole dispatch is skipped while AppUtils.isClickAllowed() returns false.
        if (AppUtils.isClickAllowed()) {
            // Every view this adapter listens to was tagged with its position in onBindViewHolder,
            // so the cast to int holds for each branch.
            int position = (int) view.getTag();
            if (view.getId() == R.id.action_button) {
                // The button shows only for status 3, so this moves an order from 3 to 4; e.g. id
                // 42 in row 5 calls updateOrderStatus(activity, true, 5, "42", 4).
                statusHandler.updateOrderStatus(activity, true, position, String.valueOf(orders.get(position).getId()), 4);

            } else if (view.getId() == R.id.rootLayout) {
                // The detail screen receives the full OrderBean as a Parcelable.
                IntentHelper.getInstance().startActivityWithParcelable(activity, OrderDetailActivity.class, orders.get(position));

            } else if (view.getId() == R.id.consignor_map_view) {
                String lngLat = orders.get(position).getC_lnglat();
                // An empty string or a lone "," means no consignor coordinates; a toast appears
                // and no map is opened.
                if (StringUtils.isEmpty(lngLat) || lngLat.equals(",")) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.error_map), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The coordinates are handed to MapActivity as they are, along with a consignor
                // map title.
                intent.putExtra(MapActivity.EXTRA_POINT, lngLat);
                intent.putExtra(MapActivity.EXTRA_TITLE, activity.getResources().getString(R.string.consignor_map));
                IntentHelper.getInstance().startActivityWithIntent(activity, MapActivity.class, intent);

            } else if (view.getId() == R.id.receiver_address_text) {
                // Tapping the receiver address applies the same missing-value check to the
                // receiver coordinates, with its own error and title.
                String lngLat = orders.get(position).getR_lnglat();
                if (StringUtils.isEmpty(lngLat) || lngLat.equals(",")) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.error_address_map), Toast.LENGTH_SHORT).show();
                    return;
                }
                intent.putExtra(MapActivity.EXTRA_TITLE, activity.getResources().getString(R.string.receiver_map));
                intent.putExtra(MapActivity.EXTRA_POINT, lngLat);
                IntentHelper.getInstance().startActivityWithIntent(activity, MapActivity.class, intent);

            } else if (view.getId() == R.id.shipper_address_text) {
                // Shipper address taps do the same with the shipper coordinates.
                String lngLat = orders.get(position).getS_lnglat();
                if (StringUtils.isEmpty(lngLat) || lngLat.equals(",")) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.error_shipper_address_map), Toast.LENGTH_SHORT).show();
                    return;
                }
                intent.putExtra(MapActivity.EXTRA_TITLE, activity.getResources().getString(R.string.shipper_map));
                intent.putExtra(MapActivity.EXTRA_POINT, lngLat);
                IntentHelper.getInstance().startActivityWithIntent(activity, MapActivity.class, intent);

            } else if (view.getId() == R.id.push_img_btn) {
                // The photo upload screen also gets the full order as a Parcelable; binding never
                // changes this button's visibility.
                IntentHelper.getInstance().startActivityWithParcelable(activity, PushImgActivity.class, orders.get(position));
            }
        }
    }

    @NonNull
    @Override
    public OraderItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout_ attributes on the root of order_item are not
        // applied.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.order_item, null, false);
        return new OraderItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull OraderItemHolder holder, int position) {
        // Nothing is bound while the list is empty.
        if (orders.size() > 0) {
            OrderBean bean = orders.get(position);
            // Each bind builds a new goods adapter, so the nested non-scrolling list shows only
            // this order's goods.
            goodsAdapter = new GoodsListAdapter(activity, bean.getGoods());
            holder.orderNoText.setText(bean.getOrder_no());
            holder.statusText.setText(bean.getOrder_status_str());
            holder.goodsList.setAdapter(goodsAdapter);
            // Unit and phone are joined by a full-width comma, e.g. "A" and "123" give "A，123";
            // addresses use "~" between region and address.
            holder.consignorText.setText(bean.getC_unit() + "，" + bean.getC_phone());
            holder.receiverText.setText(bean.getR_unit() + "，" + bean.getR_phone());
            holder.shipperText.setText(bean.getS_unit() + "，" + bean.getS_phone());
            holder.receiverAddressText.setText(bean.getRespective_region_str() + "~" + bean.getR_address());
            holder.shipperAddressText.setText(bean.getS_respective_region_str() + "~" + bean.getS_address());
            // Status 3 shows the action button and every other status removes it from the layout
            // with GONE.
            if (bean.getOrder_status() == 3)
                holder.actionButton.setVisibility(View.VISIBLE);
            else
                holder.actionButton.setVisibility(View.GONE);

            // Tags and listeners are written on every bind because a holder is reused for other
            // rows; a stale tag would send a tap to the wrong order.
            holder.rootLayout.setTag(position);
            holder.actionButton.setTag(position);
            holder.pushImgButton.setTag(position);
            holder.consignorMapView.setTag(position);
            holder.receiverAddressText.setTag(position);
            holder.shipperAddressText.setTag(position);
            holder.actionButton.setOnClickListener(this);
            holder.pushImgButton.setOnClickListener(this);
            holder.consignorMapView.setOnClickListener(this);
            holder.receiverAddressText.setOnClickListener(this);
            holder.shipperAddressText.setOnClickListener(this);
            holder.rootLayout.setOnClickListener(this);
        }
    }

    /**
     * Looks up each row view once when the holder is created, including the push image button.
     */
    class OraderItemHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootLayout;
        NoScrollListview goodsList;
        TextView orderNoText, statusText, receiverText, consignorText, shipperText, consignorMapView,
                receiverAddressText, shipperAddressText;
        Button actionButton, pushImgButton;

        public OraderItemHolder(View itemView) {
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
            this.pushImgButton = itemView.findViewById(R.id.push_img_btn);
            this.goodsList = itemView.findViewById(R.id.goods_list);
        }
    }
}
