package calls

/**
 * The number of arguments that [callable] takes: one for each of its parameter types.
 */
fun arity(callable: Callable<*>): Int = callable.parameterTypes.size
