/*
 * Offers an app update described by an UpdateBean and, on confirm, starts DownloadService with the
 * bean's download URL. onCreate inflates update_dialog, hides the cancel button when forceUpdate
 * is true, and fills in the title with the build version and the text with the description. The
 * dialog is not cancelable, so the user can close it only with its buttons; for a forced update
 * only the update button remains.
 */
package com.melvetro.cloud.electwaybill.widget;

import com.melvetro.cloud.electwaybill.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melvetro.cloud.electwaybill.bean.UpdateBean;
import com.melvetro.cloud.electwaybill.request.DownloadService;

public class UpdateDialog extends Dialog implements View.OnClickListener
{
    private Activity activity;
    private boolean forceUpdate = false;
    private UpdateBean updateInfo;


    private TextView titleView;
    private TextView contentView;
    private TextView cancelButton;
    private TextView confirmButton;



    public UpdateDialog(Activity activity, UpdateBean updateInfo, boolean forceUpdate)
    {
        super(activity);
        this.activity = activity;
        this.updateInfo = updateInfo;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public void onClick(View v)
    {
        // Both ids are checked separately, and a view with neither id does nothing.
        if (v.getId() == R.id.btn_cancel)
        {
            this.dismiss();
        }
        if (v.getId() == R.id.btn_update)
        {
            // The dialog is dismissed before the download service starts. Without update info
            // there is nothing to download.
            this.dismiss();
            if (updateInfo == null) {
                return;
            }
            Intent intent = new Intent(activity, DownloadService.class);
            intent.putExtra("downloadUrl", updateInfo.getDownloadURL());
            // From Android O on, such a start goes through startForegroundService, and the service
            // must then call startForeground promptly.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                activity.startForegroundService(intent);
            } else {
                activity.startService(intent);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.update_dialog);
        // With this off, neither the back key nor a touch outside the window closes the dialog.
        this.setCancelable(false);

        titleView = findViewById(R.id.tv_window_title);
        contentView = findViewById(R.id.tv_update_content);
        cancelButton = findViewById(R.id.btn_cancel);
        confirmButton = findViewById(R.id.btn_update);

        if(forceUpdate)
        {
            cancelButton.setVisibility(View.GONE);
        }

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // Without update info the layout's default title and content stay.
        if(updateInfo != null)
        {
            // The title is a fixed prefix followed directly by the build version, with no
            // separator.
            titleView.setText("发现更新版本" + updateInfo.getBuildVersion());
            contentView.setText(updateInfo.getBuildUpdateDescription());
        }

    }
}
