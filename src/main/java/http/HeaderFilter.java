/*
 * Callback that decides whether a given CropEngineFactory header name is accepted.
 */
package http;

public interface HeaderFilter {
   boolean accepts(CropEngineFactory headerName);
}
