/*
 * Declares a chart data provider that, on top of BaseDataProvider, hands out LineData.
 */
package app.chart;

import chartdata.LineData;

public interface LineDataProvider extends BaseDataProvider {

    LineData getLineData();
}
