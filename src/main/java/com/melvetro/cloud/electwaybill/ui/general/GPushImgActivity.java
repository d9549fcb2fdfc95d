/*
 * Lets the user attach up to nine photos to a waybill and submit them under a chosen type. When
 * the camera returns with request code 2, the image at photoPath goes to
 * UploadPresenter2.uploadImages. The presenter's onResult with type 1 stores the returned address
 * in selectedImages and adds the local path to imagePaths, the list behind the grid adapter. The
 * confirm button joins selectedImages with commas and sends them to submitRecord along with the
 * waybill id from the intent and the selected type; any other onResult type clears the grid and
 * closes the screen. An RxBus subscription on event 500 is opened in onCreate and disposed in
 * onDestroy.
 */
package com.melvetro.cloud.electwaybill.ui.general;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melvetro.cloud.electwaybill.R;
import com.melvetro.cloud.electwaybill.adapter.ImageGridAdapter;
import com.melvetro.cloud.electwaybill.bean.TypeBean;
import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;
import com.melvetro.cloud.electwaybill.listener.ModelResultView;
import com.melvetro.cloud.electwaybill.marker.ShipmentV2Api;
import com.melvetro.cloud.electwaybill.marker.ShipmentV2ApiImpl;
import com.melvetro.cloud.electwaybill.presenter.UploadPresenter2;
import com.melvetro.cloud.electwaybill.request.BaseModel;
import com.melvetro.cloud.electwaybill.ui.BaseMvpActivity;
import com.melvetro.cloud.electwaybill.utils.AppUtils;
import com.melvetro.cloud.electwaybill.utils.IntentHelper;
import com.melvetro.cloud.electwaybill.utils.RxBus;
import com.melvetro.cloud.electwaybill.utils.StringUtils;
import com.melvetro.cloud.electwaybill.widget.ExpressRouteDialog;
import com.melvetro.cloud.electwaybill.widget.LoadingDialog;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * @Description: 图片上传
 */
public class GPushImgActivity extends BaseMvpActivity<ShipmentV2Api, ModelResultView, UploadPresenter2> implements ModelResultView, View.OnClickListener {

    /**
     * Mirrors the spinner labels; onCreate sizes it before initTypes writes into it, so its length
     * must cover the count passed to initTypes.
     */
    private String[] typeNames;
    private LoadingDialog loadingDialog;
    /**
     * Package-private; onActivityResult uploads whatever path it holds as the single image.
     */
    String photoPath;

    private GridView gridView;
    private ImageGridAdapter imageAdapter;

    // 选择上传类型
    private MaterialSpinner typeSpinner;

    private TextView titleView;

    private Button confirmButton;

    private ImageButton backButton;

    private RelativeLayout hintLayout;

    private int selectedIndex = 1;

    /**
     * initTypes gives label i the type i+1, so the single entry here becomes type 1.
     */
    private
    String[] spinnerItems = new String[]{
            "已确认"
    };

    /**
     * Replaced by typeList.get(0) in initTypes; its getType() is what submitRecord receives.
     */
    TypeBean selectedType = new TypeBean();

    /**
     * Local paths shown by the grid, capped at nine by addImages.
     */
    private ArrayList<String> imagePaths;

    private String imagesJoined = ""; // 拼接之后的图片地址
    private int waybillId; // 运单Id
    private List<String> selectedImages = new ArrayList<>(); // 上传后返回的图片地址
    private Disposable eventDisposable; // RxBus 订阅

    /**
     * Drops an uploaded address by position; the index must lie within selectedImages or
     * List.remove throws IndexOutOfBoundsException.
     */
    void removeSelectedImage(int index) {
        selectedImages.remove(index);
    }

    /**
     * Appends each address plus a comma, then cuts at the last comma, e.g. ["u1","u2"] gives
     * "u1,u2," and then "u1,u2". An empty list returns "", which onClick treats as no image
     * chosen.
     */
    private String joinSelectedImages() {
        String joined = "";
        if (selectedImages.size() > 0) {
            for (String url : selectedImages) {
                joined = joined + url + ",";
            }
            joined = joined.substring(0, joined.lastIndexOf(","));
        }
        return joined;
    }

    // RxBus 接收
    private void subscribeEvents() {
        // Listens for event code 500 with an Integer payload until onDestroy disposes the
        // subscription.
        eventDisposable = RxBus.getInstance()
                .observeEvent(500, Integer.class)
                .subscribe(new PushImgResultConsumer(this));
    }

    /**
     * The adapter is given this same list object, so later add and clear calls followed by
     * notifyDataSetChanged show up in the grid.
     */
    private void initGridView() {
        imagePaths = new ArrayList<>();
        imageAdapter = new ImageGridAdapter(imagePaths, this);
        gridView.setAdapter(imageAdapter);
        gridView.setOnItemClickListener(new PushImgCameraClickListener(this));
    }

