/*
 * Loads one waybill's table through TablePresenter and draws it as a bordered, zoomable
 * seven-column SmartTable. onCreate reads the transport id and WAYBILL_ID from the intent,
 * prepares the spinner and views, then calls loadData, which asks the presenter for the table with
 * the network state. Tapping the print area makes the same request again. Results come back
 * through the TableView methods. showTable keeps the TableBean and a single TableOrderBean and
 * calls fillTable, which draws the bitmap in column 5 and gives that column a click listener.
 * showLoading toggles the progress panel, and an expired token sends the user to LoginActivity.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.content.Intent;
import android.graphics.Bitmap;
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
import android.widget.Toast;

import com.melvetro.cloud.electwaybill.R;
import com.melvetro.cloud.electwaybill.bean.Form;
import com.melvetro.cloud.electwaybill.bean.TableBean;
import com.melvetro.cloud.electwaybill.bean.TableGoods;
import com.melvetro.cloud.electwaybill.bean.TableOrderBean;
import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;
import com.melvetro.cloud.electwaybill.marker.TableApi;
import com.melvetro.cloud.electwaybill.marker.TableApiImpl;
import com.melvetro.cloud.electwaybill.presenter.TablePresenter;
import com.melvetro.cloud.electwaybill.utils.AppUtils;
import com.melvetro.cloud.electwaybill.utils.DateFormatter;
import com.melvetro.cloud.electwaybill.utils.IntentHelper;
import com.melvetro.cloud.electwaybill.utils.SharedPreferencesHelper;
import com.melvetro.cloud.electwaybill.listener.TableView;
import com.melvetro.cloud.electwaybill.widget.ExpressRouteDialog;
import com.bin.david.form.core.SmartTable;

import java.util.ArrayList;
import java.util.List;

public class TableActivity extends BaseMvpActivity<TableApi, TableView, TablePresenter> implements TableView, View.OnClickListener {
    private LinearLayout progressContainer;
    private ImageView progressImage;
    private LinearLayout contentContainer;
    private RelativeLayout printButton;
    private SmartTable dataTable;
    private ImageButton backButton;
    private TextView pageTitle;
    private Button extraButton;
    private Animation rotationAnimation;
    ExpressRouteDialog detailDialog;
    /**
     * The header data of the waybill on screen, set by showTable just before fillTable reads it.
     */
    TableBean tableBean;
    /**
     * Created on the first showTable and cleared on later ones, so it holds one order; fillTable
     * reads only index 0.
     */
    private List<TableOrderBean> tableOrderBeans;
    /**
     * Taken from the WAYBILL_ID intent extra, or -1 when the extra is absent, and sent to the
     * presenter on every load.
     */
    private int waybillId;
    /**
     * Read from the intent under TransTaskActivity.orderIdsKey; getStringExtra returns null when
     * that extra is missing.
     */
    private String transId;
    private Intent receivedIntent;

    /**
     * A linear interpolator keeps the spinner turning at a constant speed; this must run before
     * setupViews starts the animation.
     */
    private void setupAnimations() {
        rotationAnimation = AnimationUtils.loadAnimation(this, R.anim.progress_rotate);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        rotationAnimation.setInterpolator(linearInterpolator);
    }



    /**
     * Sends the isNetworkAvailable flag, this activity and both ids read in onCreate. It runs once
     * at startup and again on each tap of the print area.
     */
    private void loadData() {
        presenter.loadTable(isNetworkAvailable(), this, waybillId, transId);
    }

    /**
     * The progress panel is visible while loading is true and GONE otherwise, so it takes no
     * layout space then; showLoadingPanel forwards here.
     */
    @Override
    public void showLoading(boolean loading) {
        if (loading) {
            progressContainer.setVisibility(View.VISIBLE);
        } else {
            progressContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the same views as the sky table screen but sets this screen's title. rotationAnimation
     * must already be loaded, and back and print both report to onClick.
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
        pageTitle.setText(getResources().getString(R.string.tableActivityTitle));
        progressImage.startAnimation(rotationAnimation);

        backButton.setOnClickListener(this);
        printButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {

        // Taps rejected by AppUtils.isClickAllowed are dropped before any id check.
        if (!AppUtils.isClickAllowed()) {
            return;
        }
        if (v.getId() == R.id.button_back) {
            IntentHelper.getInstance().finishWithAnimation(this);
        } else if (v.getId() == R.id.printLayout) {

            loadData();
        }
    }

    /**
     * The extras are read before loadData because the load sends waybillId and transId. The theme
     * is set before the layout is inflated, and setupAnimations comes before setupViews, which
     * starts the spinner.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme_NoActionBar);
        setContentView(R.layout.table_form);
        receivedIntent = getIntent();
        transId = receivedIntent.getStringExtra(TransTaskActivity.orderIdsKey);
        waybillId = receivedIntent.getIntExtra("WAYBILL_ID", -1);

        setupAnimations();
        setupViews();

        loadData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.releaseDisposables();
    }



    @Override
    public void onError(String error) {
        // An error appears as a short toast carrying the message as given.
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPageTokenExpired() {
        // Clears the login flag and replaces this screen with LoginActivity. goToLoginPage does
        // exactly the same.
        SharedPreferencesHelper.putValue(this, HomeActivity.KEY_IS_LOGIN, false);
        IntentHelper.getInstance().startActivityAndFinish(this, LoginActivity.class);
    }

    /**
     * Each call builds a new TablePresenter. getModel likewise returns a new TableApiImpl, and
     * getView returns this activity.
     */
    @Override
    public TablePresenter getPresenter() {
        return new TablePresenter();
    }

    @Override
    public TableView getView() {
        return this;
    }

    @Override
    public TableApi getModel() {
        return new TableApiImpl();
    }

    /**
     * Joins one formatGoodsLine per item, numbered from 1 in list order, and a null or empty list
     * gives "". Each line ends in a newline, so two items give "1，...\n2，...\n".
     */
    private String buildGoodsText(List<TableGoods> goodsList) {
        String result = "";
        if (goodsList != null && goodsList.size() > 0) {
            int index = 0;
            for (TableGoods goods : goodsList) {
                index++;
                result = result + formatGoodsLine(index, goods);
            }
        }

        return result;
    }

    /**
     * Both tableBean and tableOrderBeans must already be filled by showTable, since this method
     * reads both and takes the unit, phone, address and goods cells from the first order.
     */
    private void fillTable(final Bitmap bitmap) {




        // Some cells combine values. The main plate shows as licence(colour), origin and
        // destination as region~address, and goods as the newline list from buildGoodsText.
        // createTime is scaled by 1000L, and the L suffix keeps the product long, so 1,600,000,000
        // becomes 1,600,000,000,000 without int overflow before DateFormatter formats it.
        Form[][] dataInit = new Form[][]{
                {new Form(7, 1, "危险货物道路运输运单")},
                {new Form(1, 1, "运单编号:", Paint.Align.LEFT), new Form(6, 1, "  " + tableBean.getWaybillNo(), Paint.Align.LEFT)},
                {new Form(1, 2, "托运人", Paint.Align.CENTER), new Form(1, 1, "名称", Paint.Align.CENTER),
                        new Form(1, 1, "  " + tableOrderBeans.get(0).getC_unit()),
                        new Form(1, 2, "收货人", Paint.Align.CENTER), new Form(1, 1, "名称", Paint.Align.CENTER),
                        new Form(2, 1, "  " + tableOrderBeans.get(0).getR_unit(), Paint.Align.LEFT)

                }, {new Form(1, 1, "联系电话", Paint.Align.CENTER),
                new Form(1, 1, tableOrderBeans.get(0).getC_mophone(), Paint.Align.CENTER),
                new Form(1, 1, "联系电话", Paint.Align.CENTER),
                new Form(2, 1, tableOrderBeans.get(0).getR_mophone(), Paint.Align.CENTER)
        },

                {
                        new Form(1, 2, "装货人", Paint.Align.CENTER), new Form(1, 1, "名称", Paint.Align.CENTER),
                        new Form(1, 1, "  " + tableOrderBeans.get(0).getS_unit(), Paint.Align.CENTER),
                        new Form(1, 1, "起运日期", Paint.Align.CENTER),
                        new Form(3, 1, "   " + tableBean.getRoutePredictDepartTimeStr(), Paint.Align.LEFT)

                }, {new Form(1, 1, "联系电话", Paint.Align.CENTER),
                new Form(1, 1, "  " + tableOrderBeans.get(0).getS_mophone(), Paint.Align.CENTER),
                new Form(1, 1, "起运地", Paint.Align.CENTER),
                new Form(3, 1, "  "+
                        tableOrderBeans.get(0).getS_respective_region_str() + "~" + tableOrderBeans.get(0).getS_address(),
                        Paint.Align.LEFT)

        },
                {
                        new Form(1, 1, "目的地", Paint.Align.CENTER),
                        new Form(4, 1, "   " + tableOrderBeans.get(0).getRespective_region_str() + "~" + tableOrderBeans.get(0).getR_address(), Paint.Align.LEFT),
                        new Form(2, 1, "城市配送", Paint.Align.CENTER)
                },
                {
                        new Form(1, 8, "承运人", Paint.Align.CENTER),
                        new Form(1, 1, "单位名称", Paint.Align.CENTER),
                        new Form(1, 1, tableBean.getCarriageUnit(), Paint.Align.CENTER),

                        new Form(1, 1, "联系电话", Paint.Align.CENTER),
                        new Form(3, 1, "  " + tableBean.getCarriageMobile(), Paint.Align.LEFT)

                },
                {
                        new Form(1, 1, "许可证号", Paint.Align.CENTER),
                        new Form(5, 1, "  " + tableBean.getCarriageLicenceNo(), Paint.Align.LEFT),

                },
                {
                        new Form(1, 2, "车辆信息", Paint.Align.CENTER),
                        new Form(1, 1, "车牌号码(颜色)", Paint.Align.CENTER),
                        new Form(1, 1, tableBean.getMainLicence()+"("+tableBean.getMainLicenceColor()+")", Paint.Align.CENTER),

                        new Form(1, 2, "挂车信息", Paint.Align.CENTER),

                        new Form(1, 1, "车牌号码", Paint.Align.CENTER),
                        new Form(1, 1, tableBean.getTrailerLicence(), Paint.Align.CENTER)

                },
                {
                        new Form(1, 1, "道路运输证号", Paint.Align.CENTER),
                        new Form(1, 1, tableBean.getMainRoadLicence(), Paint.Align.CENTER),
                        new Form(1, 1, "道路运输证号", Paint.Align.CENTER),
                        new Form(1, 1, tableBean.getTrailerRoadLicence(), Paint.Align.CENTER),
                },

                {
                        new Form(1, 1, "罐体信息", Paint.Align.CENTER),
                        new Form(1, 1, "罐体编号", Paint.Align.CENTER),
                        new Form(2, 1, tableBean.getMainTankNo(), Paint.Align.CENTER),
                        new Form(1, 1, "罐体容积", Paint.Align.CENTER),
                        new Form(1, 1, tableBean.getMainTankCubage(), Paint.Align.CENTER),
                },
                {
                        new Form(1, 3, "驾驶员", Paint.Align.CENTER),
                        new Form(1, 1, "姓名", Paint.Align.CENTER),
                        new Form(1, 1, tableBean.getDriverName(), Paint.Align.CENTER),

                        new Form(1, 3, "押运员", Paint.Align.CENTER),

                        new Form(1, 1, "姓名", Paint.Align.CENTER),
                        new Form(1, 1, tableBean.getEscortName(), Paint.Align.CENTER)

                },


                {
                        new Form(1, 1, "从业资格证", Paint.Align.CENTER),
                        new Form(1, 1, tableBean.getDriverCertificate(), Paint.Align.CENTER),
                        new Form(1, 1, "从业资格证", Paint.Align.CENTER),
                        new Form(1, 1, tableBean.getEscortCertificate(), Paint.Align.CENTER)
                },

                {
                        new Form(1, 1, "联系电话", Paint.Align.CENTER),
                        new Form(1, 1, tableBean.getDriverMobile(), Paint.Align.CENTER),
                        new Form(1, 1, "联系电话", Paint.Align.CENTER),
                        new Form(1, 1, tableBean.getEscortMobile(), Paint.Align.CENTER)

                },

                {
                        new Form(1, 1, "货物信息", Paint.Align.CENTER),
                        new Form(6, 1, buildGoodsText(tableOrderBeans.get(0).getGoods()), Paint.Align.CENTER)

                },


                {
                        new Form(1, 1, "备注", Paint.Align.CENTER),
                        new Form(4, 1, tableBean.getRemark(), Paint.Align.CENTER),
                        new Form(2, 1, "", Paint.Align.CENTER)

                },


                {
                        new Form(3, 1, "调度人：" + tableBean.getCreatorName(), Paint.Align.CENTER),
                        new Form(4, 1, "调度日期：" + DateFormatter.getInstance().formatDateTime(tableBean.getCreateTime() * 1000L), Paint.Align.CENTER),

                }


        };

        // Built with an empty table name and 7 columns; FormNameProvider supplies the text of each
        // cell.
        com.bin.david.form.data.table.FormTableData<Form> tableData = com.bin.david.form.data.table.FormTableData.create(dataTable, "", 7, dataInit);
        tableData.setFormat(new FormNameProvider(this));


        // Sequence headers and the title are hidden so only the grid shows, and zoom is enabled
        // below with 5 and 0.5 as the scale bounds.
        dataTable.getConfig().setShowXSequence(false);
        dataTable.getConfig().setShowYSequence(false);
        dataTable.getConfig().setShowTableTitle(false);
        dataTable.setZoom(true, 5F, .5F);

        com.bin.david.form.data.style.FontStyle styleColumn = new com.bin.david.form.data.style.FontStyle();

        styleColumn.setTextSize(20);
        styleColumn.setTextColor(ContextCompat.getColor(this, android.R.color.black));

        // Black content grid lines of width 2 are set, and the minimum table width is the screen
        // width from AppUtils.
        com.bin.david.form.data.style.LineStyle gridLineStyle = new com.bin.david.form.data.style.LineStyle();
        gridLineStyle.setColor(ContextCompat.getColor(this, android.R.color.black));
        gridLineStyle.setWidth(2.0F);

        dataTable.getConfig().setContentGridStyle(gridLineStyle);
        dataTable.getConfig().setMinTableWidth(AppUtils.getScreenWidth(this));

        // The column lookup below runs after setTableData and reads the columns that tableData now
        // holds.
        dataTable.setTableData(tableData);

        // Index 5 is the sixth of the seven columns, and it receives the bitmap drawing.
        com.bin.david.form.data.column.Column<Form> column = tableData.getColumns().get(5);
        // 50 dp is converted to pixels for this screen's density, for example 100 px at density
        // 2.0. The result serves as both the width and the height passed to FormBitmapProvider.
        int widthSize = com.bin.david.form.utils.DensityUtils.dp2px(this, 50.0F);

        column.setDrawFormat(new FormBitmapProvider(this, widthSize, widthSize,0, 1, bitmap));

         // Clicks on items in that column go to an ImageClickListener built with the same bitmap.
         column.setOnColumnItemClickListener(new ImageClickListener(this, bitmap));
    }

    /**
     * A null details object is ignored, and so is a reply that arrives when isActivityRunning no
     * longer reports this activity. Otherwise a DialogShowTask built from the details is passed to
     * runOnUiThread, which runs it at once if the caller is already on the UI thread.
     */
    @Override
    public void onDetailsReceived(WaybillDetailsBean details) {
        if (details != null) {
            if (!isActivityRunning(TableActivity.class.getName())) {
                return;
            }

            runOnUiThread(new DialogShowTask(this, details));
        }
    }

    /**
     * If either bean is null, nothing changes and any table already drawn stays. Otherwise the
     * list is reused and emptied before the new order is added, so the table reflects only the
     * latest reply.
     */
    @Override
    public void showTable(TableBean tableBean, TableOrderBean tableOrderBean, Bitmap bitmap) {
        if (tableBean == null || tableOrderBean == null) {
            return;
        }

        this.tableBean = tableBean;
        if (tableOrderBeans == null) {
            tableOrderBeans = new ArrayList<TableOrderBean>();
        } else {
            tableOrderBeans.clear();
        }
        tableOrderBeans.add(tableOrderBean);

        fillTable(bitmap);
    }

    @Override
    public void goToLoginPage() {
        SharedPreferencesHelper.putValue(this, HomeActivity.KEY_IS_LOGIN, false);
        IntentHelper.getInstance().startActivityAndFinish(this, LoginActivity.class);
    }

    /**
     * Builds one goods line from the index, UN number, name, classification with the subsidiary
     * risk in parentheses, packing group, pack specs and the formatWeightVolume text. The trailing
     * newline stacks the items that buildGoodsText joins.
     */
    private String formatGoodsLine(int index, TableGoods goodsItem) {
         String line = index + "，" + goodsItem.getUnNumber() + "，" + goodsItem.getGoodName() + "，"
                + goodsItem.getClassification() + "(" + goodsItem.getSubsidiaryRisk() + ")，" + goodsItem.getPackingGroup()
                + "," + goodsItem.getPackSpecs() + "，" + formatWeightVolume(goodsItem);
        line += "\n";
        return line;
    }

    /**
     * Uses weight whenever it is non-zero and volume only when weight is exactly 0; when both are
     * zero the result is "". The unit label comes first and depends on whether the unit code is 0,
     * so weight 2.5 with weight unit 1 gives "Kg，2.5".
     */
    private String formatWeightVolume(TableGoods goodsItem) {
        double weightValue = goodsItem.getWeight();
        double volumeValue = goodsItem.getVolume();

        if (weightValue != 0 && volumeValue != 0) {
            String unit = goodsItem.getWeightUnit() == 0 ? "吨" : "Kg";
            return unit + "，" + goodsItem.getWeight();
        } else if (weightValue == 0 && volumeValue != 0) {
            String unit = goodsItem.getVolumeUnit() == 0 ? "升" : "立方米";
            return unit + "，" + volumeValue;
        } else if (weightValue != 0 && volumeValue == 0) {
            String unit = goodsItem.getWeightUnit() == 0 ? "吨" : "Kg";
            return unit + "，" + weightValue;
        }

        return "";
    }

    boolean isNonZero(int value) {
        return value != 0;
    }

    @Override
    public void showLoadingPanel(boolean loading) {
        // The table observers call this with false once an answer is in: the loading panel goes.
        showLoading(loading);
    }
}
