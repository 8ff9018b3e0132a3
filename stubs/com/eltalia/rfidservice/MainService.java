// Stand-in for the RFID service app (com.eltalia.rfidservice) and its UHF reader: tests and the example only.
package com.eltalia.rfidservice;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.eltalia.rfid.*;
import com.eltalia.rfidbaseclass.IRfidServiceInterface;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps each setting the client sets, answers with device data of its own, and refuses what it
 * can't carry out with a message for GetLastError. Its binder answers as one of another process
 * does, so every call crosses a Parcel.
 */
public class MainService extends Service {
    private static final int OK = ClResult.S_OK.ordinal();
    private static final int ERR = ClResult.S_ERR.ordinal();

    private final Map<String, Object> settings = new HashMap<>();
    private Map<String, Object> saved;
    private String lastError = "";
    private boolean connected = true;

    /**
     * Android's part: creates the service and hands its binder to whoever binds its component.
     */
    public static void install() {
        IBinder binder = Robolectric.setupService(MainService.class).onBind(null);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.eltalia.rfidservice", MainService.class.getName()), binder);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        defaults();
        saved = new HashMap<>(settings);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }

    private void defaults() {
        settings.clear();
        QValue q = new QValue();
        q.Dynamic = true;
        q.StartQ = 4;
        q.MaxQ = 15;
        AllQValue allQ = new AllQValue();
        AllRFLink allLinks = new AllRFLink();
        AllGen2Settings allGen2 = new AllGen2Settings();
        for (int i = 0; i < WorkMode.Err.ordinal(); i++) { // one entry per WorkMode but Err, the last
            allQ.QValues.add(q);
            allLinks.RFLinks.add(RFLink.Miller4_250KHz);
            allGen2.Settings.add(new Gen2Settings());
        }
        NotificationParams notification = new NotificationParams();
        notification.Beep = true;
        JapanChannel japan = new JapanChannel();
        japan.ChannelMask = 0xF;
        ContinuousInventoryTime time = new ContinuousInventoryTime();
        time.Time = 1000;
        ArrayList<SwitchMode> byCounts = new ArrayList<>();
        byCounts.add(SwitchMode.UHFRFIDReader);
        Object[] pairs = {"powerSaving", 0, "rfidSwitch", 1, "scan", ScanMode.Continuous,
                "rfidMode", RFIDMode.Inventory, "bank", RFIDMemoryBank.EPC, "q", q, "allQ", allQ,
                "txPower", 27, "workMode", WorkMode.MultiTag, "rfLink", RFLink.Miller4_250KHz,
                "allLinks", allLinks, "protect", 70, "gen2", new Gen2Settings(), "allGen2", allGen2,
                "trigger", 1, "encoding", new EPCEncodingScheme(), "output", new RfidOutputConfiguration(),
                "included", new RfidEpcFilter(), "excluded", new RfidEpcFilter(),
                "notification", notification, "japan", japan, "time", time, "powerMode", PowerMode.Normal,
                "triggerSwitch", false, "switch", SwitchMode.UHFRFIDReader, "byCounts", byCounts,
                "triggerCounts", 1, "duplicate", 0};
        for (int i = 0; i < pairs.length; i += 2) {
            settings.put((String) pairs[i], pairs[i + 1]);
        }
    }

    /**
     * Stored objects are never changed: each Set stores the fresh object read from its Parcel.
     */
    private int keep(String key, Object value) {
        settings.put(key, value);
        return OK;
    }

    @SuppressWarnings("unchecked")
    private <T> T get(String key) {
        return (T) settings.get(key);
    }

