/*
 * Declares a chart data provider that, on top of BaseDataProvider, hands out chartdata.CandleData.
 */
package app.chart;

public interface CandleDataProvider extends BaseDataProvider {

    chartdata.CandleData getCandleData();
}
