package app.briviren;

import b6.z_2;

import java.util.LinkedHashMap;

public abstract class BrivirenIndex {

    /**
     * Built once when the class loads; a LinkedHashMap iterates in insertion order, so category
     * order is fixed here.
     */
    public static final LinkedHashMap categoryIndex = z_2.l0(BaseCategories.entries, AdditionalCategories.entries);
}
