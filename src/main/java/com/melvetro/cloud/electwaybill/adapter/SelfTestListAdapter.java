/*
 * Lists self-test results, one row per SelfTestListBean, with a tick or a cross per row. A failed
 * row shows the test text followed by its error text in red, plus an error icon whose
 * SelfTestErrorClickListener calls showPopup. The popup content is inflated once in the
 * constructor and the PopupWindow is created on first use, so all rows share one popup.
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

public class SelfTestListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private PopupWindow popupWindow;

    private List<SelfTestListBean> items;

    private View popupView;

    public SelfTestListAdapter(Context context, List<SelfTestListBean> items) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        // Inflated once with no parent and set again as the popup content on each showPopup call.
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

        SelfTestViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.check_item, parent, false);

            holder = new SelfTestViewHolder();
            holder.infoView = convertView.findViewById(R.id.check_info);
            holder.errorIcon = convertView.findViewById(R.id.check_error_icon);
            holder.statusIcon = convertView.findViewById(R.id.check_status_ico);

            convertView.setTag(holder);
        } else {
            holder = (SelfTestViewHolder) convertView.getTag();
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
            // The red span runs from the end of the test text to the end of the whole string.
            // "Brakes" with error "worn" gives "Brakes\nworn", highlighted from 6 to 11, covering
            // the newline and the error. A null error shows as "null" through string
            // concatenation. This highlighted text replaces the plain text set just above.
            errorInfo = "\n" + errorInfo;
            String selfTestText = new StringBuffer(selfTestInfo).append(errorInfo).toString();
            holder.infoView.setText(StringUtils.highlight(selfTestText, context.getResources().getColor(android.R.color.holo_red_light), selfTestInfo.length(), selfTestText.length()));
        }

        // Set on every bind, even for passing rows whose icon is hidden, replacing the recycled
        // row's listener so the popup anchors at this row's icon.
        holder.errorIcon.setOnClickListener(new SelfTestErrorClickListener(this, holder));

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

        // Shifts the popup left of the icon's left edge by 190 dp converted by AppUtils.dp2px,
        // plus any scroll of the icon itself, so it drops down below the icon and to its left.
        int xoff = anchorView.getScrollX() - AppUtils.dp2px(context, 190.0F);
        int yoff = anchorView.getScrollY();
        popupWindow.showAsDropDown(anchorView, xoff, yoff);
    }

    /**
     * Holds the three row views on the row's tag; the private constructor leaves creation to this
     * adapter.
     */
    final class SelfTestViewHolder {
        TextView infoView;
        ImageView errorIcon;
        ImageView statusIcon;

        private SelfTestViewHolder() {}
    }
}
