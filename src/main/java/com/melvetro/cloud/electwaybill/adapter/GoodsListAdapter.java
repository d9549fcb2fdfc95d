/*
 * Backs a list view with one text row per GoodsBean, building each row's text from the bean's
 * fields. getView reuses row views through GoodsViewHolder and calls formatGoodsDescription, which
 * picks one of two formats by the global AppUtils.isDanger flag. The dangerous-goods form ends
 * with formatWeightOrVolume and the other with formatWeightVolume. A change to isDanger shows only
 * in rows bound after it.
 */
package com.melvetro.cloud.electwaybill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvetro.cloud.electwaybill.R;
import com.melvetro.cloud.electwaybill.bean.GoodsBean;
import com.melvetro.cloud.electwaybill.utils.AppUtils;

import java.util.List;

/**
 * Shows one text line per goods item. The layout depends on AppUtils.isDanger.
 */
public class GoodsListAdapter extends BaseAdapter {

    private Context context;

    private List<GoodsBean> goods;
    private int displayMode = 1;

    private LayoutInflater inflater;

    public GoodsListAdapter(Context context, List<GoodsBean> goods) {
        this.context = context;
        this.goods = goods;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Format a generic weight and volume
     */
    private String formatWeightVolume(GoodsBean bean) {
        // Unit code 1 maps to Kg and 立方米, and any other code to 吨 and 升. Doubles print in Java
        // form, so weight 3.0 unit 1, volume 1.5 unit 1 and num 4 give "3.0Kg,1.5立方米,4件".
        double weight = bean.getWeight();
        double volume = bean.getVolume();
        String weightUnit = bean.getWeightUnit() == 1? "Kg": "吨";
        String volumeUnit = bean.getVolumeUnit() == 1? "立方米": "升";

        return weight + weightUnit + "," + volume + volumeUnit + "," + bean.getNum() + "件";
    }

    /**
     * Format weight or volume
     */
    private String formatWeightOrVolume(GoodsBean bean) {

        // Only one measure is shown: weight wins when both are non-zero, and both zero leave the
        // empty string. Weight unit 0 maps to 吨 and any other code to Kg, the reverse test of
        // formatWeightVolume; volume unit 0 maps to 升. The unit comes before the value, so weight
        // 2.5 with unit 0 gives "吨，2.5".
        String detail = "";
        double weight = bean.getWeight();
        double volume = bean.getVolume();

        if (weight != 0 && volume != 0) {
            if (bean.getWeightUnit() == 0) detail = "吨，" + bean.getWeight();
            else detail = "Kg，" + bean.getWeight();

        } else if (weight == 0 && volume != 0) {
            if (bean.getVolumeUnit() == 0) detail = "升，" + volume;
            else detail = "立方米，" + volume;

        } else if (weight != 0 && volume == 0) {
            if (bean.getWeightUnit() == 0) detail = "吨，" + weight;
            else detail = "Kg，" + weight;
        }

        return detail;
    }

    /**
     * Format dangerous goods description
     */
    private String formatGoodsDescription(GoodsBean bean) {

        String detail;
        // The dangerous form joins the fields with full-width commas and puts the subsidiary risk
        // in parentheses after the classification; the other form uses ", " and ends with weight,
        // volume and count.
        if (AppUtils.isDanger) {
            detail = bean.getNumber() + "，" + bean.getUnNumber() + "，" + bean.getGoodName() + "，" +
            bean.getClassification() + "(" + bean.getSubsidiaryRisk() + ")，" + bean.getPackingGroup() + "," +
                bean.getPackSpecs() + "，" + formatWeightOrVolume(bean);

        } else {
            detail = bean.getNumber() + ", " + bean.getGoodName() + ", " + bean.getClassification() + ", " + bean.getPackSpecs() + ", " + formatWeightVolume(bean);
        }

        return detail;
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public GoodsBean getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index serves as the id, so ids shift when the list changes.
        return position;
    }

    /**
     * Kept on the row view's tag so that a recycled row skips findViewById.
     */
    public class GoodsViewHolder {
        public final View rootView;
        public final TextView descriptionView;

        public GoodsViewHolder(View root) {
            rootView = root;
            descriptionView = rootView.findViewById(R.id.goods_description);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsViewHolder viewHolder = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.ordernew_goods_item, parent,false);
            viewHolder = new GoodsViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GoodsViewHolder) convertView.getTag();
        }

        GoodsBean bean = goods.get(position);
        // Text is set only for a non-null bean whose name is non-empty, and cleared otherwise,
        // because a recycled row still shows its last item. getGoodName must not return null here.
        if (bean != null && !bean.getGoodName().isEmpty())
            viewHolder.descriptionView.setText(formatGoodsDescription(bean));
        else
            viewHolder.descriptionView.setText("");
        return convertView;
    }
}
