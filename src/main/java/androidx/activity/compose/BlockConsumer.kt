package androidx.activity.compose

import io.reactivex.functions.Consumer

/**
 * Hands each value of an Rx stream to [block], chosen by [kind]: 22, the low-power camera's
 * connection state on the Vstc play screen (network2.ClientSetupBlock 21 logs it).
 */
class BlockConsumer(@JvmField val block: (Any?) -> Any?, @JvmField val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            22 -> block(value)
            else -> throw IllegalArgumentException("BlockConsumer kind $kind")
        }
    }
}
