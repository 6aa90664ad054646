/*
 * Builds a home screen with an image banner, a bar chart, a donut-style pie chart and three
 * counters read from preferences. onCreateView inflates the layout, sizes the status bar spacer
 * and then calls setupViews. setupViews binds the banner, looks up the counter views and fills
 * both charts with fixed data. onResume refreshes the counter texts from PreferenceHelper each
 * time the fragment returns to the front, so values saved in EditTodayScoreActivity appear after
 * coming back. Banner taps open BrowserContentActivity for the tapped Stone, and a tap on the
 * ll_linear1 row opens EditTodayScoreActivity.
 */
package com.dorlaria.check

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.alimm.tanx.ui.R
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.ColorTemplate
import com.dorlaria.check.activity.EditTodayScoreActivity
import com.dorlaria.check.util.DisplayUtil
import com.dorlaria.check.util.PreferenceHelper
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator

class PlantListFragment : Fragment(), SeekBar.OnSeekBarChangeListener, OnChartValueSelectedListener {

    /**
     * These lateinit views are assigned in setupViews and read in onResume; touching them before
     * setupViews has run throws UninitializedPropertyAccessException.
     */
    lateinit var tvTodayScore: TextView

    lateinit var homeTodayCount: TextView

    lateinit var homeSum: TextView
    lateinit var llLinear: LinearLayout

    lateinit var content: View
    private var stones: List<Stone>? = null
    private var prefs: PreferenceHelper? = null

    private var todayCount: Int = 0
    private var todayScore: Int = 0

    /**
     * Pie slice names, paired by index with values below, so slice 1 is "人际好运" with 80.
     */
    private val labels = arrayOf(
        "自然好运", "人际好运", "事业好运", "生活好运"
    )
    /**
     * Raw slice sizes; with percent mode on they show as 30%, 40%, 10% and 20% of their 200 total.
     */
    private val values = arrayOf(
        60f, 80f, 20f, 40f
    )

    /**
     * Runs after setData in fillBarChart and only styles the chart, hiding the legend,
     * description, grid and right axis.
     */
    private fun setupBarChart(mBarChart: BarChart) {
        mBarChart.legend.setEnabled(false)
        mBarChart.description.setEnabled(false)
        mBarChart.setFitBars(true)
        mBarChart.setDrawGridBackground(false)

        val xAxis = mBarChart.xAxis
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setDrawGridLines(false)
        // Bars sit at x 0 to 4, so each of these five labels names one bar.
        xAxis.setValueFormatter(
            StringAxisFormatter(
                arrayOf("情感指数", "事业指数", "健康指数", "心灵指数", "好运指数")
            )
        )

        val axisLeft = mBarChart.axisLeft
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        // A floor of zero keeps the shortest bar, 5, drawn from the baseline instead of from an
        // auto-chosen minimum.
        axisLeft.setAxisMinimum(0f)
        axisLeft.setDrawGridLines(false)

        val rightAxis: YAxis = mBarChart.axisRight
        rightAxis.setEnabled(false)
    }

    // Maps the x value of a bar to its label
    class StringAxisFormatter(private val labels: Array<String>) : ValueFormatter() {
        /**
         * Truncates x to an index, so the bar at 2f is labelled "健康指数"; an x outside 0 to 4 would
         * index past the array and throw.
         */
        override fun getFormattedValue(value: Float): String {
            return labels[value.toInt()]
        }
    }

    /**
     * Adds five fixed bars, sets the data and then applies the styling.
     */
    private fun fillBarChart(mBarChart: BarChart) {
        val values = ArrayList<BarEntry>()
        values.add(
            BarEntry(
                0f,
                12f,
            )
        )
        values.add(
            BarEntry(
                1f,
                30f,
            )
        )
        values.add(
            BarEntry(
                2f,
                8f,
            )
        )
        values.add(
            BarEntry(
                3f,
                5f,
            )
        )
        values.add(
            BarEntry(
                4f,
                15f,
            )
        )

        val dataset = BarDataSet(values, "")

        val colors = java.util.ArrayList<Int>()
        colors.add(Color.GREEN)
        colors.add(Color.LTGRAY)
        colors.add(Color.MAGENTA)
        colors.add(Color.YELLOW)
        colors.add(Color.RED)
        colors.add(Color.BLACK)
        colors.add(Color.CYAN)
        // Bars take colors by index: 0 GREEN, 1 LTGRAY, 2 MAGENTA, 3 YELLOW, 4 RED.
        dataset.setColors(colors)
        val data = BarData(dataset)
        mBarChart.setData(data)
        setupBarChart(mBarChart)
    }

