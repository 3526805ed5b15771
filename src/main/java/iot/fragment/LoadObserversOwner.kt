package iot.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * Owns the bus observers of one device-list load: it follows [fragment]'s lifecycle until [end],
 * which the next load calls, so that the observers of the beans that load replaced are removed (the
 * bus's removeObserver does not remove an observer added with an owner).
 */
class LoadObserversOwner(private val fragment: LifecycleOwner) : LifecycleOwner, LifecycleEventObserver {
    override val lifecycle = LifecycleRegistry(this)

    init {
        fragment.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = lifecycle.handleLifecycleEvent(event)

    fun end() {
        fragment.lifecycle.removeObserver(this)
        lifecycle.currentState = Lifecycle.State.DESTROYED
    }
}
