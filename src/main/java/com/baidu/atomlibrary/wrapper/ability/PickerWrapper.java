/*
 * Shows a picker dialog for script code and reports the user's choices back as events. Each of
 * pick, pickDate and pickTime closes any dialog that is showing, builds a new PickerDialog around
 * a data provider, and sets listeners that turn selections and dismissal into "selected" and
 * "dismiss" events via triggerEvent. setColumns, setColumnsAndWeights, setItems,
 * setNeedsConfirmBar and show act on the latest dialog and do nothing before one exists, so a
 * script calls a pick method first, then configures, then shows. onBind registers a pause listener
 * that closes the dialog when the activity pauses, and onDestroy removes it.
 */
package com.baidu.atomlibrary.wrapper.ability;

import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.atomlibrary.boost.json.ATOMArray;
import com.baidu.atomlibrary.boost.json.AtomJSON;
import com.baidu.atomlibrary.boost.runtime.AtomVM;
import com.baidu.atomlibrary.boost.runtime.VM;
import com.baidu.atomlibrary.customview.picker.CommonPickerDataProvider;
import com.baidu.atomlibrary.customview.picker.DatePickerDataProvider;
import com.baidu.atomlibrary.customview.picker.PickerDialog;
import com.baidu.atomlibrary.customview.picker.TimePickerDataProvider;
import com.baidu.atomlibrary.processor.MethodInject;
import com.baidu.atomlibrary.wrapper.Wrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PickerWrapper extends Wrapper {
    Context mContext;
    /**
     * The dialog built by the latest pick method; null until one runs, then replaced by each later
     * call.
     */
    PickerDialog pickerDialog;

    public PickerWrapper(Context context) {
        mContext = context;
    }

    /**
     * Closes the dialog when the activity pauses, so it does not stay open over a paused screen.
     */
    AtomVM.ActivityPauseListener activityPauseListener = new AtomVM.ActivityPauseListener() {
        @Override
        public void onPause() {
            dismiss();
        }
    };
    /**
     * Reports each touch to the runtime as user interaction; returning false leaves the event for
     * the dialog to handle.
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (getRuntime() != null) {
                ((AtomVM) getRuntime()).sendUserInteractEvent();
            }
            return false;
        }
    };

    @MethodInject("dismiss")
    public void dismiss() {
        if (pickerDialog != null) {
            pickerDialog.dismiss();
        }
    }

    /**
     * The runtime is cast to AtomVM here, so binding needs an AtomVM.
     */
    @Override
    public void onBind(VM runtime, int wrapperType) {
        super.onBind(runtime, wrapperType);
        ((AtomVM) runtime).addActivityPauseListener(activityPauseListener);
    }

    /**
     * The dialog is dismissed before the pause listener is removed and base teardown runs, so its
     * dismiss listener runs while the wrapper is still bound.
     */
    @Override
    public void onDestroy() {
        dismiss();
        ((AtomVM) getRuntime()).removeActivityPauseListener(activityPauseListener);
        onTouchListener = null;
        super.onDestroy();
    }

    /**
     * Generic picker; if no runtime is bound, no dialog is built and pickerDialog keeps its
     * previous value.
     */
    @MethodInject("pick")
    public void pick() {
        if (pickerDialog != null && pickerDialog.isShowing()) {
            pickerDialog.dismiss();
        }
        if (getRuntime() != null) {
            CommonPickerDataProvider common = new CommonPickerDataProvider();
            pickerDialog = new PickerDialog(mContext, common,
                    ((AtomVM) getRuntime()).getDensity());
            pickerDialog.setOnTouchListener(onTouchListener);

            pickerDialog.setPickerSelectedListener(
                    new PickerDialog.PickerSelectedListener() {
                        @Override
                        public void onItemSelected(List<String> selectedValues,
                                                   List<Integer> selectedPositions, int columnIndex) {
                            // Values and positions are sent as JSON-array strings made by
                            // ATOMArray.toString, and the column index as a number.
                            Map<String, Object> params = new HashMap<String, Object>();
                            ATOMArray valuesArray = AtomJSON.parseATOMArray(selectedValues);
                            ATOMArray positionsArray = AtomJSON.parseATOMArray(selectedPositions);
                            params.put("values", valuesArray.toString());
                            params.put("positions", positionsArray.toString());
                            params.put("column", columnIndex);
                            triggerEvent("selected", params);
                        }
                    });

            pickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    Map<String, Object> params = new HashMap<String, Object>();

                    if (dialog instanceof PickerDialog) {
                        PickerDialog picker = (PickerDialog) dialog;
                        // Selections are sent only when there is no confirm bar or the user
                        // confirmed; when the bar is shown and the user cancels, "dismiss" still
                        // fires but with an empty map.
                        if (!picker.isNeedsConfirmBar() || (picker.isNeedsConfirmBar() && picker.isUserConfirmed())) {
                            List<String> values = pickerDialog
                                    .getSelectedValues();
                            List<Integer> positions = pickerDialog
                                    .getSelectedPositions();

                            ATOMArray valuesArray = AtomJSON.parseATOMArray(values);
                            ATOMArray positionsArray = AtomJSON.parseATOMArray(positions);
                            params.put("values", valuesArray.toString());
                            params.put("positions", positionsArray.toString());
                        }
                    }
                    triggerEvent("dismiss", params);

                }
            });
        }
    }

    /**
     * Date picker; the default, maximum and minimum strings are passed to DatePickerDataProvider
     * unchanged.
     */
    @MethodInject("pickDate")
    public void pickDate(String defaultDate, String maxDate, String minDate) {
        if (pickerDialog != null && pickerDialog.isShowing()) {
            pickerDialog.dismiss();
        }
        if (getRuntime() != null) {
            DatePickerDataProvider datePicker = new DatePickerDataProvider();
            datePicker.setDefault(defaultDate);
            datePicker.setMax(maxDate);
            datePicker.setMin(minDate);
            pickerDialog = new PickerDialog(mContext, datePicker,
                    ((AtomVM) getRuntime()).getDensity());
            pickerDialog.setOnTouchListener(onTouchListener);

            pickerDialog.setPickerSelectedListener(
                    new PickerDialog.PickerSelectedListener() {
                        @Override
                        public void onItemSelected(List<String> selectedValues,
                                                   List<Integer> selectedPositions, int columnIndex) {
                            // A "selected" event is sent only for column index 3; changes in other
                            // columns send nothing.
                            if (columnIndex == 3) {

                                Date date = new Date();
                                // Day is set to 1 first so the current day of the month cannot
                                // roll the date over; on the 31st, setting month to February would
                                // otherwise move the date into March.
                                date.setDate(1);
                                // Each value has its unit suffix stripped and is parsed; Date
                                // counts years from 1900 and months from 0, so "2020年", "3月", "5日"
                                // give year 120, month 2, day 5, formatted below as "2020-03-05".
                                date.setYear(Integer.parseInt(selectedValues.get(0)
                                        .replace("年", ""))
                                        - 1900);
                                date.setMonth(Integer.parseInt(selectedValues.get(1)
                                        .replace("月", ""))
                                        - 1);
                                date.setDate(Integer.parseInt(selectedValues.get(2)
                                        .replace("日", "")));

                                SimpleDateFormat format = new SimpleDateFormat(
                                        "yyyy-MM-dd");

                                Map<String, Object> params = new HashMap<String, Object>();
                                params.put("date", format.format(date));
                                triggerEvent("selected", params);
                            }

                        }
                    });

            pickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // On dismiss the current selection is always sent, rebuilt by the same steps
                    // as the selected listener.
                    List<String> values = pickerDialog
                            .getSelectedValues();

                    Date date = new Date();
                    date.setDate(1);
                    date.setYear(Integer.parseInt(values.get(0).replace("年", "")) - 1900);
                    date.setMonth(Integer.parseInt(values.get(1).replace("月", "")) - 1);
                    date.setDate(Integer.parseInt(values.get(2).replace("日", "")));


                    SimpleDateFormat format = new SimpleDateFormat(
                            "yyyy-MM-dd");

                    Map<String, Object> params = new HashMap<String, Object>();
                    params.put("date", format.format(date));
                    triggerEvent("dismiss", params);
                }
            });
        }
    }

    /**
     * Time picker; the default, maximum and minimum strings are passed to TimePickerDataProvider
     * unchanged.
     */
    @MethodInject("pickTime")
    public void pickTime(String defaultTime, String maxTime, String minTime) {
        if (pickerDialog != null && pickerDialog.isShowing()) {
            pickerDialog.dismiss();
        }
        if (getRuntime() != null) {
            TimePickerDataProvider datePicker = new TimePickerDataProvider();
            datePicker.setDefault(defaultTime);
            datePicker.setMax(maxTime);
            datePicker.setMin(minTime);
            pickerDialog = new PickerDialog(mContext, datePicker,
                    ((AtomVM) getRuntime()).getDensity());
            pickerDialog.setOnTouchListener(onTouchListener);

            pickerDialog.setPickerSelectedListener(
                    new PickerDialog.PickerSelectedListener() {
                        @Override
                        public void onItemSelected(List<String> selectedValues,
                                                   List<Integer> selectedPositions, int columnIndex) {
                            // Only column index 2 sends an event; hours and minutes come from the
                            // first two values, so "9时" and "5分" format as "09:05".
                            if (columnIndex == 2) {
                                Date date = new Date();
                                date.setHours(Integer.parseInt(selectedValues.get(0)
                                        .replace("时", "")));
                                date.setMinutes(Integer.parseInt(selectedValues.get(1)
                                        .replace("分", "")));
                                SimpleDateFormat format = new SimpleDateFormat(
                                        "HH:mm");

                                Map<String, Object> params = new HashMap<String, Object>();
                                params.put("time", format.format(date));
                                triggerEvent("selected", params);
                            }

                        }
                    });

            pickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    List<String> values = pickerDialog
                            .getSelectedValues();

                    // With fewer than two values, no "dismiss" event is sent at all.
                    if (values != null && values.size() > 1) {
                        Date date = new Date();
                        date.setHours(Integer.parseInt(values.get(0).replace("时", "")));
                        date.setMinutes(Integer.parseInt(values.get(1).replace("分", "")));
                        SimpleDateFormat format = new SimpleDateFormat(
                                "HH:mm");

                        Map<String, Object> params = new HashMap<String, Object>();
                        params.put("time", format.format(date));
                        triggerEvent("dismiss", params);
                    }
                }
            });
        }
    }

    @MethodInject("setColumns")
    public void setColumns(int numberOfColumns) {
        if (pickerDialog != null) {
            pickerDialog.setColumns(numberOfColumns);
        }
    }

    /**
     * Negative weights are replaced by 1, so [2, -1, 1] becomes [2, 1, 1]; numberOfColumns is
     * passed on separately from the number of weights.
     */
    @MethodInject("setColumnsAndWeights")
    public void setColumnsAndWeights(int numberOfColumns, ATOMArray weightsArray) {
        if (pickerDialog != null) {
            float[] weights = new float[weightsArray.size()];
            for (int i = 0; i < weightsArray.size(); i++) {
                weights[i] = weightsArray.getFloatValue(i) < 0 ? 1 : weightsArray.getFloatValue(i);
            }
            pickerDialog.setColumns(numberOfColumns, weights);
        }
    }

    /**
     * Copies the array's strings into a list for the given column and passes selectedPos through
     * unchanged.
     */
    @MethodInject("setItems")
    public void setItems(int columnIndex, ATOMArray valuesArray, int selectedPos) {
        if (pickerDialog != null) {
            List<String> values = new ArrayList<String>();
            int length = valuesArray.size();
            for (int i = 0; i < length; i++) {
                values.add(valuesArray.getString(i));
            }
            pickerDialog.setItems(columnIndex, values, selectedPos);
        }
    }

    @MethodInject("setNeedsConfirmBar")
    public void setNeedsConfirmBar(String bool) {
        if (pickerDialog != null) {
            // Only "true" in any letter case enables the confirm bar; every other string disables
            // it.
            pickerDialog.setNeedsConfirmBar((bool.toLowerCase().equals("true") ? true : false));
        }
    }

    @MethodInject("show")
    public void show() {
        if (pickerDialog != null) {
            pickerDialog.show();
        }
    }
}
