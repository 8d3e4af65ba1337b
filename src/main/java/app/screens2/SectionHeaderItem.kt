/*
 * Renders one of three headers for a lazy list item, picked by branch: branch 0 or 1 shows a
 * section title with the size of contacts, and any other value shows an add button labelled with
 * the display name for country code EG. Each branch draws only when composer.N returns true;
 * otherwise it calls composer.Q.
 */
package app.screens2

import androidx.compose.foundation.lazy.LazyItemScope
import app.components.AddButton
import app.components.SectionTitle
import app.countries.Countries
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList

class SectionHeaderItem(
    contacts: SnapshotStateList<Any?>,
    branch: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    @JvmField val branch: Int = branch
    @JvmField val contacts: SnapshotStateList<Any?> = contacts

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        when (branch) {
            // The second argument is true unless the 0x11 bits of changed equal exactly 16; for
            // example, changed = 16 gives false, while 17 or 0 give true.
            0 -> if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                SectionTitle("٤. أشخاص أثق بهم", "${contacts.size} شخص", composer, 6, 0)
            } else {
                composer.Q()
            }
            1 -> if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                SectionTitle("٥. متخصصون وجهات دعم", "${contacts.size} جهة", composer, 6, 0)
            } else {
                composer.Q()
            }
            else -> if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                val label = "أضف " + Countries.forCode("EG").displayName
                // Remembered once so the click handler keeps its identity across recompositions.
                var onAdd = composer.K()
                if (onAdd == b1.m_2.a) {
                    onAdd = androidx.lifecycle.x0_2(13, contacts)
                    composer.f0(onAdd)
                }
                @Suppress("UNCHECKED_CAST")
                AddButton(label, onAdd as () -> Unit, null, composer, 48, 4)
            } else {
                composer.Q()
            }
        }
    }
}
