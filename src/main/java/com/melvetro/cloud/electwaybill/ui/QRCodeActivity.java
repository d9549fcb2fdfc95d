/*
 * Shows a bitmap the presenter loads and switches between loading, retry and result states.
 * onCreate binds the views, reads an optional WaybillDetailsBean from IntentHelper, then asks the
 * presenter to load with the current network state. Presenter callbacks (showLoading, showBitmap,
 * onError, onDetailsReceived) post small Runnable classes through runOnUiThread, so their view
 * changes run on the main thread. A retry tap hides the retry layout and requests the load again.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melvetro.cloud.electwaybill.R;
import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;
import com.melvetro.cloud.electwaybill.marker.LabelApi;
import com.melvetro.cloud.electwaybill.marker.LabelApiImpl;
import com.melvetro.cloud.electwaybill.presenter.AvatarPresenter;
import com.melvetro.cloud.electwaybill.utils.AppUtils;
import com.melvetro.cloud.electwaybill.utils.IntentHelper;
import com.melvetro.cloud.electwaybill.listener.BitmapView;
import com.melvetro.cloud.electwaybill.widget.ExpressRouteDialog;

public class QRCodeActivity extends BaseMvpActivity<LabelApi, BitmapView, AvatarPresenter> implements BitmapView, View.OnClickListener {

    private ImageButton backButton;
    private TextView titleText;
    private Button actionButton;
    private RelativeLayout contentLayout;
    /**
     * Package-private, like messageText, resultImage, subtitleText, spinAnimation and
     * waybillDialog, so other classes in this package can reach them.
     */
    ImageView loadingImage;
    private LinearLayout retryLayout;
    TextView messageText;
    private RelativeLayout emptyLayout;
    ImageView resultImage;
    TextView subtitleText;
    Animation spinAnimation;
    /**
     * Set true in onCreate when the opener passed no WaybillDetailsBean.
     */
    boolean noWaybill = false;
    WaybillDetailsBean waybillDetails;
    public static String downloadUrl = "https://www.pgyer.com/YOUR_APP_ID";
    private RelativeLayout hintLayout;
    ExpressRouteDialog waybillDialog;

    /**
     * Retry state: stops the spinner and leaves retryLayout as the only visible one of the retry,
     * message, content and empty layouts.
     */
    public void showRetry() {
        if (null != loadingImage) {
            loadingImage.clearAnimation();
            loadingImage.setVisibility(View.GONE);
        }

        retryLayout.setVisibility(View.VISIBLE);
        messageText.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
    }

    /**
     * Needs setContentView first. It sets the default title, hides the header action button and
     * gives spinAnimation a linear interpolator so the spin runs at a constant rate.
     */
    public void initViews() {
        backButton = findViewById(R.id.back_button);
        titleText = findViewById(R.id.title);
        actionButton = findViewById(R.id.action_button);
        loadingImage = findViewById(R.id.loading_icon);
        subtitleText = findViewById(R.id.hint_text);
        resultImage = findViewById(R.id.result_image);
        contentLayout = findViewById(R.id.content_layout);
        retryLayout = findViewById(R.id.retry_layout);
        messageText = findViewById(R.id.message_text);
        emptyLayout = findViewById(R.id.empty_layout);
        hintLayout = findViewById(R.id.hint_layout);

        titleText.setText(getResources().getString(R.string.download));
        actionButton.setVisibility(View.GONE);
        backButton.setOnClickListener(this);

        spinAnimation = AnimationUtils.loadAnimation(this, R.anim.spin_animation);
        LinearInterpolator interpolator = new LinearInterpolator();
        spinAnimation.setInterpolator(interpolator);
        retryLayout.setOnClickListener(this);
    }

    /**
     * Result state: stops the spinner and shows the empty, message, content and result views;
     * retryLayout keeps whatever visibility it had.
     */
    public void showQrResult() {
        if (null != loadingImage) {
            loadingImage.clearAnimation();
            loadingImage.setVisibility(View.GONE);
        }

        emptyLayout.setVisibility(View.VISIBLE);
        messageText.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.VISIBLE);
        resultImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored whenever AppUtils.isClickAllowed() returns false.
        if (AppUtils.isClickAllowed()) {
            // Back
            if (v.getId() == R.id.back_button) {
                IntentHelper.getInstance().finishWithAnimation(this);
            } else if (v.getId() == R.id.retry_layout) { // Retry
                // A view set to GONE can't be tapped, so the retry layout can't fire a second load
                // while this one runs.
                retryLayout.setVisibility(View.GONE);
                presenter.loadAvatar(isNetworkAvailable());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport);

        // Must run before the title override below, which needs titleText bound.
        initViews();

        waybillDetails = (WaybillDetailsBean) IntentHelper.getInstance().getOpenActivity(this);
        if (waybillDetails == null) {
            noWaybill = true;
            titleText.setText(getResources().getString(R.string.title_make_qrcode));
        }

        presenter.loadAvatar(isNetworkAvailable());
    }

    @Override
    public void onError(String message) {
        // The message is not used. The view change goes through runOnUiThread, so it runs on
        // the main thread whichever thread calls this.
        runOnUiThread(new QRCodeHideRunnable(this));
    }


    @Override
    public void showBitmap(final Bitmap qrcode) {
        if (qrcode != null) {
            // A null bitmap is ignored, and the task receives only the activity, not the bitmap.
            runOnUiThread(new QRCodeRenderTask(this));
        }
    }

    @Override
    public AvatarPresenter getPresenter() {
        // Each call builds a new presenter; getModel does the same for the model.
        return new AvatarPresenter();
    }

    @Override
    public LabelApi getModel() {
        return new LabelApiImpl();
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading(boolean isShowing) {
        if (isShowing) {
            runOnUiThread(new QRCodeAnimateRunnable(this));
        } else {
            runOnUiThread(new HideViewTask(this));
        }
    }

    @Override
    public BitmapView getView() {
        return this;
    }

    @Override
    public void onDetailsReceived(WaybillDetailsBean details) {
        // Details are shown only when non-null and when isActivityRunning reports this activity
        // class as running.
        if (details != null && isActivityRunning(QRCodeActivity.class.getName())) {
            runOnUiThread(new ShowDetailDialogTask(this, details));
        }

    }


}
