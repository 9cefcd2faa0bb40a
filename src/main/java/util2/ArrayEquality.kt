package util2

import java.util.Arrays

open class ArrayEquality : UtilityBase() {
    companion object {
        /**
         * @param shortArr1 maybe `null`
         * @param shortArr2 maybe `null`
         * @return whether the two arrays are equal by value. arrays of different lengths are
         * never equal. `null` arrays are only ever equal to other `null` arrays.
         */
        @JvmStatic
        fun shortArraysEqual(shortArr1: ShortArray?, shortArr2: ShortArray?): Boolean {
            // Elements must match index by index. [1, 2] vs [1, 2] is true, [1, 2] vs [2, 1] is
            // false, and [] vs null is false.
            return Arrays.equals(shortArr1, shortArr2)
        }
        /**
         * @param intArr1 maybe `null`
         * @param intArr2 maybe `null`
         * @return whether the two arrays are equal by value. arrays of different lengths are
         * never equal. `null` arrays are only ever equal to other `null` arrays.
         */
        @JvmStatic
        fun intArraysEqual(intArr1: IntArray?, intArr2: IntArray?): Boolean {
            return Arrays.equals(intArr1, intArr2)
        }
        /**
         * @param byteArr1 maybe `null`
         * @param byteArr2 maybe `null`
         * @return whether the two arrays are equal by value. arrays of different lengths are
         * never equal. `null` arrays are only ever equal to other `null` arrays.
         */
        @JvmStatic
        fun byteArraysEqual(byteArr1: ByteArray?, byteArr2: ByteArray?): Boolean {
            return Arrays.equals(byteArr1, byteArr2)
        }
        /**
         * @param longArr1 maybe `null`
         * @param longArr2 maybe `null`
         * @return whether the two arrays are equal by value. arrays of different lengths are
         * never equal. `null` arrays are only ever equal to other `null` arrays.
         */
        @JvmStatic
        fun longArraysEqual(longArr1: LongArray?, longArr2: LongArray?): Boolean {
            return Arrays.equals(longArr1, longArr2)
        }
    }
}
