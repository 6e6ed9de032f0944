/*
 * Renders a stock quote card. bindView casts the payload and fills the name, market, price and
 * change rows. It then writes seven label and value pairs into the included forecast views. The
 * trend, price and time texts come from the top-level helpers in StockViewBinderKt. A single
 * up/down decision drives both the arrow drawable and the text color.
 */
package com.baidu.duer.modules.assistant.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.baidu.duer.commons.dcs.module.screen.extend.card.message.RenderStockPayload
import com.baidu.duer.core.R
import com.baidu.duer.core.databinding.AssistantStockBinding
import com.baidu.duer.dcs.util.message.Payload
import com.baidu.duer.modules.assistant.CardType
import java.text.DecimalFormat

class StockViewBinder(inflater: LayoutInflater, parent: ViewGroup) : AssistantViewBinder {
    /**
     * Label and formatted value for one cell of the detail grid.
     */
    private data class StockForecast(val title: String, val content: String)

    val binding = AssistantStockBinding.inflate(inflater, parent, false)

    override val cardType = CardType.STOCK
    override val rootView = binding.root

    override fun bindView(data: Payload) {
        // Any other payload type fails fast here instead of binding partial data.
        val stockData = (data as? RenderStockPayload)
            ?: throw IllegalArgumentException("Please check data is RenderStockPayload")

        // The #.00 pattern always prints two decimals but drops a zero integer part, so 5 becomes
        // "5.00" and 0.5 becomes ".50".
        val twoDecimalFormat = DecimalFormat("#.00")
        // Entries are paired with forecast0..forecast6 by index, so their order sets which cell
        // shows what. Volume is shown in units of ten thousand (万) and market cap in units of a
        // hundred million (亿).
        val stockForecasts = listOf<StockForecast?>(StockForecast("今开", twoDecimalFormat.format(stockData.openPrice)),
                        StockForecast("昨收", twoDecimalFormat.format(stockData.previousClosePrice))
                        , StockForecast("最高", twoDecimalFormat.format(stockData.dayHighPrice))
                        , StockForecast("最低", twoDecimalFormat.format(stockData.dayLowPrice))
                        , StockForecast("成交量", "${stockData.dayVolume / (10000)}万")
                        , StockForecast("市盈率", twoDecimalFormat.format(stockData.priceEarningRatio))
                        , StockForecast("市值", "${stockData.marketCap / (100000000)}亿"))

        // build stock data content view
        binding.stockName.text = stockData.name
        binding.stockType.text = stockData.marketName
        // 根据changeInPrice来判断股市的涨跌
        val isStockTrendUp = isStockTrendUp(stockData)
        val context = binding.root.context
        // Color and arrow come from the same flag, so the price, change and percentage texts
        // always agree with the arrow.
        val stockColorResId = if (isStockTrendUp) R.color.stock_trend_up_color else R.color.stock_trend_down_color
        val stockDrawableResId = if (isStockTrendUp) R.drawable.assistant_stock_up else R.drawable.assistant_stock_down
        val color = ContextCompat.getColor(context, stockColorResId)
        binding.stockTrendDirect.setImageResource(stockDrawableResId)
        binding.stockValue.text = getFormatMarketPrice(stockData)
        binding.stockValue.setTextColor(color)
        binding.stockTrendValue.text = getFormatChangeInPrice(stockData)
        binding.stockTrendValue.setTextColor(color)
        binding.stockTrendRatio.text = getFormatChangeInPercentage(stockData)
        binding.stockTrendRatio.setTextColor(color)
        binding.stockTrendTime.text = getFormatStockTrendTime(stockData)

        // stockForecasts[i] goes out of range if this list grows without a matching entry above.
        val views = listOf(binding.forecast0, binding.forecast1, binding.forecast2, binding.forecast3, binding.forecast4, binding.forecast5, binding.forecast6)
        for (i in views.indices) {
            views[i].stockForecastTitle.text = stockForecasts[i]!!.title
            views[i].stockForecastValue.text = stockForecasts[i]!!.content
        }
    }

    override fun updateVisible(visible: Boolean) {
        // GONE also releases the card's space in the parent layout.
        binding.root.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