    private fun setupPieChart(chart: PieChart) {
        // With percent mode on, each slice is shown as its share of the total, not as its raw
        // value.
        chart.setUsePercentValues(true)
        chart.description.setEnabled(false)
        chart.setExtraOffsets(5f, 10f, 5f, 5f)

        chart.setDragDecelerationFrictionCoef(0.95f)
        chart.setExtraOffsets(20f, 0f, 20f, 0f)

        // The white hole at 58% radius, ringed by a translucent circle to 61%, gives the donut
        // look.
        chart.setDrawHoleEnabled(true)
        chart.setHoleColor(Color.WHITE)
        chart.setTransparentCircleColor(Color.WHITE)
        chart.setTransparentCircleAlpha(110)
        chart.setHoleRadius(58f)
        chart.setTransparentCircleRadius(61f)
        chart.setDrawCenterText(true)

        chart.setRotationAngle(0f)
        // 触摸旋转
        chart.setRotationEnabled(true)
        chart.setHighlightPerTapEnabled(true)

        chart.setRotationEnabled(true)
        chart.setHighlightPerTapEnabled(true)

        // Tapping a slice highlights it and reports to this fragment's onValueSelected and
        // onNothingSelected.
        chart.setOnChartValueSelectedListener(this)

        // Slices grow in over 1400 ms with ease-in-out timing.
        chart.animateY(1400, Easing.EaseInOutQuad)

        val l: Legend = chart.legend
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP)
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT)
        l.setOrientation(Legend.LegendOrientation.VERTICAL)
        l.setDrawInside(false)
        l.setEnabled(false)

        // Data is filled last, after all chart settings are in place, and the fill ends with
        // invalidate to redraw.
        fillPieChart(chart, 4, 4f)
    }

    /**
     * values[i] is read without wrapping, so count must not exceed its four entries; labels wrap
     * by modulo.
     */
    private fun fillPieChart(chart: PieChart, count: Int, range: Float) {
        val entries = ArrayList<PieEntry>()
        if (count > 0) {
            for (i in 0 until count) {
                entries.add(
                    PieEntry(
                        values[i],
                        labels[i % labels.size]
                    )
                )
            }
        }

        val dataset = PieDataSet(entries, "")
        dataset.setSliceSpace(3f)
        dataset.setSelectionShift(5f)

        val colors = java.util.ArrayList<Int>()

        // Palettes are concatenated in order, so slice i gets colors[i] and the first slices draw
        // from VORDIPLOM_COLORS.
        for (c in ColorTemplate.VORDIPLOM_COLORS) colors.add(c)
        for (c in ColorTemplate.JOYFUL_COLORS) colors.add(c)
        for (c in ColorTemplate.COLORFUL_COLORS) colors.add(c)
        for (c in ColorTemplate.LIBERTY_COLORS) colors.add(c)
        for (c in ColorTemplate.PASTEL_COLORS) colors.add(c)
        colors.add(ColorTemplate.getHoloBlue())
        dataset.setColors(colors)

        // Labels sit outside each slice, joined by a two-part line that starts at 80% of the
        // radius.
        dataset.setValueLinePart1OffsetPercentage(80f)
        dataset.setValueLinePart1Length(0.2f)
        dataset.setValueLinePart2Length(0.4f)
        dataset.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)

        val data: PieData = PieData(dataset)

        // PercentFormatter appends a percent sign to the already computed share, so 30 is shown as
        // "30 %".
        data.setValueFormatter(PercentFormatter())
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.RED)
        chart.setData(data)
        // Clears any highlight left from earlier data before the redraw.
        chart.highlightValues(null)
        chart.invalidate()
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        content = inflater.inflate(R.layout.fragment_plant_list, container, false)
        stones = StoneRepository.loadBannerStones(requireContext())
        content.findViewById<TextView>(R.id.tv_title).text = "笔记"
        // The spacer height comes from DisplayUtil; a null context would make the !! below throw.
        val statusBarHeight = context?.let { DisplayUtil.getStatusBarHeight(it) }
        val statusBar = content.findViewById<View>(R.id.view_status_bar)
        val layoutParams = statusBar.layoutParams
        layoutParams.height = statusBarHeight!!
        statusBar.layoutParams = layoutParams
        // setupViews looks everything up through content, so it must run after the inflate above.
        setupViews()
        return content
    }

    private fun setupViews() {


        content.findViewById<Banner<Stone, ImageAdapter>>(R.id.banner).let {
            val mActivity = it.context
            // Passes the context only when it is a LifecycleOwner, otherwise null.
            it.addBannerLifecycleObserver(mActivity as? LifecycleOwner)
            val stones = StoneRepository.loadBannerStones(mActivity)
            it.setAdapter(ImageAdapter(stones))
                .setIndicator(CircleIndicator(context))
                .setBannerGalleryEffect(20, 20)
                .setOnBannerListener { data, position ->
                    onBannerClick(data, position)
                }
        }

        // prefs stays null without a context, and onResume then falls back to 0 for every counter.
        prefs = context?.let { PreferenceHelper(it) }

        tvTodayScore = content.findViewById(R.id.tv_today_score)
        homeTodayCount = content.findViewById(R.id.home_today_count)
        homeSum = content.findViewById(R.id.home_sum)
        llLinear = content.findViewById(R.id.ll_linear1)
        llLinear.setOnClickListener { view -> onEditClick(view) }

        fillBarChart(content.findViewById(R.id.chart1))
        setupPieChart(
            content.findViewById(R.id.chart2)
        )
    }

    override fun onResume() {
        super.onResume()
        // The default 10 applies only when prefs exist but the key is missing; a null prefs gives
        // 0.
        todayCount = prefs?.getInt("pref_key_today_count", 10) ?: 0
        todayScore = prefs?.getInt("pref_key_today_score", 0) ?: 0

        // The three visible counters come from separate number1 to number3 keys, each defaulting
        // to 0.
        tvTodayScore.text = (prefs?.getInt("pref_key_today_number1", 0) ?: 0).toString()

        homeTodayCount.text = (prefs?.getInt("pref_key_today_number2", 0) ?: 0).toString()

        homeSum.text = (prefs?.getInt("pref_key_today_number3", 0) ?: 0).toString()
    }

    override fun onValueSelected(entry: Entry?, h: Highlight?) {

    }

    override fun onNothingSelected() {

    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }

    private fun onBannerClick(data: Any?, position: Int) {
        // Items that are not a Stone are ignored rather than cast.
        val stone = data as? Stone ?: return
        BrowserContentActivity.start(requireActivity(), stone.title, stone.desc, stone.drawable)
    }
    private fun onEditClick(view: View?) {
        startActivity(Intent(activity, EditTodayScoreActivity::class.java))
    }

    class ImageAdapter(mDatas: List<Stone>) :
        BannerAdapter<Stone, ImageAdapter.BannerViewHolder>(mDatas) {
        //内部类 ViewHolder
        inner class BannerViewHolder(val imageView: ImageView) :
            RecyclerView.ViewHolder(imageView)

        //创建 ViewHolder，可以用viewType 这个字段来区分不同的 ViewHolder
        override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            /**
             * Each page is built in code, with no layout file: a full-size ImageFilterView
             * stretched by FIT_XY.
             */
            val imageView = ImageFilterView(parent.context)
            imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            /**
             * Corner rounding is given in pixels, so 20dp is converted for the device density
             * first.
             */
            imageView.setRound(imageView.context.run {
                DisplayUtil.dpToPx(this, 20f)
            })
            return BannerViewHolder(imageView)
        }

        override fun onBindView(
            holder: BannerViewHolder?,
            data: Stone,
            position: Int,
            size: Int
        ) {
            // Only the drawable resource is shown; a null holder is skipped.
            holder?.imageView?.setImageResource(data.drawable)
        }
    }
}
