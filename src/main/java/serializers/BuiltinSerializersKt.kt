@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package serializers

import kotlinx.serialization.internal.ReferenceArraySerializer as B0_2
import kotlinx.serialization.internal.DoubleArraySerializer as B_2
import kotlinx.serialization.internal.DoubleSerializer as C_2
import kotlinx.serialization.internal.DurationSerializer as D_2
import kotlinx.serialization.internal.ShortArraySerializer as F0_2
import kotlinx.serialization.internal.ShortSerializer as G0_2
import kotlinx.serialization.internal.StringSerializer as H0_2
import kotlinx.serialization.internal.FloatArraySerializer as H_2
import kotlinx.serialization.internal.TripleSerializer as I0
import kotlinx.serialization.internal.FloatSerializer as I_2
import kotlinx.serialization.internal.UByteArraySerializer as L0_2
import kotlinx.serialization.internal.UByteSerializer as M0_2
import kotlinx.serialization.internal.UIntArraySerializer as O0_2
import kotlinx.serialization.internal.UIntSerializer as P0_2
import kotlinx.serialization.internal.ULongArraySerializer as R0_2
import kotlinx.serialization.internal.ULongSerializer as S0_2
import kotlinx.serialization.internal.IntArraySerializer as S_2
import kotlinx.serialization.internal.IntSerializer as T_2
import kotlinx.serialization.internal.UShortArraySerializer as U0_2
import kotlinx.serialization.internal.UShortSerializer as V0_2
import kotlinx.serialization.internal.UnitSerializer as W0_2
import kotlinx.serialization.internal.LongArraySerializer as c0_2
import kotlinx.serialization.internal.LongSerializer as d0_2
import kotlinx.serialization.internal.MapEntrySerializer as e0
import kotlinx.serialization.internal.BooleanArraySerializer as h_2
import kotlinx.serialization.internal.BooleanSerializer as i_2
import kotlinx.serialization.internal.ByteArraySerializer as k_2
import kotlinx.serialization.internal.NothingSerializer as l0_2
import kotlinx.serialization.internal.ByteSerializer as l_2
import kotlinx.serialization.internal.NullableSerializer as m0_2
import kotlinx.serialization.internal.PairSerializer as o0_2
import kotlinx.serialization.internal.CharArraySerializer as q_2
import kotlinx.serialization.internal.CharSerializer as r_2
import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlinx.serialization.KSerializer as b_2
import kotlin.UByteArray as A_2
import kotlin.ULongArray as E_2
import kotlin.UShort as G_2
import kotlin.Triple as w_2
import kotlin.UByte as z_2

/**
 * Extending the companion lets callers write Double.serializer() on the type itself, as with the
 * other primitive types below.
 */
public inline fun Double.Companion.serializer(): b_2<Double> = C_2

public inline fun Float.Companion.serializer(): b_2<Float> = I_2

public inline fun Int.Companion.serializer(): b_2<Int> = T_2

public inline fun Long.Companion.serializer(): b_2<Long> = d0_2

public inline fun Short.Companion.serializer(): b_2<Short> = G0_2

public inline fun String.Companion.serializer(): b_2<String> = H0_2

public inline fun Duration.Companion.serializer(): b_2<Duration> = D_2

/**
 * Arrays keep their element type at runtime while E is erased, so kClass supplies it; E may be any
 * subtype of T.
 */
public fun <T : Any, E : T> referencedArraySerializer(
    kClass: KClass<T>,
    elementSerializer: b_2<E>,
): b_2<Array<E?>> = B0_2(kClass, elementSerializer) as b_2<Array<E?>>

public inline val booleanArraySerializer: b_2<BooleanArray>
    get() = h_2

public inline val byteArraySerializer: b_2<ByteArray>
    get() = k_2

public inline val charArraySerializer: b_2<CharArray>
    get() = q_2

public inline val doubleArraySerializer: b_2<DoubleArray>
    get() = B_2

public inline val floatArraySerializer: b_2<FloatArray>
    get() = H_2

public inline val intArraySerializer: b_2<IntArray>
    get() = S_2

public inline val longArraySerializer: b_2<LongArray>
    get() = c0_2

/**
 * Key and value come back nullable in the entry type even when K and V are not.
 */
public fun <K, V> mapEntrySerializer(
    keySerializer: b_2<K>,
    valueSerializer: b_2<V>,
): b_2<Map.Entry<K?, V?>> = e0(keySerializer, valueSerializer) as b_2<Map.Entry<K?, V?>>

/**
 * Unchecked cast: no value of type Nothing exists, so the type argument only matters to the
 * compiler.
 */
public fun nothingSerializer(): b_2<Nothing> =
    l0_2 as b_2<Nothing>

public fun <K, V> pairSerializer(
    keySerializer: b_2<K>,
    valueSerializer: b_2<V>,
): b_2<Pair<K?, V?>> = o0_2(keySerializer, valueSerializer) as b_2<Pair<K?, V?>>

public inline val shortArraySerializer: b_2<ShortArray>
    get() = F0_2

/**
 * As with pairs, each component is typed nullable.
 */
public fun <A, B, C> tripleSerializer(
    aSerializer: b_2<A>,
    bSerializer: b_2<B>,
    cSerializer: b_2<C>,
): b_2<w_2<A?, B?, C?>> = I0(aSerializer, bSerializer, cSerializer) as b_2<w_2<A?, B?, C?>>

public fun uByteArraySerializer(): b_2<A_2> = L0_2

public fun uIntArraySerializer(): b_2<UIntArray> = O0_2

public fun uLongArraySerializer(): b_2<E_2> = R0_2

public fun uShortArraySerializer(): b_2<UShortArray> = U0_2

// Wraps the serializer so it accepts null, unless its descriptor already allows null.
public inline fun <T : Any> b_2<T>.nullable(): b_2<T?> =
    if (this.descriptor.isNullable) this as b_2<T?> else m0_2(this)

public fun z_2.Companion.serializer(): b_2<z_2> = M0_2

public fun UInt.Companion.serializer(): b_2<UInt> = P0_2

public fun ULong.Companion.serializer(): b_2<ULong> = S0_2

public fun G_2.Companion.serializer(): b_2<G_2> = V0_2

/**
 * Unit is an object without a companion, so this extends Unit itself.
 */
public fun Unit.serializer(): b_2<Unit> = W0_2

public inline fun Boolean.Companion.serializer(): b_2<Boolean> = i_2

public inline fun Byte.Companion.serializer(): b_2<Byte> = l_2

public inline fun Char.Companion.serializer(): b_2<Char> = r_2
