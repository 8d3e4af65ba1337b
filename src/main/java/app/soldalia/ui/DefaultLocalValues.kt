/*
 * Returns a fallback value chosen by an integer kind through one when dispatch on each invoke
 * call. Some kinds build a new value on every call, some read a shared static value, and kinds 1,
 * 2 and 14 throw instead of returning, so asking for them fails at the call. Any kind outside 0
 * through 28, negative ones included, falls to the else branch and returns true.
 */
package app.soldalia.ui

import app.screens2.q2
import net.draletec.rifq.data.Dialect
import u.z1_2
import java.util.UUID

/**
 * Returns the fallback value selected by [providerKind].
 */
class DefaultLocalValues(val providerKind: Int) : () -> Any? {
  override fun invoke(): Any? = when (providerKind) {
    0 -> b0.c0_2()
    1 -> {
      b1.w_2.d("Unexpected call to default provider")
      throw a6.d_2()
    }
    2 -> error("CompositionLocal LocalSavedStateRegistryOwner not present")
    3 -> UUID.randomUUID().toString()
    // The bare field reads force the owning class to be initialized before the value is returned.
    4 -> {
      d.f_2.a
      null
    }
    5 -> {
      d.g_2.a
      null
    }
    6 -> d0.t_2(0, 0)
    // nextInt(0x7fff_0000) yields 0 up to 0x7ffeffff, so adding 0x10000 keeps the result between
    // 0x10000 and 0x7fffffff without overflowing Int.
    7 -> q6.d_2.e.a().nextInt(0x7fff_0000) + 0x10000
    8 -> {
      i0.m_2.a
      null
    }
    9 -> Dialect.FUSHA
    10 -> k1.e_2(mutableMapOf())
    11 -> {
      k1.h_2.a
      null
    }
    12 -> {
      m1.d_2.a
      null
    }
    13 -> {
      m1.f_2.a
      null
    }
    14 -> error("CompositionLocal LocalLifecycleOwner not present")
    15 -> {
      p0.g_2.a
      null
    }
    16 -> {
      q4.a_2.a
      null
    }
    17 -> {
      x6.c0_2.a
      e7.d_2.g
    }
    18 -> {
      t0.g0_2.a
      null
    }
    19 -> t0.b1_2.b
    20 -> {
      val store = l1.v_2(q2(22))
      store.d()
      store
    }
    21 -> {
      androidx.compose.foundation.c_2.a
      w.u_2.a
    }
    22 -> w.q0_2()
    23 -> w.c1_2(0)
    24 -> androidx.lifecycle.a1_2()
    25 -> {
      val builder = m5.g_2(2)
      val initializer = z1_2(22)
      builder.a(w4.b_2::class, initializer)
      builder.d()
    }
    26 -> {
      y.v_2.a
      true
    }
    27 -> {
      y0.i_2.a
      y0.n0_2.a
    }
    28 -> y0.g0_2.f(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
      -1)
    else -> {
      y0.g0_2.a
      true
    }
  }
}
