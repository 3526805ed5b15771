/*
 * Joins the line, bar, bubble, candle and scatter providers into one type that also returns
 * chartdata.CombinedData.
 */
package app.chart;

public interface CombinedDataProvider extends LineDataProvider, BarDataProvider, BubbleDataProvider,
    CandleDataProvider, ScatterDataProvider {

    chartdata.CombinedData getCombinedData();
}
