/*
 * Shows a read-only list of self-test results, one row per SelfTestListBean, marked with a tick or
 * a cross. For a failure the row text becomes the test text plus a new line of red error text, and
 * the visible error icon gets a SelfTestResultClickListener that calls showPopup. One popup view,
 * inflated in the constructor, and one lazily created PopupWindow serve every row.
 */
package com.melvetro.cloud.electwaybill.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvetro.cloud.electwaybill.R;
import com.melvetro.cloud.electwaybill.bean.SelfTestListBean;
import com.melvetro.cloud.electwaybill.utils.AppUtils;
import com.melvetro.cloud.electwaybill.utils.StringUtils;

import java.util.List;

public class SelfTestResultAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private PopupWindow popupWindow;

    private List<SelfTestListBean> items;

    private View popupView;

    public SelfTestResultAdapter(Context context, List<SelfTestListBean> items) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;

        // Created once with a null parent; showPopup reuses this same view as the popup content on
        // every call.
        this.popupView = inflater.inflate(R.layout.check_error_popup, null);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SelfTestListBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        SelfTestResultViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.check_item, parent, false);

            holder = new SelfTestResultViewHolder();
            holder.infoView = convertView.findViewById(R.id.check_info);
            holder.errorIcon = convertView.findViewById(R.id.check_error_icon);
            holder.statusIcon = convertView.findViewById(R.id.check_status_ico);

            convertView.setTag(holder);
        } else {
            holder = (SelfTestResultViewHolder) convertView.getTag();
        }

        SelfTestListBean item = items.get(position);

        boolean isSuccess = item.isSelfStatus();
        String selfTestInfo = item.getSelfTestInfo();

        if (isSuccess) {
            holder.errorIcon.setVisibility(View.GONE);
            holder.statusIcon.setImageResource(R.drawable.ic_yes);
            holder.infoView.setText(selfTestInfo);

        } else {
            holder.errorIcon.setVisibility(View.VISIBLE);
            holder.statusIcon.setImageResource(R.drawable.ic_no);
            holder.infoView.setText(item.getSelfTestInfo());

            String errorInfo = item.getErrorInfo();
            // Highlighting starts at the old length of the test text, so only the added part turns
            // red. For example "Tyres" plus error "low" becomes "Tyres\nlow", red from index 5 to
            // 9. A null error appears as the literal text "null". The plain text set above is
            // overwritten here.
            errorInfo = "\n" + errorInfo;
            String selfTestText = new StringBuffer(selfTestInfo).append(errorInfo).toString();
            holder.infoView.setText(StringUtils.highlight(selfTestText, context.getResources().getColor(android.R.color.holo_red_light), selfTestInfo.length(), selfTestText.length()));
        }

        // A new listener is attached on each bind, also for passing rows whose icon is hidden, so
        // a recycled row's icon always opens the popup at its own position.
        holder.errorIcon.setOnClickListener(new SelfTestResultClickListener(this, holder));

        return convertView;
    }

    final void showPopup(View anchorView) {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(context);
        }

        popupWindow.setContentView(popupView);
        popupWindow.setOutsideTouchable(true); // Dismiss popup when touching outside the popup window
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The x offset moves the popup 190 dp, converted by AppUtils.dp2px, to the left of the
        // icon, and the icon's own scroll is added to both offsets before showAsDropDown.
        int xoff = anchorView.getScrollX() - AppUtils.dp2px(context, 190.0F);
        int yoff = anchorView.getScrollY();
        popupWindow.showAsDropDown(anchorView, xoff, yoff);
    }

    /**
     * Stored as the row view's tag; only this adapter can construct one because the constructor is
     * private.
     */
    final class SelfTestResultViewHolder {
        TextView infoView;
        ImageView errorIcon;
        ImageView statusIcon;

        private SelfTestResultViewHolder() {}
    }
}
