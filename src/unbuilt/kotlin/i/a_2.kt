/*
 * Re-exposes b_2.b as a static comparator factory on a class that cannot be instantiated.
 */
package kotlin.i

import java.util.Comparator

class a_2 private constructor() : d_2() {
    companion object {
        @JvmStatic
        fun <T> b(vararg selectors: (T) -> Comparable<*>?): Comparator<T> where T : Any = b_2.b(*selectors)
    }
}
