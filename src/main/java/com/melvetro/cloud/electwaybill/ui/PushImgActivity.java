/*
 * Lets the user attach up to nine images to an order and submit them with a chosen status.
 * onCreate takes the order from IntentHelper, sizes the status choices by the order's status,
 * builds the grid and spinner, and subscribes to image-delete events. A picker result goes to the
 * presenter's uploadImages; an upload result with showId 1 adds the returned value to
 * selectedPaths and the local paths to the grid, and any other showId clears the grid and closes.
 * The action button joins selectedPaths with commas and sends them, the order id and the selected
 * type to updateStatus.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.melvetro.cloud.electwaybill.R;
import com.melvetro.cloud.electwaybill.adapter.ImageGridAdapter;
import com.melvetro.cloud.electwaybill.bean.OrderBean;
import com.melvetro.cloud.electwaybill.bean.TypeBean;
import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;
import com.melvetro.cloud.electwaybill.listener.ResultView;
import com.melvetro.cloud.electwaybill.marker.ShipmentApi;
import com.melvetro.cloud.electwaybill.marker.ShipmentApiImpl;
import com.melvetro.cloud.electwaybill.presenter.UploadPresenter;
import com.melvetro.cloud.electwaybill.request.BaseModel;
import com.melvetro.cloud.electwaybill.utils.AppUtils;
import com.melvetro.cloud.electwaybill.utils.IntentHelper;
import com.melvetro.cloud.electwaybill.utils.RxBus;
import com.melvetro.cloud.electwaybill.utils.StringUtils;
import com.melvetro.cloud.electwaybill.widget.ExpressRouteDialog;
import com.melvetro.cloud.electwaybill.widget.LoadingDialog;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

public class PushImgActivity extends BaseMvpActivity<ShipmentApi, ResultView, UploadPresenter>
        implements View.OnClickListener, ResultView {

    private GridView imageGrid;
    private ImageGridAdapter imageAdapter;
    private Button actionButton;
    private ImageButton backButton;
    private TextView titleText;

    private MaterialSpinner typeSpinner;
    /**
     * One TypeBean per offered status, built by createTypes.
     */
    List<TypeBean> types;

    private OrderBean order;
    private LoadingDialog loadingDialog;

    /**
     * Default 1, replaced in onCreate by the order's status, which fixes how many types are
     * offered.
     */
    private int orderStatus = 1;
    private String[] typeNames;
    ExpressRouteDialog detailDialog;
    /**
     * Seven labels; the one at index i becomes type i + 1 in createTypes.
     */
    private String[] statusNames = new String[]{"已开单", "已审核", "已发车", "已到站", "已回单", "已撤销", "已拒绝"};

    /**
     * Starts as an empty TypeBean and is set to the first type by createTypes.
     */
    TypeBean selectedType = new TypeBean();

    /**
     * Local paths shown in the grid, kept to at most nine by addImages.
     */
    private ArrayList<String> imagePaths;

    private String selectedImages = "";

    /**
     * Request code that onActivityResult checks before using a result.
     */
    public static int pickRequestCode = 100;

    /**
     * Values returned by uploads, in the order they came; removePath deletes by index and
     * joinSelectedPaths builds the submitted string from them.
     */
    private List<String> selectedPaths = new ArrayList<String>();

    private io.reactivex.disposables.Disposable deleteSubscription;

    /**
     * status must lie between 1 and 7 and typeNames must already have that length. For status 3
     * the types are 已开单 as 1, 已审核 as 2 and 已发车 as 3, and the first is selected.
     */
    private void createTypes(int status) {
        types = new ArrayList<TypeBean>();
        for (int i = 0; i < status; i++) {
            types.add(new TypeBean(statusNames[i], i + 1));
            typeNames[i] = statusNames[i];
        }
        selectedType = types.get(0);
    }

    void removePath(int position) {
        // Removes by index, so an index outside selectedPaths throws.
        selectedPaths.remove(position);
    }

    private String joinSelectedPaths() {
        int size = selectedPaths.size();
        String separator = ",";
        String images = "";
        if (size > 0){
            for (String item : selectedPaths) {
                images += item + separator;
            }
            // Cutting at the last comma drops the trailing separator: ["a", "b"] gives "a,b," and
            // then "a,b". No paths gives the empty string.
            images = images.substring(0, images.lastIndexOf(separator));
        }
        return images;
    }

    private void registerEventListener() {
        // Positions of deleted images, posted on event 500, go to ImageDeleteConsumer.
        deleteSubscription = RxBus.getInstance().observeEvent(500, Integer.class).subscribe(
                new ImageDeleteConsumer(this)
        );
    }

    private void initImageGrid() {
        imagePaths = new ArrayList<String>();
        // The adapter is given imagePaths, which addImages and onResultReceived change in place
        // before notifying it.
        imageAdapter = new ImageGridAdapter(imagePaths, this);
        imageGrid.setAdapter(imageAdapter);
        imageGrid.setOnItemClickListener(new PickImageClickListener(this));
    }

    public void initViews() {
        backButton = findViewById(R.id.back);
        titleText = findViewById(R.id.title);
        actionButton = findViewById(R.id.action);


        titleText.setText(getResources().getString(R.string.image_collect));
        typeSpinner = findViewById(R.id.order_status);

        imageGrid = findViewById(R.id.image_grid);
        initImageGrid();
        // createTypes must run before setItems, because it fills typeNames.
        createTypes(orderStatus);

        typeSpinner.setBackgroundResource(R.drawable.auth_input);
        typeSpinner.setItems(typeNames);
        typeSpinner.setOnItemSelectedListener(new SpinnerTypeSelectListener(this));

        backButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);
    }

    public void initLoadingDialog() {
        loadingDialog = new LoadingDialog(this,
                R.drawable.progress_operate,
                "正在操作...",
                R.mipmap.ic_dialog_loading
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == pickRequestCode && resultCode == RESULT_OK) {
            // Only a successful result with the pick request code is used; its selectItems paths
            // go straight to upload.
            ArrayList<String> filePaths = data.getStringArrayListExtra("selectItems");
            presenter.uploadImages(this, isNetworkAvailable(), filePaths);
        }
    }

    @Override
    public void onClick(View view) {
        if (AppUtils.isClickAllowed()) {
            if (view.getId() == R.id.back) {
                IntentHelper.getInstance().finishWithAnimation(this);
            } else if (view.getId() == R.id.action) {
                // An empty join means nothing was uploaded, so a toast is shown instead of
                // submitting.
                selectedImages = joinSelectedPaths();
                if (!StringUtils.isEmpty(selectedImages)) {
                    // Uses the order set in onCreate and the type currently in selectedType.
                    presenter.updateStatus(this, isNetworkAvailable(), order.getId(), selectedImages, selectedType.getType());
                }else {
                    showToast("请选择上传的图片");
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme_Base);
        setContentView(R.layout.activity_push_image);
        initLoadingDialog();
        order = (OrderBean) IntentHelper.getInstance().getOpenActivity(this);
        // order must be non-null here. Its status sizes typeNames before initViews fills
        // it.
        orderStatus = order.getOrder_status();
        typeNames = new String[orderStatus];
        initViews();
        registerEventListener();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.releaseDisposables();
        // Disposing the delete subscription alongside the presenter's stops ImageDeleteConsumer
        // from reaching this activity after it is destroyed.
        deleteSubscription.dispose();
    }

    @Override
    public void onError(String message) {
        showToast(message);
    }


    @Override
    public UploadPresenter getPresenter() {
        return new UploadPresenter();
    }

    @Override
    public ShipmentApi getModel() {
        return new ShipmentApiImpl();
    }


    private void addImages(List<String> paths) {
        // Nine is the grid limit: with 7 paths shown and 5 new ones, can becomes 2 and only the
        // first two are added.
        if (imagePaths.size() >= 9) {
            Toast.makeText(this, "最多勾选9张图片哦", Toast.LENGTH_SHORT).show();
        } else {
            int can = 9 - imagePaths.size();
            if (can > paths.size()) {
                can = paths.size();
            }
            for (int i = 0; i < can; i++) {
                imagePaths.add(paths.get(i));
            }
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResultReceived(int showId, BaseModel data, List<String> filePaths) {
        // showId 1 is an upload result: the returned value is kept for submission while the grid
        // has room, and the local paths join the grid. Any other id ends the flow by clearing the
        // grid and closing.
        if(showId == 1){
            if (imagePaths.size() < 9) {
                // The size check runs before addImages, so the value is kept only when the grid
                // held fewer than nine paths at that moment.
                selectedPaths.add(data.getData().toString());
            }
            addImages(filePaths);
        }else {
            imagePaths.clear();
            imageAdapter.notifyDataSetChanged();
            IntentHelper.getInstance().finishWithAnimation(this);
        }

    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading(boolean showing) {
        // Shows or dismisses the dialog built in initLoadingDialog.
        if (showing) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDetailsReceived(WaybillDetailsBean bean) {
        // A null bean or a stopped activity shows nothing; otherwise the dialog task runs on the
        // main thread.
        if (bean != null && isActivityRunning(PushImgActivity.class.getName())) {
            runOnUiThread(new WaybillDetailDialogTask(this, bean));
        }
    }

    @Override
    public ResultView getView() {
        return this;
    }
}
