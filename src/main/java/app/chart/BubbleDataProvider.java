/*
 * Declares a chart data provider that, on top of BaseDataProvider, hands out chartdata.BubbleData.
 */
package app.chart;

public interface BubbleDataProvider extends BaseDataProvider {

    chartdata.BubbleData getBubbleData();
}
