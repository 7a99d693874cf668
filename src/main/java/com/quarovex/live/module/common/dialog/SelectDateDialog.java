/*
 * Fills the wheels from the argument date before wiring confirm, and reads the picker only when
 * confirm is tapped, so the listener gets whatever the wheels show at that moment.
 */
package com.quarovex.live.module.common.dialog;

import android.os.Bundle;

import com.common.architecture.base.BaseBottomDialogFragment;
import com.quarovex.live.R;
import com.quarovex.live.databinding.DialogSelectDateBinding;
import com.quarovex.live.ui.widget.wheelpicker.DatePickerView;

/**
 * Picks a birthday on wheels, from the date under "key" in the arguments (yyyy-MM-dd), else
 * 2000-01-01; no date after today. Confirm hands the date to the listener as yyyy-MM-dd and, for
 * display, as yyyy/MM/dd, and closes the sheet.
 */
public class SelectDateDialog extends BaseBottomDialogFragment {

    private static final String DEFAULT_DATE = "2000-01-01";

    private DateListener mListener;

    public SelectDateDialog(String pageNode) {
        super(pageNode);
    }

    public interface DateListener {
        void getSelectedDate(String data, String targetTime);
    }

    public void setListener(DateListener listener) {
        mListener = listener;
    }

    @Override
    public int getResId() {
        return R.layout.dialog_select_date;
    }

    @Override
    public void bindData() {
        DialogSelectDateBinding binding = DialogSelectDateBinding.bind(requireView());
        DatePickerView picker = binding.datePicker;
        picker.setShowLabel(false);
        picker.getYearWv().setIntegerNeedFormat(getString(R.string.string_years));
        picker.getMonthWv().setIntegerNeedFormat(getString(R.string.string_months));
        picker.getDayWv().setIntegerNeedFormat(getString(R.string.string_days));
        Bundle args = getArguments();
        // Also falls back to the default when arguments exist but hold no string under key.
        String date = args != null && args.getString("key") != null ? args.getString("key") : DEFAULT_DATE;
        String[] parts = date.split("-");
        // Fewer than three parts leaves the wheels where they start; a part that is not a number
        // makes parseInt throw. For 1995-07-23 the wheels are set to 1995, 7 and 23.
        if (parts.length >= 3) {
            picker.setSelectedYear(Integer.parseInt(parts[0]));
            picker.setSelectedMonth(Integer.parseInt(parts[1]));
            picker.setSelectedDay(Integer.parseInt(parts[2]));
        }
        binding.confirmButton.setOnClickListener(v -> {
            String selected = picker.getSelectDate();
            if (mListener != null) {
                // Only the dashes change: 1995-07-23 becomes 1995/07/23.
                mListener.getSelectedDate(selected, selected.replace('-', '/'));
            }
            dismissAllowingStateLoss();
        });
    }
}
