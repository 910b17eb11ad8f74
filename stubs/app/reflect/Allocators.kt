// Stand-ins for Gson's UnsafeAllocator variants and ObjectConstructor (app.reflect): make an instance without
// running its constructors, through whichever JDK hook was found.
package app.reflect

import java.lang.reflect.Method

interface Allocator {
    fun allocate(type: Class<*>): Any?
}

interface ObjectFactory {
    fun create(): Any?
}

class UnsafeAllocator(private val unsafe: Any, private val allocate: Method) : Allocator {
    override fun allocate(type: Class<*>): Any? = allocate.invoke(unsafe, type)
}

class ConstructorIdAllocator(private val id: Int, private val newInstance: Method) : Allocator {
    override fun allocate(type: Class<*>): Any? = newInstance.invoke(null, type, id)
}

class StreamAllocator(private val newInstance: Method) : Allocator {
    override fun allocate(type: Class<*>): Any? = newInstance.invoke(null, type, Any::class.java)
}

class FallbackAllocator : Allocator {
    override fun allocate(type: Class<*>): Any? = throw UnsupportedOperationException("Cannot allocate $type")
}
