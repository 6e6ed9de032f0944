/*
 * Turns a stock payload into display strings for a stock card. The getters format price, change,
 * percentage and a status-with-time line on each call from the current model. setModel also
 * rebuilds seven title/content rows for the card's summary grid. The rows are nested view models
 * built from the same window or context as the parent.
 */
package com.baidu.duer.modules.assistant;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.baidu.duer.commons.dcs.module.screen.extend.card.message.RenderStockPayload;
import com.baidu.duer.dcs.util.util.DateFormatterUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 股票卡片
 */
public class StockViewModel extends ViewModel<RenderStockPayload> {
    /**
     * Fixed at seven entries, one per summary row; getForecasts replaces each entry whenever a new
     * model is set.
     */
    public final StockForecastViewModel[] stockForecastViewModels = new StockForecastViewModel[7];

    public StockViewModel(@NonNull AssistantWindow window) {
        super(window);
    }

    public StockViewModel(@NonNull Context context) {
        super(context);
    }

    private void getForecasts() {
        // Each entry is built from the window when one is held, else from the context.
        for (int i = 0; i != stockForecastViewModels.length; ++i) {
            if (mWindow != null) {
                stockForecastViewModels[i] = new StockForecastViewModel(mWindow);
            } else if (getContext() != null) {
                stockForecastViewModels[i] = new StockForecastViewModel(getContext());
            }
        }


        // "#.00" always shows two decimals but forces no leading zero: 12.3 becomes "12.30" and
        // 0.5 becomes ".50".
        DecimalFormat df = new DecimalFormat("#.00");
        DecimalFormat decimalFormat = new DecimalFormat("#");
        if (model != null) {
            stockForecastViewModels[0].title = "今开";
            stockForecastViewModels[0].content = df.format(model.openPrice);
            stockForecastViewModels[1].title = "昨收";
            stockForecastViewModels[1].content = df.format(model.previousClosePrice);
            stockForecastViewModels[2].title = "最高";
            stockForecastViewModels[2].content = df.format(model.dayHighPrice);
            stockForecastViewModels[3].title = "最低";
            stockForecastViewModels[3].content = df.format(model.dayLowPrice);
            stockForecastViewModels[4].title = "成交量";
            // Volume is divided by ten thousand, and market value below by a hundred million,
            // before the unit character is appended.
            stockForecastViewModels[4].content = model.dayVolume / 10000 + "万";
            stockForecastViewModels[5].title = "市盈率";
            stockForecastViewModels[5].content = df.format(model.priceEarningRatio);
            stockForecastViewModels[6].title = "市值";
            stockForecastViewModels[6].content = model.marketCap / 100000000 + "亿";
        }
    }


    @Bindable
    public String getMarketName() {
        return model.marketName;
    }

    @Bindable
    public String getName() {
        return model.name;
    }


    @Bindable
    public String getChangeInPrice() {
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        // A rise or zero gets an explicit plus sign, while a fall keeps the minus from formatting:
        // 1.234 gives "+1.23".
        return getStockTrendDirect() ? "+" + decimalFormat.format(model.changeInPrice) : decimalFormat.format(model.changeInPrice);
    }

    @Bindable
    public String getStockTrendTime() {
        String marketTime = "";
        try {
            // Parse or format failures are caught and leave the time empty; the whole line is
            // empty when marketStatus is null.
            Date date = DateFormatterUtil.toDate(model.marketPriceDatetime);
            SimpleDateFormat dateFormatter = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.CHINA);
            marketTime = date != null ? dateFormatter.format(date) : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model.marketStatus != null ? model.marketStatus + "   截止于" + marketTime : "";
    }

    @Bindable
    public boolean getStockTrendDirect() {
        // Checks the string form for a minus sign, so zero and positive changes both count as
        // upward.
        String priceString = String.valueOf(model.changeInPrice);
        return (TextUtils.isEmpty(priceString) || !priceString.contains("-"));
    }

    @Bindable
    public String getChangeInPercentage() {
        // The percent pattern multiplies by 100: 0.0123 formats as "1.23%".
        DecimalFormat decimalFormat = new DecimalFormat("#.##%");
        if (getStockTrendDirect()) {
            String signedPrice = "+" + decimalFormat.format(model.changeInPrice);
        }
        return decimalFormat.format(model.changeInPercentage);
    }

    @Bindable
    public String getMarketPrice() {
        // Shows up to two decimals with trailing zeros dropped: 12.50 gives "12.5".
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        return decimalFormat.format(model.marketPrice);
    }

    @Override
    public void setModel(@NonNull RenderStockPayload model) {
        // The base setter runs first because getForecasts reads the stored model.
        super.setModel(model);
        getForecasts();
    }

    /**
     * Plain holder for one summary row; title and content are assigned directly, and the getters
     * expose them to the row layout without change notifications.
     */
    public static class StockForecastViewModel extends ViewModel {
        public String title;
        public String content;

        public StockForecastViewModel(@NonNull AssistantWindow window) {
            super(window);
        }

        public StockForecastViewModel(@NonNull Context context) {
            super(context);
        }

        @Bindable
        public String getForecastTitle() {
            return title;
        }

        @Bindable
        public String getForecastContent() {
            return content;
        }

    }
}