    /** A stored object written to a Parcel, for the out object of a Get to read. */
    private Parcel stored(String key) {
        Parcel parcel = Parcel.obtain();
        ((Parcelable) settings.get(key)).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    private int refuse(String message) {
        lastError = message;
        return ERR;
    }

    private int tag(byte[] id, String what) {
        return id == null || id.length == 0 ? refuse("No " + what + " given") : OK;
    }

    private static DeviceResponse response(int result) {
        return result == OK ? DeviceResponse.OperationSuccess : DeviceResponse.OperationFail;
    }

    private class Binder extends IRfidServiceInterface.Stub {
        @Override
        public IInterface queryLocalInterface(String descriptor) {
            // Returns null for every descriptor. On Android, an AIDL Stub's queryLocalInterface
            // returns the local object when the descriptor matches; here asInterface always builds
            // a Proxy, so every call is marshalled through Parcels.
            return null;
        }

        public String GetServiceVersion() { return "1.0.35"; }
        public String GetLastError() { return lastError; }
        public boolean DetectRfidReady() { return true; }

        public DeviceInfo GetDeviceInfo() {
            DeviceInfo info = new DeviceInfo();
            info.SerialNumber = "SN-0001";
            info.FirmwareVersion = "2.1.0";
            return info;
        }

        public int GetBatteryLifePercent(DeviceVoltageInfo info) {
            info.Percentage = 80;
            info.Voltage = 3950;
            return OK;
        }

        public int GetModuleTemperature(ModuleTemperature temperature) {
            temperature.Temperature = 35;
            return OK;
        }

        public PowerStatus GetPowerStatus() {
            PowerStatus status = new PowerStatus();
            status.Percentage = 80;
            return status;
        }

        public int GetModuleUniqueID() { return 0x5A17; }
        public boolean GetConnectionStatus() { return connected; }
        public void KeepDeviceAlive() { }

        public int ShutdownDevice() {
            connected = false;
            return OK;
        }

        public int GetDevicePowerSavingState() { return get("powerSaving"); }
        public int SetDevicePowerSavingState(int state) { return keep("powerSaving", state); }
        public PowerMode GetPowerMode() { return get("powerMode"); }
        public int SetPowerMode(PowerMode mode) { return keep("powerMode", mode); }
        public int GetProtectTemperature() { return get("protect"); }
        public int SetProtectTemperature(int temperature) { return keep("protect", temperature); }

        public int SaveUserSettings() {
            saved = new HashMap<>(settings);
            return OK;
        }

        public int LoadUserSettings() {
            settings.putAll(saved);
            return OK;
        }

        public int LoadFactoryDefaultSettings() {
            defaults();
            return OK;
        }

        public int ResetToDefault() { return LoadFactoryDefaultSettings(); }

        public int FirmwareUpdate(String filename) {
            return filename != null && new File(filename).isFile() ? OK : refuse("Firmware file not found: " + filename);
        }

        public int GetRFIDSwitchStatus() { return get("rfidSwitch"); }
        public int SetRFIDSwitchStatus(boolean on) { return keep("rfidSwitch", on ? 1 : 0); }
        public int DeviceTriggerStatus() { return get("trigger"); }
        public int EnableDeviceTrigger(boolean enable) { return keep("trigger", enable ? 1 : 0); }
        public int SoftScanTrigger(boolean trigger) { return OK; }

        public TriggerSwitchMode GetTriggerSwitchMode() {
            TriggerSwitchMode mode = new TriggerSwitchMode();
            mode.TriggerSwitchStatus = get("triggerSwitch");
            mode.CurrentSwitchMode = get("switch");
            return mode;
        }

        public int SetTriggerSwitchMode(boolean on) { return keep("triggerSwitch", on); }
        public SwitchMode GetSwitchMode() { return get("switch"); }
        public int SetSwitchMode(SwitchMode mode) { return keep("switch", mode); }
        public List<SwitchMode> GetSwitchModeByCounts() { return get("byCounts"); }
        public int SetSwitchModeByCounts(List<SwitchMode> counts) { return keep("byCounts", counts); }
        public int GetSwitchModeTriggerCounts() { return get("triggerCounts"); }
        public int SetSwitchModeTriggerCounts(int counts) { return keep("triggerCounts", counts); }

        public ScanMode GetScanMode() { return get("scan"); }
        public int SetScanMode(ScanMode mode) { return keep("scan", mode); }
        public WorkMode GetWorkMode() { return get("workMode"); }
        public int SetWorkMode(WorkMode mode) { return keep("workMode", mode); }
        public RFIDMode GetRFIDMode() { return get("rfidMode"); }
        public int SetRFIDMode(RFIDMode mode) { return keep("rfidMode", mode); }
        public RFIDMemoryBank GetSelectedMemoryBank() { return get("bank"); }
        public int SelectMemoryBank(RFIDMemoryBank bank) { return keep("bank", bank); }

        public int GetTxPower() { return get("txPower"); }

        public int SetTxPower(int txPower) {
            return txPower < 0 || txPower > 30 ? refuse("Tx power out of range 0..30: " + txPower) : keep("txPower", txPower);
        }

        public QValue GetQValue() { return get("q"); }
        public int SetQValue(QValue q) { return keep("q", q); }
        public int GetAllQValue(AllQValue all) { all.readFromParcel(stored("allQ")); return OK; }
        public int SetAllQValue(AllQValue all) { return keep("allQ", all); }
        public RFLink GetRFLink() { return get("rfLink"); }
        public int SetRFLink(RFLink link) { return keep("rfLink", link); }
        public int GetAllRFLink(AllRFLink all) { all.readFromParcel(stored("allLinks")); return OK; }
        public int SetAllRFLink(AllRFLink all) { return keep("allLinks", all); }
        public int GetGen2(Gen2Settings gen2) { gen2.readFromParcel(stored("gen2")); return OK; }
        public int SetGen2(Gen2Settings gen2) { return keep("gen2", gen2); }
        public int GetAllGen2(AllGen2Settings all) { all.readFromParcel(stored("allGen2")); return OK; }
        public int SetAllGen2(AllGen2Settings all) { return keep("allGen2", all); }
        public int GetJapanChannel(JapanChannel japan) { japan.readFromParcel(stored("japan")); return OK; }
        public int SetJapanChannel(JapanChannel japan) { return keep("japan", japan); }
        public int GetContinuousInventoryTime(ContinuousInventoryTime time) { time.readFromParcel(stored("time")); return OK; }
        public int SetContinuousInventoryTime(ContinuousInventoryTime time) { return keep("time", time); }

        public int GetIncludedEPCFilter(RfidEpcFilter filter) { filter.readFromParcel(stored("included")); return OK; }
        public int SetIncludedEPCFilter(RfidEpcFilter filter) { return keep("included", filter); }
        public int GetExcludedEPCFilter(RfidEpcFilter filter) { filter.readFromParcel(stored("excluded")); return OK; }
        public int SetExcludedEPCFilter(RfidEpcFilter filter) { return keep("excluded", filter); }
        public int GetFilterDuplicate() { return get("duplicate"); }
        public int SetFilterDuplicate(int millSec) { return keep("duplicate", millSec); }
        public int ClearFilterDuplicate() { return OK; }

        public int GetRecognizedEPCEncoding(EPCEncodingScheme scheme) { scheme.readFromParcel(stored("encoding")); return OK; }
        public int SetRecognizedEPCEncoding(EPCEncodingScheme scheme) { return keep("encoding", scheme); }
        public int GetDataOutputSettings(RfidOutputConfiguration output) { output.readFromParcel(stored("output")); return OK; }
        public int SetDataOutputSettings(RfidOutputConfiguration output) { return keep("output", output); }
        public int GetNotification(NotificationParams params) { params.readFromParcel(stored("notification")); return OK; }
        public int SetNotification(NotificationParams params) { return keep("notification", params); }

        public int RFIDDirectStartInventoryRound(InventoryType type, int countDown) { return OK; }
        public int RFIDDirectCancelInventoryRound() { return OK; }
        public int RFIDReadTagMassive(byte[] epcs, RFIDMemoryBank bank, int address, int bits) { return OK; }
        public int RFIDWriteTagMassive(byte[] epcs, RFIDMemoryBank bank, byte[] data, int address, int bits) { return OK; }

        public int RFIDDirectReadTagByEPC(byte[] epc, byte[] password, RFIDMemoryBank bank, int address, int bits, int timeOut) {
            return tag(epc, "EPC");
        }

        public DeviceResponse RFIDDirectWriteTagByEPC(byte[] epc, byte[] password, RFIDMemoryBank bank, int address, int bits, byte[] data) {
            return response(tag(epc, "EPC"));
        }

        public int RFIDDirectReadTagByTID(byte[] tid, byte[] password, RFIDMemoryBank bank, int address, int bits, int timeOut) {
            return tag(tid, "TID");
        }

        public DeviceResponse RFIDDirectWriteTagByTID(byte[] tid, byte[] password, RFIDMemoryBank bank, int address, int bits, byte[] data) {
            return response(tag(tid, "TID"));
        }

        public DeviceResponse RFIDDirectKillTag(byte[] epc, byte[] password) { return response(tag(epc, "EPC")); }
        public DeviceResponse RFIDDirectLockTag(byte[] epc, byte[] password, LockTarget target) { return response(tag(epc, "EPC")); }
        public DeviceResponse RFIDDirectUnlockTag(byte[] epc, byte[] password, LockTarget target) { return response(tag(epc, "EPC")); }
        public DeviceResponse RFIDDirectPermanentLockTag(byte[] epc, byte[] password, LockTarget target) { return response(tag(epc, "EPC")); }

        public DeviceResponse RFIDDirectUntraceableTag(byte[] epc, RFIDMemoryBank bank, int bits, byte[] password, UntraceableU u,
                int flags, UntraceableTID tid, UntraceableUser user, UntraceableRange range, int timeOut) {
            return response(tag(epc, "EPC"));
        }

        public DeviceResponse RFIDDirectAuthenticateTag(byte[] epc, RFIDMemoryBank bank, int bits, byte[] password,
                AuthenticateSenRep senRep, AuthenticateIncRepLen incRepLen, byte[] message, int timeOut) {
            return response(tag(epc, "EPC"));
        }

        public int FM13DT160EPCInitialization(int startBlock) { return OK; }
        public int FM13DT160DirectReadRealTimeTemperatureByEPC(byte[] epc, int timeOut, int bank) { return tag(epc, "EPC"); }
        public int FM13DT160DirectReadRealTimeVoltageByEPC(byte[] epc, int timeOut, int bank) { return tag(epc, "EPC"); }
        public int FM13DT160DirectReadTemperatureByEPC(byte[] epc, int start, int length, int min, int max) { return tag(epc, "EPC"); }

        public int FM13DT160StartLoggingByEPC(byte[] epc, int startTime, int sampling, int samples, int startMode,
                int entries, int startDateTime, int interval) {
            return tag(epc, "EPC");
        }

        public int FM13DT160StopLoggingByEPC(byte[] epc, int startTime, int startDateTime) { return tag(epc, "EPC"); }
        public int FM13DT160DirectReadDataByEPC(byte[] epc, int duration, int interval, int min, int max) { return tag(epc, "EPC"); }
        public int FM13DT160LEDcCtrlByEPC(byte[] epc, boolean enable, int on, int off) { return tag(epc, "EPC"); }
        public int FM13DT160DirectWriteDataByEPC(byte[] epc, int duration, int interval, int min, byte[] data) { return tag(epc, "EPC"); }
        public int FM13DT160GetLogDataByEPC(byte[] epc) { return tag(epc, "EPC"); }
        public int FM13DT160DirectReadRealTimeLoggerStatusByEPC(byte[] epc, int timeOut, int bank) { return tag(epc, "EPC"); }
    }
}
