package app.screens2;

import java.util.List;

import net.draletec.rifq.data.SafetyContact;

import app.chat.dispatch.DispatchLambda;
import app.ui.components.UiComponentsKt;

/**
 * Row content for lazy lists; mode picks the layout, and modes 0 and 1 expect SafetyContact items
 * while the others expect String items.
 */
public final class ContactListContent implements kotlin.jvm.functions.Function4 {
    public final int mode;
    public final List contacts;
    public final l1.s_2 contactStore;

    public ContactListContent(List contacts, l1.s_2 contactStore, int mode) {
        this.mode = mode;
        this.contacts = contacts;
        this.contactStore = contactStore;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // All four branches first compute the same dirty bits and then either draw the row or skip
        // it.
        switch (mode) {
            case 0:
                {
                    d0.c_2 itemScope = (d0.c_2) p1;
                    int index = ((Number) p2).intValue();
                    b1.t_2 composer = (b1.t_2) p3;
                    int changed = ((Number) p4).intValue();
                    // Work out which of the item scope and index have changed.
                    int dirty;
                    // Bits 6 of changed hold the item scope state; when both are clear, the scope
                    // is compared here, giving 4 if changed or 2 if not.
                    if ((changed & 6) == 0) {
                        dirty = (composer.f(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    // Bits 0x30 hold the index state; 32 marks a changed index and 16 an unchanged
                    // one.
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.d(index) ? 32 : 16;
                    }
                    // When the masked dirty bits equal 146 (0x92: scope unchanged, index
                    // unchanged, bit 0x80 set), nothing changed and the else branch skips the row.
                    if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
                        // The index must be within the contacts list or get throws.
                        SafetyContact item = (SafetyContact) this.contacts.get(index);
                        // Each branch passes its own group key to V, and p(false) below closes
                        // that group on the drawing path only.
                        composer.V(1945741190);
                        boolean itemChanged = composer.f(item);
                        Object remembered = composer.K();
                        // The remover is rebuilt only when the contact changes or nothing is
                        // stored yet, so the same contact keeps the same callback across
                        // recompositions.
                        if (itemChanged || remembered == b1.m_2.a) {
                            remembered = new ContactRemover(this.contactStore, item, 0);
                            composer.f0(remembered);
                        }
                        SafetyPlanUi.ContactCard(item, (n6.a_2) remembered, composer, 0);
                        composer.p(false);
                    } else {
                        composer.Q();
                    }
                    return a6.p_2.a;
                }
            case 1:
                {
                    d0.c_2 itemScope = (d0.c_2) p1;
                    int index = ((Number) p2).intValue();
                    b1.t_2 composer = (b1.t_2) p3;
                    int changed = ((Number) p4).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (composer.f(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.d(index) ? 32 : 16;
                    }
                    if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
                        SafetyContact item = (SafetyContact) this.contacts.get(index);
                        composer.V(-358979304);
                        boolean itemChanged = composer.f(item);
                        Object remembered = composer.K();
                        if (itemChanged || remembered == b1.m_2.a) {
                            // Same as mode 0 except for the group key and the mode stored in the
                            // remover.
                            remembered = new ContactRemover(this.contactStore, item, 1);
                            composer.f0(remembered);
                        }
                        SafetyPlanUi.ContactCard(item, (n6.a_2) remembered, composer, 0);
                        composer.p(false);
                    } else {
                        composer.Q();
                    }
                    return a6.p_2.a;
                }
            case 2:
                {
                    d0.c_2 itemScope = (d0.c_2) p1;
                    int index = ((Number) p2).intValue();
                    b1.t_2 composer = (b1.t_2) p3;
                    int changed = ((Number) p4).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (composer.f(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.d(index) ? 32 : 16;
                    }
                    if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
                        // In modes 2 and 3 the list holds String labels, so a SafetyContact at
                        // this index would fail the cast.
                        String label = (String) this.contacts.get(index);
                        composer.V(980068265);
                        // No remember here: a new DispatchLambda is created on every recomposition
                        // of this row.
                        UiComponentsKt.surfaceContainer(null, 0L, j1.j_2.d(-57968423, new DispatchLambda(2, label, this.contactStore), composer), composer, 384, 3);
                        composer.p(false);
                    } else {
                        composer.Q();
                    }
                    return a6.p_2.a;
                }
            default:
                {
                    d0.c_2 itemScope = (d0.c_2) p1;
                    int index = ((Number) p2).intValue();
                    b1.t_2 composer = (b1.t_2) p3;
                    int changed = ((Number) p4).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (composer.f(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.d(index) ? 32 : 16;
                    }
                    if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
                        String label = (String) this.contacts.get(index);
                        composer.V(1356970905);
                        l1.s_2 store = this.contactStore;
                        // Selection is read on every pass, so the button follows the store even
                        // when the remembered toggle is reused.
                        boolean selected = store.contains(label);
                        boolean labelChanged = composer.f(label);
                        Object remembered = composer.K();
                        // The toggle action is rebuilt only when the label changes or nothing is
                        // stored yet.
                        if (labelChanged || remembered == b1.m_2.a) {
                            remembered = new ToggleSetAction(2, label, store);
                            composer.f0(remembered);
                        }
                        n6.a_2 onToggle = (n6.a_2) remembered;
                        UiComponentsKt.textActionButton(3072, 0, composer, label, androidx.compose.foundation.layout.c_2.b(n1.m_2.a, 1.0F), onToggle, selected);
                        composer.p(false);
                    } else {
                        composer.Q();
                    }
                    return a6.p_2.a;
                }
        }
    }
}
