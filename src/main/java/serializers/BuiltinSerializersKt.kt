/*
 * Exposes the built-in serializers that kotlinx.serialization keeps internal through public
 * accessors: companion extensions for primitives and unsigned types, properties for primitive
 * arrays, and factories for generic containers. The file-level suppression is what lets these
 * declarations name the internal classes at all. Each accessor returns the library's shared
 * instance or builds the matching serializer, so all encoding behaviour is the library's own. The
 * casts only restate the generic types that callers expect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package serializers

import kotlinx.serialization.internal.ReferenceArraySerializer
import kotlinx.serialization.internal.DoubleArraySerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.DurationSerializer
import kotlinx.serialization.internal.ShortArraySerializer
import kotlinx.serialization.internal.ShortSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.FloatArraySerializer
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.UByteArraySerializer
import kotlinx.serialization.internal.UByteSerializer
import kotlinx.serialization.internal.UIntArraySerializer
import kotlinx.serialization.internal.UIntSerializer
import kotlinx.serialization.internal.ULongArraySerializer
import kotlinx.serialization.internal.ULongSerializer
import kotlinx.serialization.internal.IntArraySerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.UShortArraySerializer
import kotlinx.serialization.internal.UShortSerializer
import kotlinx.serialization.internal.UnitSerializer
import kotlinx.serialization.internal.LongArraySerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.MapEntrySerializer
import kotlinx.serialization.internal.BooleanArraySerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.ByteArraySerializer
import kotlinx.serialization.internal.NothingSerializer
import kotlinx.serialization.internal.ByteSerializer
import kotlinx.serialization.internal.NullableSerializer
import kotlinx.serialization.internal.PairSerializer
import kotlinx.serialization.internal.CharArraySerializer
import kotlinx.serialization.internal.CharSerializer
import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlinx.serialization.KSerializer
import kotlin.UByteArray
import kotlin.ULongArray
import kotlin.UShort
import kotlin.Triple
import kotlin.UByte

/**
 * Inline companion extensions let callers write Double.serializer(); each one returns the
 * library's shared object instance.
 */
public inline fun Double.Companion.serializer(): KSerializer<Double> = DoubleSerializer

public inline fun Float.Companion.serializer(): KSerializer<Float> = FloatSerializer

public inline fun Int.Companion.serializer(): KSerializer<Int> = IntSerializer

public inline fun Long.Companion.serializer(): KSerializer<Long> = LongSerializer

public inline fun Short.Companion.serializer(): KSerializer<Short> = ShortSerializer

public inline fun String.Companion.serializer(): KSerializer<String> = StringSerializer

public inline fun Duration.Companion.serializer(): KSerializer<Duration> = DurationSerializer

/**
 * Builds a serializer for object arrays, where kClass lets the typed array be created on decode;
 * the result is cast to Array<E?> so null elements fit the declared type.
 */
public fun <T : Any, E : T> referencedArraySerializer(
    kClass: KClass<T>,
    elementSerializer: KSerializer<E>,
): KSerializer<Array<E?>> = ReferenceArraySerializer(kClass, elementSerializer) as KSerializer<Array<E?>>

/**
 * Primitive array serializers are exposed as inline read-only properties, each returning the same
 * library object on every read.
 */
public inline val booleanArraySerializer: KSerializer<BooleanArray>
    get() = BooleanArraySerializer

public inline val byteArraySerializer: KSerializer<ByteArray>
    get() = ByteArraySerializer

public inline val charArraySerializer: KSerializer<CharArray>
    get() = CharArraySerializer

public inline val doubleArraySerializer: KSerializer<DoubleArray>
    get() = DoubleArraySerializer

public inline val floatArraySerializer: KSerializer<FloatArray>
    get() = FloatArraySerializer

public inline val intArraySerializer: KSerializer<IntArray>
    get() = IntArraySerializer

public inline val longArraySerializer: KSerializer<LongArray>
    get() = LongArraySerializer

/**
 * Combines a key serializer and a value serializer into one for Map.Entry; the cast widens both
 * type arguments to nullable.
 */
public fun <K, V> mapEntrySerializer(
    keySerializer: KSerializer<K>,
    valueSerializer: KSerializer<V>,
): KSerializer<Map.Entry<K?, V?>> = MapEntrySerializer(keySerializer, valueSerializer) as KSerializer<Map.Entry<K?, V?>>

/**
 * Nothing has no instances, so no value of it is ever encoded; the cast fixes the declared type to
 * Nothing.
 */
public fun nothingSerializer(): KSerializer<Nothing> =
    NothingSerializer as KSerializer<Nothing>

/**
 * Follows the same pattern as mapEntrySerializer, building a Pair serializer whose declared
 * components are nullable.
 */
public fun <K, V> pairSerializer(
    keySerializer: KSerializer<K>,
    valueSerializer: KSerializer<V>,
): KSerializer<Pair<K?, V?>> = PairSerializer(keySerializer, valueSerializer) as KSerializer<Pair<K?, V?>>

public inline val shortArraySerializer: KSerializer<ShortArray>
    get() = ShortArraySerializer

/**
 * Three component serializers produce a Triple serializer; as with Pair, the cast declares every
 * component nullable.
 */
public fun <A, B, C> tripleSerializer(
    aSerializer: KSerializer<A>,
    bSerializer: KSerializer<B>,
    cSerializer: KSerializer<C>,
): KSerializer<Triple<A?, B?, C?>> = TripleSerializer(aSerializer, bSerializer, cSerializer) as KSerializer<Triple<A?, B?, C?>>

/**
 * Unsigned array serializers are plain functions rather than inline properties.
 */
public fun uByteArraySerializer(): KSerializer<UByteArray> = UByteArraySerializer

public fun uIntArraySerializer(): KSerializer<UIntArray> = UIntArraySerializer

public fun uLongArraySerializer(): KSerializer<ULongArray> = ULongArraySerializer

public fun uShortArraySerializer(): KSerializer<UShortArray> = UShortArraySerializer

// Wraps the serializer so it accepts null, unless its descriptor already allows null.
public inline fun <T : Any> KSerializer<T>.nullable(): KSerializer<T?> =
    if (this.descriptor.isNullable) this as KSerializer<T?> else NullableSerializer(this)

/**
 * Unsigned scalar accessors follow the companion-extension form but are not inline.
 */
public fun UByte.Companion.serializer(): KSerializer<UByte> = UByteSerializer

public fun UInt.Companion.serializer(): KSerializer<UInt> = UIntSerializer

public fun ULong.Companion.serializer(): KSerializer<ULong> = ULongSerializer

public fun UShort.Companion.serializer(): KSerializer<UShort> = UShortSerializer

/**
 * Unit is an object, so this extends the Unit value itself rather than a companion and is called
 * as Unit.serializer().
 */
public fun Unit.serializer(): KSerializer<Unit> = UnitSerializer

/**
 * Boolean, Byte and Char accessors use the same inline companion form as Double and the other
 * numeric types.
 */
public inline fun Boolean.Companion.serializer(): KSerializer<Boolean> = BooleanSerializer

public inline fun Byte.Companion.serializer(): KSerializer<Byte> = ByteSerializer

public inline fun Char.Companion.serializer(): KSerializer<Char> = CharSerializer