    @SuppressWarnings("ResourceType")
    public void initViews() {
        backButton = findViewById(R.id.backButton);
        titleView = findViewById(R.id.title);
        confirmButton = findViewById(R.id.submitButton);

        titleView.setText(getResources().getString(R.string.general_push_title));

        hintLayout = findViewById(R.id.hintLayout);
        typeSpinner = findViewById(R.id.spinner);

        hintLayout.setVisibility(View.GONE);

        gridView = findViewById(R.id.mgView);
        initGridView();

        // Reads spinnerItems[0] and writes typeNames[0], so both arrays must have at least one
        // slot.
        initTypes(1); // 初始化类型数据

        typeSpinner.setBackgroundResource(R.drawable.header_shape_no_bg);
        typeSpinner.setItems(spinnerItems);
        typeSpinner.setOnItemSelectedListener(new PushImgTypeSelectListener(this));

        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    public void initLoadingDialog() {
        loadingDialog = new LoadingDialog(GPushImgActivity.this, R.drawable.progress_operate, "正在操作...", R.mipmap.loading);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 2 with RESULT_OK uploads, and the list holds just photoPath, so each
        // camera return uploads one image.
        if (resultCode == RESULT_OK && requestCode == 2) {
            List<String> result = new ArrayList<>();
            result.add(photoPath);
            presenter.uploadImages(this, isNetworkAvailable(), result);
        }
    }

    @Override
    public void onClick(View view) {
        /**
         * 防止快速点击
         */
        if (!AppUtils.isClickAllowed()) {
            return;
        }

        // 退出页面
        if (view.getId() == R.id.backButton) {
            IntentHelper.getInstance().finishWithAnimation(this);
        }

        // 确认提交
        if (view.getId() == R.id.submitButton) {
            // An empty join means no upload has finished yet, so nothing is sent.
            imagesJoined = joinSelectedImages();
            if (StringUtils.isEmpty(imagesJoined)) {
                showToast("请选择上传的图片");
            } else {
                // waybillId is -1 when the intent carried no waybillId extra; it is sent
                // unchanged.
                presenter.submitRecord(this, isNetworkAvailable(), waybillId, imagesJoined, selectedType.getType());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.Theme_AppCompat_Light_NoActionBar_FullScreen);
        setContentView(R.layout.activity_push_img);

        initLoadingDialog();

        waybillId = getIntent().getIntExtra("waybillId", -1);
        // Must be sized before initViews, because initTypes writes into it.
        typeNames = new String[1];

        initViews();

        // Runs after initViews, once the grid and adapter exist.
        subscribeEvents();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on onCreate having reached subscribeEvents, since eventDisposable is only set
        // there.
        eventDisposable.dispose();
        presenter.releaseDisposables();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Builds one TypeBean per label, with types numbered from 1 (total 1 gives ("已确认", 1)), and
     * selects the first; a total of 0 would make typeList.get(0) throw.
     */
    private void initTypes(int total) {
        typeList = new ArrayList<>();
        for (int i = 0; i < total; i++) {
            typeList.add(new TypeBean(spinnerItems[i], i + 1));
            typeNames[i] = spinnerItems[i];
        }
        selectedType = typeList.get(0);
    }

    List<TypeBean> typeList;

    @Override
    public UploadPresenter2 getPresenter() {
        return new UploadPresenter2();
    }

    @Override
    public ShipmentV2Api getModel() {
        return new ShipmentV2ApiImpl();
    }

    /**
     * Takes only as many incoming paths as fit under nine: with 7 held and 5 incoming, rest is 2,
     * so only the first two are added. At nine or more it shows a toast and adds nothing.
     */
    private void addImages(List<String> images) {

        if (imagePaths.size() >= 9) {
            Toast.makeText(this, "最多勾选9张图片哦", Toast.LENGTH_SHORT).show();
        } else {
            int rest = 9 - imagePaths.size();
            if (rest > images.size()) {
                rest = images.size();
            }
            for (int i = 0; i < rest; i++) {
                imagePaths.add(images.get(i));
            }
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Type 1 is a finished upload: the returned address is recorded while the grid has room, and
     * the local images are shown. Any other type is handled as a finished submit, so the grid is cleared and the screen
     * closes.
     */
    @Override
    public void onResult(int type, BaseModel baseModel, List<String> images) {
        if (type == 1) {
            // The address is recorded before addImages grows the grid, so with 8 held one address
            // is kept and one path is added; at 9 the address is dropped.
            if (imagePaths.size() < 9) {
                selectedImages.add(baseModel.getData().toString());
            }
            addImages(images);
        } else {
            imagePaths.clear();
            imageAdapter.notifyDataSetChanged();

            IntentHelper.getInstance().finishWithAnimation(this);
        }
    }

    @Override
    public void onError(String errorMessage) {
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading(boolean isLoading) {
        // Shows or hides the operating dialog created in onCreate by initLoadingDialog.
        if (isLoading) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    ExpressRouteDialog detailDialog;

    @Override
    public void onDetailsReceived(WaybillDetailsBean bean) {
        // The dialog is shown only for a non-null bean while this activity is reported running;
        // runOnUiThread makes sure it runs on the main thread.
        if (bean != null) {
            if (isActivityRunning(GPushImgActivity.class.getName()))
                runOnUiThread(new ShowPushImgDialogRunnable(this, bean));
        }
    }

    @Override
    public ModelResultView getView() {
        return this;
    }
}
