package com.eltalia.rfidapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.eltalia.rfid.*;
import com.eltalia.rfidservice.MainService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * One test for each group of calls, through RfidManagerAPI bound to the stand-in as an app binds it.
 */
@RunWith(RobolectricTestRunner.class)
public class RfidManagerAPITest {
    /**
     * Int results are compared with ClResult ordinals, so reordering ClResult's constants would
     * change what OK and ERR mean here.
     */
    private static final int OK = ClResult.S_OK.ordinal();
    private static final int ERR = ClResult.S_ERR.ordinal();
    /**
     * EPC and EPC2 differ only in their last byte. MainService only checks that an id is non-null
     * and non-empty, so any such bytes pass.
     */
    private static final byte[] EPC = {(byte) 0xE2, 0x00, 0x34, 0x12};
    private static final byte[] EPC2 = {(byte) 0xE2, 0x00, 0x34, 0x13};
    /**
     * An empty id, which MainService refuses with a message naming the id kind, such as "No EPC
     * given".
     */
    private static final byte[] NONE = {};
    private static final byte[] PASSWORD = new byte[4];
    private RfidManagerAPI api;

    @Before
    public void bind() throws Exception {
        // Each test gets a new MainService built from its defaults, so no setting carries over
        // from another test.
        MainService.install();
        api = RfidManagerAPI.GetInstance(RuntimeEnvironment.getApplication());
        // Waits for SERVICE_CONNECTED or about 500 idle rounds. The returned intent is not checked
        // here.
        Bound.connect(api);
    }

    @After
    public void release() throws Exception {
        // Unbinds before deinit, as ConnectTest does. deinit clears the existing instance, so the
        // next test's GetInstance builds a new one.
        api.unbindBRfidService();
        api.deinit();
    }

    /**
     * The last error text doubles as the assertion message, so a failure shows what the service
     * reported.
     */
    private void assertRefused(int result, String named) {
        assertEquals(ERR, result);
        assertTrue(api.GetLastError(), api.GetLastError().contains(named));
    }

    @Test
    public void deviceInformation() {
        assertEquals("1.0.35", api.GetServiceVersion());
        // Empty because nothing has been refused since this MainService was created.
        assertEquals("", api.GetLastError());
        DeviceInfo info = api.GetDeviceInfo();
        assertEquals("SN-0001", info.SerialNumber);
        assertEquals("2.1.0", info.FirmwareVersion);
        DeviceVoltageInfo battery = new DeviceVoltageInfo();
        assertEquals(OK, api.GetBatteryLifePercent(battery));
        assertEquals(80, battery.Percentage);
        assertEquals(3950, battery.Voltage);
        ModuleTemperature temperature = new ModuleTemperature();
        assertEquals(OK, api.GetModuleTemperature(temperature));
        assertEquals(35, temperature.Temperature);
        assertEquals(80, api.GetPowerStatus().Percentage);
        assertTrue(api.GetConnectionStatus());
        assertEquals(0x5A17, api.GetModuleUniqueID());
        // Both values are 1 from MainService's defaults for rfidSwitch and trigger.
        assertEquals(1, api.GetRFIDSwitchStatus());
        assertEquals(1, api.DeviceTriggerStatus());
    }

    @Test
    public void power() {
        assertEquals(OK, api.SetDevicePowerSavingState(1));
        assertEquals(1, api.GetDevicePowerSavingState());
        api.KeepDeviceAlive();
        assertEquals(OK, api.SetPowerMode(PowerMode.PowerSaving));
        assertEquals(PowerMode.PowerSaving, api.GetPowerMode());
        assertEquals(OK, api.SetProtectTemperature(65));
        assertEquals(65, api.GetProtectTemperature());
        // ShutdownDevice clears the service's connected flag, so the status call that follows
        // reports false.
        assertEquals(OK, api.ShutdownDevice());
        assertFalse(api.GetConnectionStatus());
    }

