/*
 * Index lookup over an ArrayList where every kind does the same thing: it reads list.get at the
 * given index and returns null. The read still checks the range, so an index outside 0..size-1
 * throws IndexOutOfBoundsException.
 */
package app.screens2;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class ListGetter implements Function1 {
    public final int kind;
    public final ArrayList list;

    public ListGetter(int kind, ArrayList list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final Object invoke(Object index) {
        switch (this.kind) {
            case 0:
                this.list.get(((Number) index).intValue());
                return null;
            case 1:
                this.list.get(((Number) index).intValue());
                return null;
            case 2:
                this.list.get(((Number) index).intValue());
                return null;
            case 3:
                this.list.get(((Number) index).intValue());
                return null;
            case 4:
                this.list.get(((Number) index).intValue());
                return null;
            case 5:
                this.list.get(((Number) index).intValue());
                return null;
            case 6:
                this.list.get(((Number) index).intValue());
                return null;
            default:
                this.list.get(((Number) index).intValue());
                return null;
        }
    }
}
