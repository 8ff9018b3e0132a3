/*
 * Checks how the rfid value types cross a Parcel. Enums are written as a bare int and read back
 * through their CREATOR, which turns an unknown int into a default constant. Classes round-trip
 * through CREATOR. readFromParcel replaces the contents of an existing object. TriggerSwitchMode
 * writes its status byte ahead of its mode. Two helpers build rewound Parcels: one holds a raw
 * int, and the other holds whatever an object writes.
 */
package com.eltalia.rfid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelRulesTest {

    /**
     * Writes a bare int and rewinds it, so a CREATOR can be fed values that no constant writes,
     * such as 3, -1 or 5.
     */
    private static Parcel parcelOf(int raw) {
        Parcel p = Parcel.obtain();
        p.writeInt(raw);
        p.setDataPosition(0);
        return p;
    }

    /**
     * Rewinding to position 0 is needed; without it, the following reads would start past the
     * written data.
     */
    private static Parcel written(android.os.Parcelable value) {
        Parcel p = Parcel.obtain();
        value.writeToParcel(p, 0);
        p.setDataPosition(0);
        return p;
    }

    @Test
    public void enumsTravelAsRawIntsAndUnknownIntsGiveTheFirstConstant() {
        assertEquals(99, written(SwitchMode.Err).readInt());
        assertEquals(SwitchMode.Err, SwitchMode.CREATOR.createFromParcel(parcelOf(99)));
        assertEquals(SwitchMode.UHFRFIDReader, SwitchMode.CREATOR.createFromParcel(parcelOf(3)));
        assertEquals(SessionSettings.S3, SessionSettings.CREATOR.createFromParcel(written(SessionSettings.S3)));
        assertEquals(SessionSettings.S0, SessionSettings.CREATOR.createFromParcel(parcelOf(-1)));
        assertEquals(WorkMode.Err, WorkMode.CREATOR.createFromParcel(written(WorkMode.Err)));
        // WorkMode.valueOf has no case for 5, so it falls through to SingleTag, while 99 above
        // maps to Err.
        assertEquals(WorkMode.SingleTag, WorkMode.CREATOR.createFromParcel(parcelOf(5)));
    }

    @Test
    public void classesRoundTripThroughCreatorAndReadFromParcel() {
        QValue q = new QValue();
        q.Dynamic = true;
        q.StartQ = 4;
        q.MinQ = 2;
        q.MaxQ = 9;
        QValue copy = QValue.CREATOR.createFromParcel(written(q));
        assertTrue(copy.Dynamic);
        assertEquals(4, copy.StartQ);
        assertEquals(2, copy.MinQ);
        assertEquals(9, copy.MaxQ);

        AllQValue all = new AllQValue();
        all.QValues.add(q);
        all.QValues.add(new QValue());
        AllQValue filled = new AllQValue();
        filled.QValues.add(new QValue());
        filled.QValues.add(new QValue());
        filled.QValues.add(new QValue());
        // filled starts with three entries and ends with the two written from all, so
        // readFromParcel replaces the list rather than appending to it.
        filled.readFromParcel(written(all));
        assertEquals(2, filled.QValues.size());
        assertEquals(9, filled.QValues.get(0).MaxQ);
        assertEquals(0, filled.QValues.get(1).MaxQ);
    }

    @Test
    public void triggerSwitchModeWritesItsByteBeforeTheMode() {
        TriggerSwitchMode mode = new TriggerSwitchMode();
        mode.TriggerSwitchStatus = true;
        mode.CurrentSwitchMode = SwitchMode.BarcodeReader;
        // The first thing read is the byte 1 for TriggerSwitchStatus true, which proves the
        // boolean goes out as a byte before the mode.
        assertEquals(1, written(mode).readByte());
        TriggerSwitchMode copy = TriggerSwitchMode.CREATOR.createFromParcel(written(mode));
        assertTrue(copy.TriggerSwitchStatus);
        assertEquals(SwitchMode.BarcodeReader, copy.CurrentSwitchMode);
    }
}
