/*
 * Three wheels of consecutive integers, for year, month and day, are refilled in a cascade:
 * updateYears fills years from the min to the max year and calls updateMonths, which limits months
 * in the min and max years and calls updateDays, which limits days to the month's length and to
 * the min and max day. Each refill keeps the old selection when it still fits and otherwise moves
 * to the nearest end. Turning a wheel reruns the cascade below it and then tells the listener; the
 * style setters just pass their value to all three wheels.
 */
package com.quarovex.live.ui.widget.wheelpicker;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarovex.live.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The year, month and day wheels of the birthday picker. The wheels offer only the dates between
 * the min and max date (1900-01-01 and today unless set), and the day wheel only the days of the
 * chosen month. Months count from 1.
 */
public class DatePickerView extends LinearLayout {

    private final WheelView mYearWv;
    private final WheelView mMonthWv;
    private final WheelView mDayWv;
    /**
     * One label per wheel, in year, month, day order, each added just after its wheel.
     */
    private final TextView[] mLabels = new TextView[3];
    private Calendar mMinDate;
    private Calendar mMaxDate;
    private OnDateSelectedListener mListener;

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mYearWv = addWheel(0, R.string.wheel_label_year);
        mMonthWv = addWheel(1, R.string.wheel_label_month);
        mDayWv = addWheel(2, R.string.wheel_label_day);
        // Only year, month and day of these calendars are read, so the time of day left in them
        // plays no part; the max date is the moment the view is built.
        mMinDate = Calendar.getInstance();
        mMinDate.set(1900, Calendar.JANUARY, 1);
        mMaxDate = Calendar.getInstance();
        // Runs before the wheel listeners are set, so the first fill reaches no listener.
        updateYears();
        mYearWv.setOnItemSelectedListener((wheel, position) -> {
            updateMonths();
            dateSelected();
        });
        mMonthWv.setOnItemSelectedListener((wheel, position) -> {
            updateDays();
            dateSelected();
        });
        mDayWv.setOnItemSelectedListener((wheel, position) -> dateSelected());
    }

    /** Told when the user has turned a wheel to a date. */
    public interface OnDateSelectedListener {
        void onDateSelected(DatePickerView view, int year, int month, int day, Date date);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        mListener = listener;
    }

    public WheelView getYearWv() {
        return mYearWv;
    }

    public WheelView getMonthWv() {
        return mMonthWv;
    }

    public WheelView getDayWv() {
        return mDayWv;
    }

    public int getSelectedYear() {
        return mYearWv.getSelectedItemData();
    }

    public int getSelectedMonth() {
        return mMonthWv.getSelectedItemData();
    }

    public int getSelectedDay() {
        return mDayWv.getSelectedItemData();
    }

    /** The selected date as yyyy-MM-dd. */
    public String getSelectDate() {
        // Locale.ENGLISH keeps the digits ASCII whatever the device language; e.g. 7 March 1995
        // gives 1995-03-07.
        return String.format(Locale.ENGLISH, "%04d-%02d-%02d", getSelectedYear(), getSelectedMonth(), getSelectedDay());
    }

    /**
     * Set year, then month, then day: each setter clamps into the range given by the current
     * selection above it, so a month set before its year is clamped to the old year's months.
     */
    public void setSelectedYear(int year) {
        select(mYearWv, year);
        updateMonths();
    }

    public void setSelectedMonth(int month) {
        select(mMonthWv, month);
        updateDays();
    }

    public void setSelectedDay(int day) {
        select(mDayWv, day);
    }

    public void setMinDate(Calendar minDate) {
        // Cloned, so later changes to the caller's calendar do not move the range.
        mMinDate = (Calendar) minDate.clone();
        updateYears();
    }

    public void setMaxDate(Calendar maxDate) {
        mMaxDate = (Calendar) maxDate.clone();
        updateYears();
    }

    /** Shows the year, month and day labels beside the wheels. */
    public void setShowLabel(boolean showLabel) {
        for (TextView label : mLabels) {
            label.setVisibility(showLabel ? VISIBLE : GONE);
        }
    }

    /**
     * This and the setters below send the same value to each of the three wheels.
     */
    public void setTextSize(float size, boolean isSp) {
        for (WheelView wheel : wheels()) {
            wheel.setTextSize(size, isSp);
        }
    }

    public void setCurved(boolean curved) {
        for (WheelView wheel : wheels()) {
            wheel.setCurved(curved);
        }
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView wheel : wheels()) {
            wheel.setCyclic(cyclic);
        }
    }

    public void setTextBoundaryMargin(float margin, boolean isDp) {
        for (WheelView wheel : wheels()) {
            wheel.setTextBoundaryMargin(margin, isDp);
        }
    }

    public void setShowDivider(boolean showDivider) {
        for (WheelView wheel : wheels()) {
            wheel.setShowDivider(showDivider);
        }
    }

    public void setDividerType(int dividerType) {
        for (WheelView wheel : wheels()) {
            wheel.setDividerType(dividerType);
        }
    }

    public void setDividerColor(int color) {
        for (WheelView wheel : wheels()) {
            wheel.setDividerColor(color);
        }
    }

    public void setDividerPaddingForWrap(float padding, boolean isDp) {
        for (WheelView wheel : wheels()) {
            wheel.setDividerPaddingForWrap(padding, isDp);
        }
    }

    public void setNormalItemTextColor(int color) {
        for (WheelView wheel : wheels()) {
            wheel.setNormalItemTextColor(color);
        }
    }

    public void setSelectedItemTextColor(int color) {
        for (WheelView wheel : wheels()) {
            wheel.setSelectedItemTextColor(color);
        }
    }

    public void setLineSpacing(float spacing, boolean isDp) {
        for (WheelView wheel : wheels()) {
            wheel.setLineSpacing(spacing, isDp);
        }
    }

    public void setVisibleItems(int visibleItems) {
        for (WheelView wheel : wheels()) {
            wheel.setVisibleItems(visibleItems);
        }
    }

    public void setTypeface(Typeface typeface, boolean isBoldForSelectedItem) {
        for (WheelView wheel : wheels()) {
            wheel.setTypeface(typeface, isBoldForSelectedItem);
        }
    }

    public void setSoundEffect(boolean soundEffect) {
        for (WheelView wheel : wheels()) {
            wheel.setSoundEffect(soundEffect);
        }
    }

    private WheelView addWheel(int index, int labelRes) {
        WheelView wheel = new WheelView(getContext());
        // Zero width with weight 1 shares the room left by the labels equally among the wheels.
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mLabels[index] = new TextView(getContext());
        mLabels[index].setText(labelRes);
        addView(mLabels[index], new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return wheel;
    }

    private WheelView[] wheels() {
        return new WheelView[]{mYearWv, mMonthWv, mDayWv};
    }

    private void updateYears() {
        keep(mYearWv, range(mMinDate.get(Calendar.YEAR), mMaxDate.get(Calendar.YEAR)));
        updateMonths();
    }

    private void updateMonths() {
        int year = getSelectedYear();
        // Calendar months count from 0, hence the +1; e.g. a min date in March starts the min
        // year's months at 3.
        int first = year == mMinDate.get(Calendar.YEAR) ? mMinDate.get(Calendar.MONTH) + 1 : 1;
        int last = year == mMaxDate.get(Calendar.YEAR) ? mMaxDate.get(Calendar.MONTH) + 1 : 12;
        keep(mMonthWv, range(first, last));
        updateDays();
    }

    private void updateDays() {
        int year = getSelectedYear();
        int month = getSelectedMonth();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // clear() zeroes every field first and day 1 is valid in any month, so getActualMaximum
        // reads that month's length: 29 for February 2024, 28 for February 2023.
        calendar.set(year, month - 1, 1);
        boolean minMonth = year == mMinDate.get(Calendar.YEAR) && month == mMinDate.get(Calendar.MONTH) + 1;
        boolean maxMonth = year == mMaxDate.get(Calendar.YEAR) && month == mMaxDate.get(Calendar.MONTH) + 1;
        int first = minMonth ? mMinDate.get(Calendar.DAY_OF_MONTH) : 1;
        int last = maxMonth ? mMaxDate.get(Calendar.DAY_OF_MONTH) : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        keep(mDayWv, range(first, last));
    }

    /** Gives the wheel new numbers, keeping the selected number where it is still offered. */
    private static void keep(WheelView wheel, List<Integer> data) {
        // Read before setData, since the new data may change what the wheel reports as selected;
        // when it reports null nothing is reselected.
        Integer selected = wheel.getSelectedItemData();
        wheel.setData(data);
        if (selected != null) {
            select(wheel, selected);
        }
    }

    /** Selects value, or the nearest end of the wheel's range. */
    private static void select(WheelView wheel, int value) {
        List<Integer> data = wheel.getData();
        if (!data.isEmpty()) {
            // Relies on ascending consecutive numbers, as range builds, so the position is value
            // minus the first number; e.g. days 3 to 31 put 31 at position 28 and 1 at position 0,
            // the day 3.
            wheel.setSelectedItemPosition(Math.max(0, Math.min(value - data.get(0), data.size() - 1)));
        }
    }

    /**
     * Returns an empty list when first is greater than last; select then leaves the wheel alone.
     */
    private static List<Integer> range(int first, int last) {
        List<Integer> list = new ArrayList<>();
        for (int i = first; i <= last; i++) {
            list.add(i);
        }
        return list;
    }

    private void dateSelected() {
        if (mListener != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            // clear() first, so the Date is midnight local time of the chosen day; the month goes
            // back to Calendar's zero base.
            calendar.set(getSelectedYear(), getSelectedMonth() - 1, getSelectedDay());
            mListener.onDateSelected(this, getSelectedYear(), getSelectedMonth(), getSelectedDay(), calendar.getTime());
        }
    }
}
