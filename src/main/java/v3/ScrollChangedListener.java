package v3;

/**
 * Told about the scrolling of an ObservableScrollView.
 */
public interface ScrollChangedListener {
}
