package app.screens2;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ListItemGetter implements Function1 {
    public final int mode;
    public final List items;

    public ListItemGetter(List items, int mode) {
        this.mode = mode;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        // Only reads the element at the given index; the value itself is not used.
        this.items.get(((Number) index).intValue());
        return null;
    }
}
