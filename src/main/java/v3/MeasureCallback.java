package v3;

/**
 * Told about the measuring of a MeasureFrameLayout.
 */
public interface MeasureCallback {
}