    @Test
    public void storedSettingsAndFirmware() throws Exception {
        // factory is the default read back, 27 in MainService, and is kept to compare after the
        // reloads.
        int factory = api.GetTxPower();
        api.SetTxPower(10);
        assertEquals(OK, api.SaveUserSettings());
        api.SetTxPower(20);
        // Trace: Save copied the map holding 10, Set changed the live map to 20, and Load puts the
        // saved entries back, so 10 returns.
        assertEquals(OK, api.LoadUserSettings());
        assertEquals(10, api.GetTxPower());
        // Factory load and reset both rebuild the defaults, which undoes 10 and later 5.
        assertEquals(OK, api.LoadFactoryDefaultSettings());
        assertEquals(factory, api.GetTxPower());
        api.SetTxPower(5);
        assertEquals(OK, api.ResetToDefault());
        assertEquals(factory, api.GetTxPower());
        // A real file is needed because FirmwareUpdate only checks that the path names a regular
        // file. deleteOnExit removes it when the JVM exits.
        File firmware = File.createTempFile("firmware", ".bin");
        firmware.deleteOnExit();
        assertEquals(OK, api.FirmwareUpdate(firmware.getPath()));
        // A missing path is refused, and the message contains that path, which assertRefused looks
        // for.
        assertRefused(api.FirmwareUpdate("/no/such/firmware.bin"), "/no/such/firmware.bin");
    }

    @Test
    public void triggerAndSwitch() {
        assertEquals(OK, api.SetRFIDSwitchStatus(false));
        assertEquals(0, api.GetRFIDSwitchStatus());
        assertEquals(OK, api.EnableDeviceTrigger(false));
        assertEquals(0, api.DeviceTriggerStatus());
        assertEquals(OK, api.SoftScanTrigger(true));
        assertEquals(OK, api.SetSwitchMode(SwitchMode.BarcodeReader));
        assertEquals(SwitchMode.BarcodeReader, api.GetSwitchMode());
        // GetTriggerSwitchMode builds its answer from both the stored switch mode and this flag,
        // so it returns true with BarcodeReader.
        assertEquals(OK, api.SetTriggerSwitchMode(true));
        TriggerSwitchMode trigger = api.GetTriggerSwitchMode();
        assertTrue(trigger.TriggerSwitchStatus);
        assertEquals(SwitchMode.BarcodeReader, trigger.CurrentSwitchMode);
        ArrayList<SwitchMode> counts = new ArrayList<>(Arrays.asList(SwitchMode.UHFRFIDBarcodeReader, SwitchMode.BarcodeReader));
        assertEquals(OK, api.SetSwitchModeByCounts(counts));
        // List equality compares the elements in order after the list has crossed Parcels in both
        // directions.
        assertEquals(counts, api.GetSwitchModeByCounts());
        assertEquals(OK, api.SetSwitchModeTriggerCounts(3));
        assertEquals(3, api.GetSwitchModeTriggerCounts());
    }

    @Test
    public void readingModes() {
        assertEquals(OK, api.SetScanMode(ScanMode.Single));
        assertEquals(ScanMode.Single, api.GetScanMode());
        assertEquals(OK, api.SetWorkMode(WorkMode.SingleTag));
        assertEquals(WorkMode.SingleTag, api.GetWorkMode());
        assertEquals(OK, api.SetRFIDMode(RFIDMode.Write));
        assertEquals(RFIDMode.Write, api.GetRFIDMode());
        assertEquals(OK, api.SelectMemoryBank(RFIDMemoryBank.User));
        assertEquals(RFIDMemoryBank.User, api.GetSelectedMemoryBank());
    }

