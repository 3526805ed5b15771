package app.concurrent

import io.ktor.util.collections.CopyOnWriteMap
import io.ktor.util.internal.LockFreeLinkedListNode
import io.ktor.util.internal.a_2

class DefinitionRegistry {
    @JvmField
    val definitions = CopyOnWriteMap<Definition, a_2>()

    /**
     * Looks up the node list registered for [definition] and walks it until it returns to its head.
     */
    fun removeDefinition(definition: Definition) {
        // No registration for the definition gives a null head, and nothing is walked.
        val head = definitions.get(definition)
        if (head != null) {
            var node = head.a() as LockFreeLinkedListNode
            // The walk ends only once a() leads back to head.
            while (node != head) {
                node = node.a() as LockFreeLinkedListNode
            }
        }
    }
}
