/*
 * Shows three two-slice pie charts (receivable vs payable, sale vs purchase, sale order vs
 * purchase order) built from float extras on the launching intent. onCreate binds the layout,
 * hides the name and amount labels and sets up the toolbar. graphView then styles each chart and
 * attaches a selection listener before graphData fills in the entries. Each chart draws its slices
 * as percentages of the pair's total. Tapping a slice shows its category name and its raw value,
 * formatted as currency, in that chart's label pair, and clearing the selection hides the pair
 * again.
 */
package com.solletix.imt174.tallyapp;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.solletix.imt174.tallyapp.databinding.ActivityStatisticsRepBinding;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class StatisticsRepActivity extends AppCompatActivity {

    /**
     * Same object as this activity, set in initObjects; graphData needs it to resolve colors, so
     * initObjects must run before graphView.
     */
    private Context mContext;
    /**
     * Generated from activity_statistics_rep and assigned in onCreate before any helper runs,
     * since every helper reaches its views through it.
     */
    private ActivityStatisticsRepBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings and blanks it in
        // the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_statistics_rep);

        // Order matters: initObjects sets mContext for graphData's color lookups, and initToolbar
        // needs the binding's toolbar.
        initObjects();
        initToolbar();
        graphView();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to the views
        // this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow enabled in initToolbar is handled as a back press.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void initObjects() {
        mContext = StatisticsRepActivity.this;

        // All three name and amount label pairs start hidden and appear only once a slice of their
        // chart is selected.
        binding.nameRp.setVisibility(View.GONE);
        binding.amtRp.setVisibility(View.GONE);

        binding.nameSp.setVisibility(View.GONE);
        binding.amtSp.setVisibility(View.GONE);

        binding.nameSopo.setVisibility(View.GONE);
        binding.amtSopo.setVisibility(View.GONE);
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        // getSupportActionBar is nullable, so the up arrow is enabled only when an action bar
        // exists.
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void graphView() {
        // R_P graph .............

        binding.piechartRecPay.setDescription("");

        // Slices and their value labels are shown as percentages of the chart's total, while the
        // listener below still receives the raw entry value.
        binding.piechartRecPay.setUsePercentValues(true);

        binding.piechartRecPay.setDrawHoleEnabled(true);
        // Hole radius 25 with a translucent ring out to 35, both as percent of the chart radius.
        binding.piechartRecPay.setTransparentCircleRadius(35f);
        binding.piechartRecPay.setHoleRadius(25f);

        // Slice labels are off, so the category name appears only in nameRp after a tap.
        binding.piechartRecPay.setDrawSliceText(false);
        binding.piechartRecPay.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int pos, Highlight h) {
                // The entry's x index (0 or 1, as set in graphData) picks the label from the
                // chart's x values, so index 0 gives Receivable.
                int xVal = e.getXIndex();
                String typeName = binding.piechartRecPay.getXValue(xVal);
                binding.nameRp.setVisibility(View.VISIBLE);
                binding.nameRp.setText(typeName);
                double pnlAmt = e.getVal();
                // With several grouping separators DecimalFormat uses the last interval, so this
                // groups by three: 1234567.5 becomes 1,234,567.50.
                DecimalFormat df = new DecimalFormat("#,##,##0.00");
                // The amount is the raw entry value, not the drawn percent: with 300 receivable
                // and 100 payable the slice reads 75.0 % but the label reads the R.string.Rs text
                // followed by 300.00.
                String netProfitFinal = getResources().getString(R.string.Rs) + " " + df.format(pnlAmt);
                binding.amtRp.setVisibility(View.VISIBLE);
                binding.amtRp.setText(netProfitFinal);
            }

            @Override
            public void onNothingSelected() {
                binding.nameRp.setVisibility(View.GONE);
                binding.amtRp.setVisibility(View.GONE);
            }
        });

        // ................Sale_purchaser graph ............
        binding.piechartSalePur.setDescription("");
        // Same styling and tap behavior as the receivable/payable chart, but it writes to nameSp
        // and amtSp.
        binding.piechartSalePur.setUsePercentValues(true);

        binding.piechartSalePur.setDrawHoleEnabled(true);
        binding.piechartSalePur.setTransparentCircleRadius(35f);
        binding.piechartSalePur.setHoleRadius(25f);

        binding.piechartSalePur.setDrawSliceText(false);
        binding.piechartSalePur.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int pos, Highlight h) {
                int xVal = e.getXIndex();
                String typeName = binding.piechartSalePur.getXValue(xVal);
                binding.nameSp.setVisibility(View.VISIBLE);
                binding.nameSp.setText(typeName);
                double pnlAmt = e.getVal();
                DecimalFormat df = new DecimalFormat("#,##,##0.00");
                String netProfitFinal = getResources().getString(R.string.Rs) + " " + df.format(pnlAmt);
                binding.amtSp.setVisibility(View.VISIBLE);
                binding.amtSp.setText(netProfitFinal);
            }

            @Override
            public void onNothingSelected() {
                binding.nameSp.setVisibility(View.GONE);
                binding.amtSp.setVisibility(View.GONE);
            }
        });

        // .............SaleOdr_Purodr graph .................
        binding.piechartSaleodrPurodr.setDescription("");
        // Same styling and tap behavior again, writing to nameSopo and amtSopo.
        binding.piechartSaleodrPurodr.setUsePercentValues(true);

        binding.piechartSaleodrPurodr.setDrawHoleEnabled(true);
        binding.piechartSaleodrPurodr.setTransparentCircleRadius(35f);
        binding.piechartSaleodrPurodr.setHoleRadius(25f);

        binding.piechartSaleodrPurodr.setDrawSliceText(false);
        binding.piechartSaleodrPurodr.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int pos, Highlight h) {
                int xVal = e.getXIndex();
                String typeName = binding.piechartSaleodrPurodr.getXValue(xVal);
                binding.nameSopo.setVisibility(View.VISIBLE);
                binding.nameSopo.setText(typeName);
                double pnlAmt = e.getVal();
                DecimalFormat df = new DecimalFormat("#,##,##0.00");
                String netProfitFinal = getResources().getString(R.string.Rs) + " " + df.format(pnlAmt);
                binding.amtSopo.setVisibility(View.VISIBLE);
                binding.amtSopo.setText(netProfitFinal);
            }

            @Override
            public void onNothingSelected() {
                binding.nameSopo.setVisibility(View.GONE);
                binding.amtSopo.setVisibility(View.GONE);
            }
        });

        // Data is set only after every chart has its styling and listener in place.
        graphData();
    }

    private void graphData() {
        try {
            // Missing extras default to 0, and the values are plotted as given; the chart itself
            // turns each pair into shares of the pair's sum.
            float recPerc = getIntent().getFloatExtra("rec_gph", 0);
            float payPerc = getIntent().getFloatExtra("pay_gph", 0);

            float saleVal = getIntent().getFloatExtra("sale_gph", 0);
            float purVal = getIntent().getFloatExtra("pur_gph", 0);

            float soVal = getIntent().getFloatExtra("sale_odr_gph", 0);
            float purOdrVal = getIntent().getFloatExtra("pur_odr_gph", 0);

            // for Rec/Pay graph ...............................
            ArrayList<Integer> colorTypes = new ArrayList<>();

            ArrayList<Entry> yTypes = new ArrayList<>();
            // The second Entry argument is the x index that ties each value to its label in xVals
            // and its color in colorTypes, with index 0 meaning the first item of each list.
            yTypes.add(new Entry(recPerc, 0));
            yTypes.add(new Entry(payPerc, 1));

            ArrayList<String> xVals = new ArrayList<>();
            xVals.add("Receivable");
            xVals.add("Payable");


            PieDataSet type = new PieDataSet(yTypes, "");
            type.setDrawValues(true);
            type.setValueTextSize(14f);
            type.setValueTypeface(Typeface.DEFAULT_BOLD);

            // for percentage values
            PieData typeData = new PieData(xVals, type);
            // PercentFormatter adds a percent sign to the already converted values, and the data's
            // text size matches the set's 14f.
            typeData.setValueFormatter(new PercentFormatter());
            typeData.setValueTextSize(14f);

            int[] MY_COLORS = {
                    ContextCompat.getColor(mContext, R.color.rec_graph),
                    ContextCompat.getColor(mContext, R.color.pay_graph)
            };

            for (int c : MY_COLORS)
                colorTypes.add(c);
            // Colors apply by position, so rec_graph paints Receivable and pay_graph paints
            // Payable.
            type.setColors(colorTypes);

            binding.piechartRecPay.setData(typeData);


            // for Sale/Purchase graph ...............................
            int[] MY_COLORS1 = {
                    ContextCompat.getColor(mContext, R.color.sale_graph),
                    ContextCompat.getColor(mContext, R.color.pur_graph)
            };

            ArrayList<Integer> colorTypes1 = new ArrayList<>();

            ArrayList<Entry> yTypes1 = new ArrayList<>();
            // Same pattern as above: index 0 is Sale with sale_graph, and index 1 is Purchase with
            // pur_graph.
            yTypes1.add(new Entry(saleVal, 0));
            yTypes1.add(new Entry(purVal, 1));

            ArrayList<String> xVals1 = new ArrayList<>();
            xVals1.add("Sale");
            xVals1.add("Purchase");


            PieDataSet type1 = new PieDataSet(yTypes1, "");
            type1.setDrawValues(true);
            type1.setValueTextSize(14f);
            type1.setValueTypeface(Typeface.DEFAULT_BOLD);

            PieData typeData1 = new PieData(xVals1, type1);
            typeData1.setValueFormatter(new PercentFormatter());
            typeData1.setValueTextSize(14f);

            for (int c : MY_COLORS1)
                colorTypes1.add(c);

            type1.setColors(colorTypes1);

            binding.piechartSalePur.setData(typeData1);


            // for Sale Order/Purchase Order graph ...............................
            int[] MY_COLORS2 = {
                    ContextCompat.getColor(mContext, R.color.saleOdr_graph),
                    ContextCompat.getColor(mContext, R.color.purOdr_graph)
            };

            ArrayList<Integer> colorTypes2 = new ArrayList<>();

            ArrayList<Entry> yTypes2 = new ArrayList<>();
            // Index 0 is Sale Order with saleOdr_graph, and index 1 is Purchase Order with
            // purOdr_graph.
            yTypes2.add(new Entry(soVal, 0));
            yTypes2.add(new Entry(purOdrVal, 1));

            ArrayList<String> xVals2 = new ArrayList<>();
            xVals2.add("Sale Order");
            xVals2.add("Purchase Order");


            PieDataSet type2 = new PieDataSet(yTypes2, "");
            type2.setDrawValues(true);
            type2.setValueTextSize(14f);
            type2.setValueTypeface(Typeface.DEFAULT_BOLD);


            PieData typeData2 = new PieData(xVals2, type2);
            typeData2.setValueFormatter(new PercentFormatter());
            typeData2.setValueTextSize(14f);

            for (int c : MY_COLORS2)
                colorTypes2.add(c);

            type2.setColors(colorTypes2);

            binding.piechartSaleodrPurodr.setData(typeData2);

        } catch (NullPointerException e) {
            // A NullPointerException anywhere above is only printed, and charts whose setData had
            // not yet run stay without data.
            e.printStackTrace();
        }
    }
}
