/*
 * Reads and writes a Parcel as a run of fields, each preceded by a two-int header of byte length
 * and field id. h closes the previous field by back-patching its length, then writes a header for
 * the next one. e scans headers forward from position until it finds an id, and a opens a nested
 * writer at the current data position.
 */
package app.parcel;

import app.ui.support.i0_2;

import android.os.Parcel;
import android.util.SparseIntArray;

import r.f_2;

public final class ParcelFieldWriter
extends a_2 {
    public final int end;
    public int position;
    public final String prefix;
    public final Parcel parcel;
    public final int start;
    public final SparseIntArray offsets = new SparseIntArray();
    public int currentKey = -1;
    /**
     * Id from the last header that e read; it is -1 until the first read.
     */
    public int readKey = -1;

    public ParcelFieldWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new f_2(0), new f_2(0), new f_2(0));
    }

    public ParcelFieldWriter(Parcel parcel, int start, int end, String prefix, f_2 firstCache, f_2 secondCache, f_2 thirdCache) {
        super(firstCache, secondCache, thirdCache);
        this.parcel = parcel;
        this.start = start;
        this.end = end;
        this.position = start;
        this.prefix = prefix;
    }

    @Override
    public final ParcelFieldWriter a() {
        // The child ends at this.end when nothing has been scanned yet, and otherwise at the
        // current field position; its prefix gains two spaces.
        return new ParcelFieldWriter(this.parcel, this.parcel.dataPosition(), this.position == this.start ? this.end : this.position, i0_2.r(new StringBuilder(), this.prefix, "  "), a, b, this.c);
    }

    // Walks the (size, id) field headers until the requested field id is reached.
    @Override
    public final boolean e(int fieldId) {
        int value;
        while (this.position < this.end) {
            value = this.readKey;
            if (value == fieldId) {
                return true;
            }
            // Stops without seeking when the current id's decimal string sorts after the requested
            // id's; for example, 5 against 3 returns false.
            if (String.valueOf(value).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            value = this.position;
            Parcel parcel = this.parcel;
            parcel.setDataPosition(value);
            value = parcel.readInt();
            this.readKey = parcel.readInt();
            // The stored length includes the 8-byte header. A header at 100 that is patched when
            // the next one starts at 120 holds 20, so position moves from 100 to 120.
            this.position += value;
        }
        return this.readKey == fieldId;
    }

    // Back-patches the size of the previous field, then writes a header for the new one.
    @Override
    public final void h(int fieldId) {
        int previous = this.currentKey;
        SparseIntArray sparseIntArray = this.offsets;
        Parcel parcel = this.parcel;
        // Skipped on the first call, when currentKey is still -1 and no header is open.
        if (previous >= 0) {
            previous = sparseIntArray.get(previous);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(previous);
            parcel.writeInt(dataPosition - previous);
            // Restores the write position so the new header follows the previous field's data.
            parcel.setDataPosition(dataPosition);
        }
        this.currentKey = fieldId;
        sparseIntArray.put(fieldId, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(fieldId);
    }
}