    @Test
    public void radioAndGen2() {
        assertEquals(OK, api.SetTxPower(30));
        // 30 is the top of the accepted range 0..30 and is kept. 40 is refused with its value in
        // the message and leaves 30 in place, as the next Get checks.
        assertRefused(api.SetTxPower(40), "40");
        assertEquals(30, api.GetTxPower());
        QValue q = new QValue();
        q.MinQ = 2;
        q.MaxQ = 9;
        assertEquals(OK, api.SetQValue(q));
        assertEquals(9, api.GetQValue().MaxQ);
        AllQValue allQ = new AllQValue();
        allQ.QValues.add(q);
        allQ.QValues.add(new QValue());
        // Two entries, the same count MainService starts with: one per WorkMode except Err.
        assertEquals(OK, api.SetAllQValue(allQ));
        AllQValue gotQ = new AllQValue();
        // gotQ starts empty and is filled by readFromParcel. Index 0 carries MinQ 2, and index 1
        // carries the zero MaxQ of a fresh QValue.
        assertEquals(OK, api.GetAllQValue(gotQ));
        assertEquals(2, gotQ.QValues.get(0).MinQ);
        assertEquals(0, gotQ.QValues.get(1).MaxQ);
        assertEquals(OK, api.SetRFLink(RFLink.FM0_40KHz));
        assertEquals(RFLink.FM0_40KHz, api.GetRFLink());
        AllRFLink links = new AllRFLink();
        links.RFLinks.addAll(Arrays.asList(RFLink.FM0_40KHz, RFLink.Miller4_250KHz));
        assertEquals(OK, api.SetAllRFLink(links));
        AllRFLink gotLinks = new AllRFLink();
        api.GetAllRFLink(gotLinks);
        assertEquals(links.RFLinks, gotLinks.RFLinks);
        Gen2Settings gen2 = new Gen2Settings();
        gen2.Session = SessionSettings.S2;
        assertEquals(OK, api.SetGen2(gen2));
        Gen2Settings gotGen2 = new Gen2Settings();
        api.GetGen2(gotGen2);
        assertEquals(SessionSettings.S2, gotGen2.Session);
        AllGen2Settings allGen2 = new AllGen2Settings();
        allGen2.Settings.addAll(Arrays.asList(gen2, new Gen2Settings()));
        assertEquals(OK, api.SetAllGen2(allGen2));
        AllGen2Settings gotAllGen2 = new AllGen2Settings();
        api.GetAllGen2(gotAllGen2);
        assertEquals(SessionSettings.S2, gotAllGen2.Settings.get(0).Session);
        // The second entry was a fresh Gen2Settings, whose Session reads back as S0.
        assertEquals(SessionSettings.S0, gotAllGen2.Settings.get(1).Session);
        JapanChannel japan = new JapanChannel();
        // This differs from the service's default mask of 0xF, so reading it back proves the Set
        // was kept.
        japan.ChannelMask = 0b101;
        assertEquals(OK, api.SetJapanChannel(japan));
        JapanChannel gotJapan = new JapanChannel();
        api.GetJapanChannel(gotJapan);
        assertEquals(0b101, gotJapan.ChannelMask);
        ContinuousInventoryTime time = new ContinuousInventoryTime();
        // 2500 differs from the default of 1000, for the same reason.
        time.Time = 2500;
        assertEquals(OK, api.SetContinuousInventoryTime(time));
        ContinuousInventoryTime gotTime = new ContinuousInventoryTime();
        api.GetContinuousInventoryTime(gotTime);
        assertEquals(2500, gotTime.Time);
    }

    @Test
    public void inventory() {
        // Only checks that both calls reach the service and return OK.
        assertEquals(OK, api.RFIDDirectStartInventoryRound(InventoryType.EPC_TID, 3));
        assertEquals(OK, api.RFIDDirectCancelInventoryRound());
    }

