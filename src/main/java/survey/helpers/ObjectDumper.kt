/*
 * Drops null values from a map into a HashMap, and renders each non-static field of an object and
 * its superclasses as ClassName=[name=value, ...].
 */
package survey.helpers

import java.lang.reflect.Modifier
import java.util.LinkedList

fun <T: Any> nonNullEntries(map: Map<String, T?>): HashMap<String, T> {
    return map.entries
        .mapNotNull { (key, value) -> value?.let { key to it } }
        .toMap(HashMap())
}

fun describeFields(obj: Any): String {
    val items = LinkedList<String>()
    var c: Class<*>? = obj.javaClass
    while (c != null) {
        c.declaredFields
            .filterNot { Modifier.isStatic(it.modifiers) }
            .forEach {
                // This lets private fields be read. The object's own fields are listed before the
                // inherited ones.
                it.isAccessible = true
                items.add("${it.name}=${it.get(obj)?.toString()?.trim()}")
            }
        c = c.superclass
    }
    return "${obj.javaClass.simpleName}=[${items.joinToString(", ")}]"
}
