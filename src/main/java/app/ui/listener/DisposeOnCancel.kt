package app.ui.listener

import callback.CancelListener
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

class DisposeOnCancel(
    private val disposableRef: Ref.ObjectRef<out Disposable?>
) : CancelListener {
    /** The same, for the senders that also name their screen ([kind]); it changes nothing. */
    constructor(disposableRef: Ref.ObjectRef<out Disposable?>, kind: Int) : this(disposableRef)

    /**
     * Reads the ref when cancelled, so it sees the disposable stored later by onSubscribe. A null
     * element makes cancel do nothing.
     */
    override fun onCancel() {
        disposableRef.element?.dispose()
    }
}
