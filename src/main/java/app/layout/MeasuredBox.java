/*
 * Base for a box that keeps its raw size and its constraints. Whenever either one changes through
 * its setters, it recomputes the measured width, the measured height and the offset between the
 * raw size and the measured size.
 */
package app.layout;

import j3.l_2;

import n5.s_2;
import kotlin.jvm.functions.Function1;

public abstract class MeasuredBox {
    /**
     * Raw size, packed with the width in the high 32 bits and the height in the low 32 bits, which
     * is how getWidth and getHeight unpack it.
     */
    public long packedSize = LayoutConstants.ZERO;
    public long constraints = LayoutConstants.DEFAULT_CONSTRAINTS;
    public int measuredWidth;
    public int measuredHeight;
    public long offset = 0L;

    public abstract void placeAt(long position, float layer, Function1 callback);

    public Object getParentData() {
        return null;
    }

    public int getHeight() {
        return (int)(this.packedSize & 0xFFFFFFFFL);
    }

    public int getWidth() {
        return (int)(this.packedSize >> 32);
    }

    public abstract int measure(a_2 scope);

    public final void setConstraints(long constraints) {
        if (!j3.a_2.b(this.constraints, constraints)) {
            this.constraints = constraints;
            this.updateMeasuredSize();
        }
    }

    public final void setSize(long size) {
        if (!l_2.a(this.packedSize, size)) {
            this.packedSize = size;
            this.updateMeasuredSize();
        }
    }

    /**
     * Example: a raw width of 100 with an s_2.y result of 80 gives an x offset of (80 - 100) / 2 =
     * -10. The 0xFFFFFFFF mask keeps a negative y from spilling into the x half.
     */
    public final void updateMeasuredSize() {
        int cur = s_2.y((int)(this.packedSize >> 32), j3.a_2.j(this.constraints), j3.a_2.h(this.constraints));
        this.measuredWidth = cur;
        cur = this.measuredHeight = s_2.y((int)(this.packedSize & 0xFFFFFFFFL), j3.a_2.i(this.constraints), j3.a_2.g(this.constraints));
        // Half of the difference between the clamped and the raw size, packed as (x << 32 | y).
        this.offset = (long)((this.measuredWidth - (int)(this.packedSize >> 32)) / 2) << 32 | 0xFFFFFFFFL & (cur - (int)(this.packedSize & 0xFFFFFFFFL)) / 2;
    }
}
