/*
 * Shows a bordered, zoomable SmartTable filled from an AirTableBean that IntentHelper hands over,
 * with no network request made. onCreate sets the theme and the table_form layout, loads the
 * spinner animation and binds the views. loadData then hides the progress panel, takes the bean
 * and builds the grid. Each bean value passes through textOrEmpty before it reaches a cell, and
 * SkyTableNameConverter turns each Form into the text shown. Once AppUtils allows the click, the
 * back button closes the screen with an animation, and MobclickAgent is told of each pause and
 * resume.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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

import com.melvetro.cloud.electwaybill.R;
import com.melvetro.cloud.electwaybill.bean.AirTableBean;
import com.melvetro.cloud.electwaybill.bean.Form;
import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;
import com.melvetro.cloud.electwaybill.marker.PlaceholderApi;
import com.melvetro.cloud.electwaybill.presenter.TableDetailPresenter;
import com.melvetro.cloud.electwaybill.utils.AppUtils;
import com.melvetro.cloud.electwaybill.utils.IntentHelper;
import com.melvetro.cloud.electwaybill.utils.StringUtils;
import com.melvetro.cloud.electwaybill.listener.PlainView;
import com.bin.david.form.core.SmartTable;
import com.umeng.analytics.MobclickAgent;

public class SkyTableActivity extends BaseMvpActivity<PlaceholderApi, PlainView, TableDetailPresenter> implements PlainView, View.OnClickListener {
    /**
     * Set in loadData from IntentHelper; initTable calls its getters without checking it, so it
     * must be non-null by then.
     */
    private AirTableBean receivedTable;
    private LinearLayout progressContainer;
    private ImageView progressImage;
    private LinearLayout contentContainer;
    private RelativeLayout printButton;
    private SmartTable dataTable;
    private ImageButton backButton;
    private TextView pageTitle;
    private Button extraButton;
    /**
     * Loaded by setupAnimations and started on progressImage in setupViews; it stays null until
     * setupAnimations has run.
     */
    private Animation rotationAnimation;


    /**
     * Whatever interpolator the XML sets is replaced by a linear one, so the spinner turns at a
     * constant speed.
     */
    private void setupAnimations() {
        rotationAnimation = AnimationUtils.loadAnimation(this, R.anim.progress_rotate);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        rotationAnimation.setInterpolator(linearInterpolator);
    }

    /**
     * The progress panel is hidden at once. The bean from IntentHelper.getOpenActivity is cast to
     * AirTableBean, so an object of another type would throw ClassCastException here before
     * initTable draws anything.
     */
    private void loadData() {
        progressContainer.setVisibility(View.GONE);
        receivedTable = (AirTableBean) IntentHelper.getInstance().getOpenActivity(SkyTableActivity.this);
        initTable();
    }

    /**
     * Builds the table as rows of Form cells in which each label cell is followed by the bean
     * value it names. The first row holds the title and the second the waybill number behind a
     * label. The grid then gets a format, borders and zoom before setTableData hands it to the
     * view.
     */
    private void initTable() {
        // Origin and destination join region and address with "~", each part blank when missing:
        // a null region with address X yields "~X", and both null give "~".
        Form[][] dataInit = new Form[][]{
                {new Form(6, 1, "危险货物运输空驶运单")},

                {new Form(6, 1, "  运单编号:  " + textOrEmpty(receivedTable.getWaybillNo()), Paint.Align.LEFT)},

                {new Form(1, 3, "承运单位信息", Paint.Align.CENTER),
                        new Form(1, 1, "单位名称", Paint.Align.CENTER),
                        new Form(5, 1, "  " + textOrEmpty(receivedTable.getCarriageUnit()))},

                {new Form(1, 1, "许可证号", Paint.Align.CENTER),
                        new Form(5, 1, textOrEmpty(receivedTable.getCarriageLicenceNo()), Paint.Align.CENTER)},

                {new Form(1, 1, "联系电话", Paint.Align.CENTER),
                        new Form(5, 1, textOrEmpty(receivedTable.getCarriageMobile()), Paint.Align.CENTER)},


                {
                        new Form(1, 2, "车辆信息", Paint.Align.CENTER),

                        new Form(1, 1, "车牌号码", Paint.Align.CENTER),
                        new Form(1, 1, textOrEmpty(receivedTable.getMainLicence()), Paint.Align.CENTER),

                        new Form(1, 2, "挂车信息", Paint.Align.CENTER),

                        new Form(1, 1, "车牌号码", Paint.Align.CENTER),
                        new Form(1, 1, textOrEmpty(receivedTable.getTrailerLicence()), Paint.Align.CENTER)


                },

                {
                        new Form(1, 1, "道路运输证号", Paint.Align.CENTER),
                        new Form(1, 1, textOrEmpty(receivedTable.getMainRoadLicence()), Paint.Align.CENTER),

                        new Form(1, 1, "道路运输证号", Paint.Align.CENTER),
                        new Form(1, 1, textOrEmpty(receivedTable.getTrailerRoadLicence()), Paint.Align.CENTER)

                },


                {
                        new Form(1, 3, "驾驶员信息", Paint.Align.CENTER),

                        new Form(1, 1, "姓名", Paint.Align.CENTER),
                        new Form(5, 1, textOrEmpty(receivedTable.getDriverName()), Paint.Align.CENTER)

                },

                {

                        new Form(1, 1, "从业资格证号", Paint.Align.CENTER),
                        new Form( 5, 1, textOrEmpty(receivedTable.getDriverCertificate()), Paint.Align.CENTER)


                },
                {

                        new Form(1, 1, "联系电话", Paint.Align.CENTER),
                        new Form( 5, 1,  textOrEmpty(receivedTable.getDriverMobile()), Paint.Align.CENTER)
                },

                {
                        new Form(1, 1, "原因", Paint.Align.CENTER),
                        new Form(2, 1, textOrEmpty(receivedTable.getEmptyauseStr()), Paint.Align.CENTER),
                        new Form(1, 1, "起运日期", Paint.Align.CENTER),
                        new Form(2, 1, textOrEmpty(receivedTable.getRoutePredictDepartTimeStr()), Paint.Align.CENTER),
                },

                {
                        new Form(1, 1, "始发地", Paint.Align.CENTER),
                        new Form(2, 1, textOrEmpty(receivedTable.getSrespectiveRegionStr()) + "~" + textOrEmpty(receivedTable.getSaddress()), Paint.Align.CENTER),
                        new Form(1, 1, "目的地", Paint.Align.CENTER),
                        new Form(2, 1,textOrEmpty(receivedTable.getRrespectiveRegionStr()) + "~" + textOrEmpty(receivedTable.getRaddress()), Paint.Align.CENTER),

                },
                {
                        new Form(1, 1, "制单人", Paint.Align.CENTER),
                        new Form(2, 1, textOrEmpty(receivedTable.getCreatorName()), Paint.Align.CENTER),
                        new Form(1, 1, "制单时间", Paint.Align.CENTER),
                        new Form(2, 1, textOrEmpty(receivedTable.getCreateTimeStr()), Paint.Align.CENTER),

                }


        };

        // The rows above become table data with an empty table name and 6 as the column count.
        com.bin.david.form.data.table.FormTableData<Form> tableData = com.bin.david.form.data.table.FormTableData.create(dataTable, "", 6, dataInit);
        // Each cell shows the name of its Form, and a null cell shows an empty string.
        tableData.setFormat(new SkyTableNameConverter(this));


        // Row and column sequence headers and the table title are turned off, so only the form
        // grid is drawn.
        dataTable.getConfig().setShowXSequence(false);
        dataTable.getConfig().setShowYSequence(false);
        dataTable.getConfig().setShowTableTitle(false);
        // Zoom is enabled, with 5 and 0.5 passed as the scale bounds.
        dataTable.setZoom(true, 5F, .5F);

        com.bin.david.form.data.style.FontStyle styleColumn = new com.bin.david.form.data.style.FontStyle();

        styleColumn.setTextSize(20);
        styleColumn.setTextColor(ContextCompat.getColor(this, android.R.color.black));

        // Black grid lines of width 2 are built here and applied to the content grid below.
        com.bin.david.form.data.style.LineStyle gridLineStyle = new com.bin.david.form.data.style.LineStyle();
        gridLineStyle.setColor(ContextCompat.getColor(this, android.R.color.black));
        gridLineStyle.setWidth(2.0F);

        dataTable.getConfig().setContentGridStyle(gridLineStyle);
        // The table is at least as wide as the screen width that AppUtils reports.
        dataTable.getConfig().setMinTableWidth(AppUtils.getScreenWidth(this));

        // The data reaches the view only after the config and format above are set.
        dataTable.setTableData(tableData);

        com.bin.david.form.data.column.Column<Form> column = tableData.getColumns().get(5);
        com.bin.david.form.utils.DensityUtils.dp2px(this, 50.0F);
    }

    /**
     * Binds the table_form views, hides the right-hand header button, sets the title and starts
     * the spinner, so rotationAnimation must already be loaded. Back and print both report to
     * onClick.
     */
    public void setupViews() {

        progressContainer = findViewById(R.id.progressLayout);
        progressImage = findViewById(R.id.imgLoading);
        contentContainer = findViewById(R.id.contentLy);
        printButton = findViewById(R.id.printLayout);
        dataTable = findViewById(R.id.table);

        backButton = findViewById(R.id.button_back);
        pageTitle = findViewById(R.id.title);
        extraButton = findViewById(R.id.button_right);

        extraButton.setVisibility(View.GONE);
        pageTitle.setText(getResources().getString(R.string.skyTabkeActivityTitle));
        progressImage.startAnimation(rotationAnimation);

        backButton.setOnClickListener(this);
        printButton.setOnClickListener(this);
    }



    @Override
    public void onDetailsReceived(WaybillDetailsBean details) {

    }

    @Override
    public void onClick(View v) {

        // A click rejected by AppUtils.isClickAllowed is dropped before the id is checked.
        if (!AppUtils.isClickAllowed()) {
            return;
        }
        // The back button makes IntentHelper finish this activity with its exit animation.
        if (v.getId() == R.id.button_back) {
            IntentHelper.getInstance().finishWithAnimation(this);
        }
    }

    /**
     * Order matters. The theme is set before setContentView inflates the layout, and
     * setupAnimations comes before setupViews, which starts the animation. loadData runs last
     * because it uses the bound progress panel and table.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme_NoActionBar);
        setContentView(R.layout.table_form);
        setupAnimations();
        setupViews();
        loadData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.releaseDisposables();
        }
    }

    /**
     * MobclickAgent.onPause here and onResume below form a pair, so the analytics library sees
     * each time this screen leaves the foreground and returns to it.
     */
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

    @Override
    public TableDetailPresenter getPresenter() {
        return null;
    }

    @Override
    public PlainView getView() {
        return null;
    }

    @Override
    public PlaceholderApi getModel() {
        return null;
    }



    /**
     * Any value that StringUtils.isEmpty flags becomes "", so no such value reaches a cell. Any
     * other string is returned unchanged; for example, "A1" stays "A1".
     */
    private String textOrEmpty(String input) {
        return StringUtils.isEmpty(input) ? "" : input;
    }


}
