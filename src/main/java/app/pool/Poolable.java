/*
 * Objects whose TrackedState FactoryPool marks as released or in use.
 */
package app.pool;

import androidx.annotation.NonNull;

public interface Poolable {
    @NonNull ReleaseTracker.TrackedState getTracker();
}
