/*
 * A no-argument callback that removes one captured SafetyContact from a SnapshotStateList and
 * returns Unit. ContactListContent builds one for each contact card.
 */
package app.screens2;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.draletec.rifq.data.SafetyContact;

public final class ContactRemover implements Function0 {
    public final int mode;
    public final SnapshotStateList contactList;
    public final SafetyContact contact;

    public ContactRemover(SnapshotStateList contactList, SafetyContact contact, int mode) {
        this.mode = mode;
        this.contactList = contactList;
        this.contact = contact;
    }

    @Override
    public final Object invoke() {
        // Mode 0 and every other mode do the same thing. If the contact is already absent,
        // List.remove leaves the list as it is.
        switch (this.mode) {
            case 0:
                this.contactList.remove(this.contact);
                return Unit.INSTANCE;
            default:
                this.contactList.remove(this.contact);
                return Unit.INSTANCE;
        }
    }
}
