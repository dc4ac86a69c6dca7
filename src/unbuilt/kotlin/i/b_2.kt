/*
 * Compares two values with a list of selector functions taken in order and returns the first
 * non-zero result; b wraps this comparison as a Comparator.
 */
package kotlin.i

import java.util.Comparator

open class b_2 {
    companion object {
        @JvmStatic
        fun <T> a(a: T, b: T, selectors: Array<out (T) -> Comparable<*>?>): Int where T: Any {
            return d(a, b, selectors)
        }

        // Builds a comparator that compares by each selector in turn
        @JvmStatic
        fun <T> b(vararg selectors: (T) -> Comparable<*>?): Comparator<T> where T: Any {
            // An empty selector list throws IllegalArgumentException when the comparator is built,
            // not when it compares.
            require(selectors.isNotEmpty())
            return Comparator<T> { first, second -> a(first, second, selectors) }
        }

        // Nulls sort first
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T : Comparable<*>> c(a: T?, b: T?): Int {
            // The identity check comes first, so two nulls compare as equal.
            if (a === b) return 0
            if (a == null) return -1
            if (b == null) return 1
            return (a as Comparable<Any>).compareTo(b)
        }

        @JvmStatic
        private fun <T> d(a: T, b: T, selectors: Array<out (T) -> Comparable<*>?>): Int {
            // Example: with selectors age then name, ages 30 and 30 tie, so names "Ann" and "Bob"
            // decide and the result is negative.
            for (fn in selectors) {
                val v1 = fn(a)
                val v2 = fn(b)
                val diff = c(v1, v2)
                if (diff != 0) return diff
            }
            return 0
        }

    }
}
