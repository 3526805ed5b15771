package app.ui.listener

import callback.CancelListener
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

class DisposeOnCancel(
    private val disposableRef: Ref.ObjectRef<Disposable?>
) : CancelListener {
    /**
     * Reads the ref when cancelled, so it sees the disposable stored later by onSubscribe. A null
     * element makes cancel do nothing.
     */
    override fun onCancel() {
        disposableRef.element?.dispose()
    }
}
