package app.pool2

/**
 * recycle and close do nothing, so subclasses override only the hooks they need.
 */
abstract class AbstractPoolable : Poolable {

    override fun recycle(instance:Any) {

    }

    override fun close() {

    }
}