    @Test
    public void tagMemory() {
        // EPC followed by EPC2 in one eight-byte array, for the calls that take several tags at
        // once.
        byte[] both = {(byte) 0xE2, 0x00, 0x34, 0x12, (byte) 0xE2, 0x00, 0x34, 0x13};
        assertEquals(OK, api.RFIDReadTagMassive(both, RFIDMemoryBank.User, 0, 32));
        assertEquals(OK, api.RFIDWriteTagMassive(both, RFIDMemoryBank.User, new byte[4], 0, 32));
        assertEquals(OK, api.RFIDDirectReadTagByEPC(EPC, PASSWORD, RFIDMemoryBank.User, 0, 32, 1000));
        // The empty id is refused, and the message names EPC.
        assertRefused(api.RFIDDirectReadTagByEPC(NONE, PASSWORD, RFIDMemoryBank.User, 0, 32, 1000), "EPC");
        // Writes return a DeviceResponse rather than an int: OperationSuccess for OK,
        // OperationFail otherwise.
        assertEquals(DeviceResponse.OperationSuccess,
                api.RFIDDirectWriteTagByEPC(EPC2, PASSWORD, RFIDMemoryBank.User, 0, 16, new byte[] {1, 2}));
        // The EPC bytes are passed as the TID, which works because the service only checks that an
        // id is present.
        assertEquals(OK, api.RFIDDirectReadTagByTID(EPC, PASSWORD, RFIDMemoryBank.EPC, 32, 96, 1000));
        assertEquals(DeviceResponse.OperationSuccess,
                api.RFIDDirectWriteTagByTID(EPC2, PASSWORD, RFIDMemoryBank.User, 0, 16, new byte[] {3, 4}));
        // A null TID fails, and GetLastError then names TID.
        assertEquals(DeviceResponse.OperationFail,
                api.RFIDDirectWriteTagByTID(null, PASSWORD, RFIDMemoryBank.User, 0, 16, new byte[] {3, 4}));
        assertTrue(api.GetLastError().contains("TID"));
    }

    @Test
    public void tagSecurity() {
        DeviceResponse success = DeviceResponse.OperationSuccess;
        assertEquals(success, api.RFIDDirectLockTag(EPC, PASSWORD, LockTarget.User));
        assertEquals(success, api.RFIDDirectUnlockTag(EPC, PASSWORD, LockTarget.User));
        assertEquals(success, api.RFIDDirectPermanentLockTag(EPC, PASSWORD, LockTarget.EPC));
        assertEquals(success, api.RFIDDirectUntraceableTag(EPC, RFIDMemoryBank.EPC, 96, PASSWORD, UntraceableU.AssertU, 0,
                UntraceableTID.HideSome, UntraceableUser.Hide, UntraceableRange.Reduced, 1000));
        assertEquals(success, api.RFIDDirectAuthenticateTag(EPC, RFIDMemoryBank.TID, 64, PASSWORD,
                AuthenticateSenRep.Send, AuthenticateIncRepLen.Include, new byte[] {9}, 1000));
        assertEquals(success, api.RFIDDirectKillTag(EPC2, PASSWORD));
        // Kill with an empty EPC fails and leaves a message naming EPC.
        assertEquals(DeviceResponse.OperationFail, api.RFIDDirectKillTag(NONE, PASSWORD));
        assertTrue(api.GetLastError().contains("EPC"));
    }

    @Test
    public void filters() {
        RfidEpcFilter included = new RfidEpcFilter();
        included.Enable = true;
        included.Pattern = "E200";
        included.StartBit = 32;
        included.PatternLength = 16;
        RfidEpcFilter excluded = new RfidEpcFilter();
        // Only the pattern is set, so Enable stays false and StartBit and PatternLength keep their
        // defaults.
        excluded.Pattern = "3034";
        assertEquals(OK, api.SetIncludedEPCFilter(included));
        assertEquals(OK, api.SetExcludedEPCFilter(excluded));
        RfidEpcFilter got = new RfidEpcFilter();
        assertEquals(OK, api.GetIncludedEPCFilter(got));
        assertTrue(got.Enable);
        assertEquals("E200", got.Pattern);
        assertEquals(32, got.StartBit);
        assertEquals(16, got.PatternLength);
        // got is reused, and reading the excluded filter turns Enable back to false, so a Get
        // replaces fields rather than merging with them.
        assertEquals(OK, api.GetExcludedEPCFilter(got));
        assertFalse(got.Enable);
        assertEquals("3034", got.Pattern);
        // 500 is stored as given and read back. ClearFilterDuplicate is only checked for OK.
        assertEquals(OK, api.SetFilterDuplicate(500));
        assertEquals(500, api.GetFilterDuplicate());
        assertEquals(OK, api.ClearFilterDuplicate());
    }

