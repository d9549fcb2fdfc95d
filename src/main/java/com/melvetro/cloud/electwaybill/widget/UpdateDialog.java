package com.melvetro.cloud.electwaybill.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melvetro.cloud.electwaybill.bean.UpdateBean;
import com.melvetro.cloud.electwaybill.request.DownloadService;

/**
 * Offers an update and starts DownloadService with the download URL.
 */
public class UpdateDialog extends Dialog implements View.OnClickListener
{
    private Activity activity;
    private boolean forceUpdate = false;
    private UpdateBean updateInfo;


    private TextView titleView;
    private TextView contentView;
    private TextView cancelButton;
    private TextView confirmButton;



    public UpdateDialog(Activity context, UpdateBean updateInfo, boolean forceUpdate)
    {
        super(context);
        this.activity = context;
        this.updateInfo = updateInfo;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public void onClick(View v)
    {
        // Cancel only dismisses the dialog.
        if (v.getId() == 2131230787)
        {
            this.dismiss();
        }
        if (v.getId() == 2131230809)
        {
            // The dialog is dismissed before the download service starts. Without update info
            // there is nothing to download.
            this.dismiss();
            if (updateInfo == null) {
                return;
            }
            Intent intent = new Intent(activity, DownloadService.class);
            intent.putExtra("downloadUrl", updateInfo.getDownloadURL());
            // From API 26 on, a service started while the app may be in the background must use
            // startForegroundService. That service then has to call startForeground promptly.
            if (android.os.Build.VERSION.SDK_INT >= 26) {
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

        this.setContentView(2131427454);
        // Back is disabled, so with a forced update the confirm button is the only way out.
        this.setCancelable(false);

        titleView = (TextView) findViewById(2131231202);
        contentView = (TextView) findViewById(2131231197);
        cancelButton = (TextView) findViewById(2131230787);
        confirmButton = (TextView) findViewById(2131230809);

        if(forceUpdate)
        {
            // A forced update hides cancel.
            cancelButton.setVisibility(View.GONE);
        }

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // Without update info, the layout's default texts stay in place.
        if(updateInfo != null)
        {
            titleView.setText("发现更新版本" + updateInfo.getBuildVersion());
            contentView.setText(updateInfo.getBuildUpdateDescription());
        }

    }
}
