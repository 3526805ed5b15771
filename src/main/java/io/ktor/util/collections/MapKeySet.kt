package io.ktor.util.collections

/**
 * Set view over the keys of map, stored with Unit as the value.
 */
class MapKeySet : MutableSet<Any> {
    val map = b_2(0)
    override val size: Int get() = map.a.size
    override fun isEmpty(): Boolean = map.a.isEmpty()
    override fun contains(element: Any): Boolean = map.a.containsKey(element)
    override fun iterator(): MutableIterator<Any> = map.keys.iterator()
    override fun add(element: Any): Boolean {
        // An existing key is left as is and reports false, as a set add should.
        if (map.a.containsKey(element)) return false
        map.put(element, Unit)
        return true
    }
    override fun remove(element: Any): Boolean = map.a.remove(element) != null
    override fun containsAll(elements: Collection<Any>): Boolean = map.keys.containsAll(elements)

    // Adds every element; returns true if any one was new.
    override fun addAll(elements: Collection<Any>): Boolean {
        // An empty collection changes nothing.
        if (elements.isEmpty()) return false
        var allAdded = false
        for (element in elements) if (add(element)) allAdded = true
        return allAdded
    }

    // Removes every element; returns true if any one was present.
    override fun removeAll(elements: Collection<Any>): Boolean {
        if (elements.isEmpty()) return false
        var allRemoved = false
        for (element in elements) if (remove(element)) allRemoved = true
        return allRemoved
    }
    /**
     * Keys to drop are gathered first, then removed, so map.keys is not changed while it is being
     * iterated.
     */
    override fun retainAll(elements: Collection<Any>): Boolean {
        val removal = LinkedHashSet<Any>()
        for (element in map.keys) if (elements.contains(element).not()) removal.add(element)
        // When every key is kept, the removal set is empty and this returns false.
        return removeAll(removal)
    }
    override fun clear() { map.clear() }
}