    @Test
    public void output() {
        EPCEncodingScheme scheme = new EPCEncodingScheme();
        scheme.SSCC96 = true;
        assertEquals(OK, api.SetRecognizedEPCEncoding(scheme));
        EPCEncodingScheme gotScheme = new EPCEncodingScheme();
        // Preset to true so the Get must overwrite it, since the stored scheme has only SSCC96
        // set.
        gotScheme.SGTIN96 = true;
        assertEquals(OK, api.GetRecognizedEPCEncoding(gotScheme));
        assertFalse(gotScheme.SGTIN96);
        assertTrue(gotScheme.SSCC96);
        RfidOutputConfiguration output = new RfidOutputConfiguration();
        output.Prefix = "[";
        output.Suffix = "]\n";
        assertEquals(OK, api.SetDataOutputSettings(output));
        RfidOutputConfiguration gotOutput = new RfidOutputConfiguration();
        assertEquals(OK, api.GetDataOutputSettings(gotOutput));
        assertEquals("[", gotOutput.Prefix);
        assertEquals("]\n", gotOutput.Suffix);
        NotificationParams notification = new NotificationParams();
        notification.Vibrate = true;
        assertEquals(OK, api.SetNotification(notification));
        NotificationParams gotNotification = new NotificationParams();
        assertEquals(OK, api.GetNotification(gotNotification));
        // The service default had Beep true, but the object sent had it false. Reading false shows
        // the whole object was replaced.
        assertFalse(gotNotification.Beep);
        assertTrue(gotNotification.Vibrate);
    }

    @Test
    public void fm13dt160SensorTags() {
        // Each FM13DT160 call with a present EPC returns OK. The last call is refused for its
        // empty EPC.
        assertEquals(OK, api.FM13DT160EPCInitialization(0));
        assertEquals(OK, api.FM13DT160DirectReadRealTimeTemperatureByEPC(EPC, 1000, 3));
        assertEquals(OK, api.FM13DT160DirectReadRealTimeVoltageByEPC(EPC, 1000, 3));
        assertEquals(OK, api.FM13DT160DirectReadTemperatureByEPC(EPC, 0, 8, 1, 4));
        assertEquals(OK, api.FM13DT160StartLoggingByEPC(EPC, 0, 1, 16, 0, 16, 0, 60));
        assertEquals(OK, api.FM13DT160StopLoggingByEPC(EPC, 0, 0));
        assertEquals(OK, api.FM13DT160DirectReadDataByEPC(EPC, 100, 10, 1, 4));
        assertEquals(OK, api.FM13DT160LEDcCtrlByEPC(EPC, true, 100, 900));
        assertEquals(OK, api.FM13DT160DirectWriteDataByEPC(EPC, 100, 10, 1, new byte[] {1, 2}));
        assertEquals(OK, api.FM13DT160GetLogDataByEPC(EPC2));
        assertRefused(api.FM13DT160DirectReadRealTimeLoggerStatusByEPC(NONE, 1000, 3), "EPC");
    }

    @Test
    public void failedCallsGiveTheirFallbacks() {
        // Swaps the connection's binder for one whose every transaction throws RemoteException,
        // for the rest of this test.
        api.conn.onServiceConnected(null, new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                throw new RemoteException("service gone");
            }
        });
        // Each method returns its own value on failure: -1 for an int status, WorkMode.Err, null
        // for objects and lists, OperationFail, ERR, and an empty version string.
        assertEquals(-1, api.GetRFIDSwitchStatus());
        assertEquals(WorkMode.Err, api.GetWorkMode());
        assertNull(api.GetRFIDMode());
        assertEquals(DeviceResponse.OperationFail, api.RFIDDirectKillTag(EPC, PASSWORD));
        assertEquals(ERR, api.SetRFIDSwitchStatus(true));
        assertEquals("", api.GetServiceVersion());
        assertNull(api.GetScanMode());
        assertNull(api.GetSwitchModeByCounts());
    }
}
