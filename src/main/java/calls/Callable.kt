package calls

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Member
import java.lang.reflect.Type

/**
 * M is covariant, so a Callable<Method> can be used where a Callable<Member> is expected.
 */
interface Callable<out M : Member> {

    /**
     * Return type of the called function.
     */
    public val returnType: Type

    /**
     * Parameter types of the called function.
     */
    public val parameterTypes: List<Type>

    /**
     * Reflection object representing the called function.
     */
    public val member: M

    /**
     * Calls the reflected function with the given [args].
     */
    @Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
    public fun call(args: Array<Any>): Any?

    // Ensures the number of passed arguments matches the callable's arity.
    fun checkArguments(args: Array<out Any?>) {
        // Throws IllegalArgumentException when the counts differ. An empty array passes only when
        // the arity is zero.
        if (arity(this) != args.size) {
            throw IllegalArgumentException(
                "Callable expects ${arity(this)} arguments, but ${args.size} were provided."
            )
        }
    }
}
