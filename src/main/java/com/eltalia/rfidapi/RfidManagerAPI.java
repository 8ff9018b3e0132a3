package com.eltalia.rfidapi;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.eltalia.rfid.AllGen2Settings;
import com.eltalia.rfid.AllQValue;
import com.eltalia.rfid.AllRFLink;
import com.eltalia.rfid.AuthenticateIncRepLen;
import com.eltalia.rfid.AuthenticateSenRep;
import com.eltalia.rfid.ClResult;
import com.eltalia.rfid.ContinuousInventoryTime;
import com.eltalia.rfid.DeviceInfo;
import com.eltalia.rfid.DeviceResponse;
import com.eltalia.rfid.DeviceVoltageInfo;
import com.eltalia.rfid.EPCEncodingScheme;
import com.eltalia.rfid.Gen2Settings;
import com.eltalia.rfid.InventoryType;
import com.eltalia.rfid.JapanChannel;
import com.eltalia.rfid.LockTarget;
import com.eltalia.rfid.ModuleTemperature;
import com.eltalia.rfid.NotificationParams;
import com.eltalia.rfid.PowerMode;
import com.eltalia.rfid.PowerStatus;
import com.eltalia.rfid.QValue;
import com.eltalia.rfid.RFIDMemoryBank;
import com.eltalia.rfid.RFIDMode;
import com.eltalia.rfid.RFLink;
import com.eltalia.rfid.RfidEpcFilter;
import com.eltalia.rfid.RfidOutputConfiguration;
import com.eltalia.rfid.ScanMode;
import com.eltalia.rfid.SwitchMode;
import com.eltalia.rfid.TriggerSwitchMode;
import com.eltalia.rfid.UntraceableRange;
import com.eltalia.rfid.UntraceableTID;
import com.eltalia.rfid.UntraceableU;
import com.eltalia.rfid.UntraceableUser;
import com.eltalia.rfid.WorkMode;
import com.eltalia.rfidbaseclass.IRfidServiceInterface;

import java.io.IOException;
import java.io.Serializable;
import java.security.InvalidParameterException;
import java.util.ArrayList;

/**
 * Client-side facade over the RFID service binder. Every wrapper swallows RemoteException and
 * returns a preset fallback value, so callers cannot tell a failed call from a real result equal
 * to that fallback.
 */
public class RfidManagerAPI extends Application implements Serializable{	
	private static RfidManagerAPI _instance;
	private static Context context;
	public static final String APIVersion = "1.0.24";
	public boolean bindServiceFlag = false;	
	IRfidServiceInterface mService = null;
	private Thread mRfidReadyThread = null;
	Object mRfidReadySemaphore = new Object();
    private RfidReadyRunnable mRfidReadyRunnable = null;

	private static HandlerThread handlerThread;
	private static Looper looper;
	private static Handler handler;
	
	public ServiceConnection conn = new ServiceConnection() {		
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {		
	        // Converts the raw binder into the service interface; every wrapper below dereferences
	        // mService and throws NullPointerException if called before this runs.
	        mService = IRfidServiceInterface.Stub.asInterface(service);
			bindServiceFlag = true;	
			
			// Must come after mService is set, since the readiness thread reads mService once
			// woken.
			Intent_RfidService_Connected();				
		}
		
		@Override
		public void onServiceDisconnected(ComponentName name) {
		}
	};
	
	/**
     * this is the constructor of this class
     */
	public RfidManagerAPI() {
		if (mRfidReadyRunnable == null) {
				mRfidReadyRunnable = new RfidReadyRunnable();
				mRfidReadyThread = new Thread(mRfidReadyRunnable);
				mRfidReadyThread.start();
        }
	}

	/**
	 * This is the main method of this class
	 * It returns the class instance and inits internal settings
	 * @param _context -  application context
	 * @return instance of this class
	 */
	public static RfidManagerAPI GetInstance (Context _context) {
		// Stored statically and used by bindService and the broadcast; passing an Activity rather
		// than the application context keeps that Activity reachable.
		context = _context;

        if (_instance == null) {
            _instance = new RfidManagerAPI();	
        }
        
        Log.i("RFID_Service", "API Version : "+APIVersion);

        // The handler thread is created once per process and only rebuilt after deinit has cleared
        // handler to null.
        if(handler==null) {
	        handlerThread = new HandlerThread("MyNewThread");
	        handlerThread.start();
	        looper = handlerThread.getLooper();
	        handler = new Handler(looper);
        }

        return _instance;
    }
	
	/**
	 * This method must be called for a clean exit
	 */
	public void deinit() throws SecurityException, IOException, InvalidParameterException {
		// Teardown runs only if the handler thread exists, so a second call skips the thread
		// shutdown yet still clears _instance.
		if(context!=null && handler!=null) {
			// quitSafely on the looper and on the handler thread both stop the same loop; messages
			// already due still run before it ends.
			looper.quitSafely();
			handlerThread.quitSafely();
			looper = null;
			handlerThread = null;
			handler = null;
			
			if (mRfidReadyRunnable != null) {
                mRfidReadyRunnable.stopThread();
            }
	
			if (mRfidReadyThread != null) {
				mRfidReadyThread.interrupt();
				mRfidReadyThread = null;
			}
		}
		// Clearing the singleton means the next GetInstance builds a fresh object with a fresh
		// readiness thread; the service binding is not released here, so call unbindBRfidService
		// first.
		_instance = null;
	}      
     
    /**
     * This method binds RFID service.
     * If binding is made first interfaces method is usable.
     */
    public void bindBRfidService() {
 		Intent intent = new Intent();
		// Explicit component, so binding only succeeds when the RFID service package is installed.
		intent.setComponent(new ComponentName("com.eltalia.rfidservice",
				"com.eltalia.rfidservice.MainService"));//invoke the RFID service
	
		bindServiceFlag = context.bindService(intent, conn,
				Context.BIND_AUTO_CREATE);
    }
    
    /**
     * This method unbinds RFID service.
     */
    public void unbindBRfidService() {
    	// Guards against unbindService throwing IllegalArgumentException when no binding exists.
    	if (bindServiceFlag) {
            context.unbindService(conn);
            bindServiceFlag = false;
        }
    }
    
    /**
     * This method returns RFID service version (e.g. "1.0.35")
     * @return RFID service version
     */  
    public String GetServiceVersion() {	    	
    	// Returns "" when the remote call fails; the readiness thread relies on this string for
    	// its version comparison.
    	String sServiceVer = "";
    	try {
    		sServiceVer = mService.GetServiceVersion();			
		} catch (RemoteException e) {
			e.printStackTrace();
		}	    	    	
    	return sServiceVer;
    }
    
    /**
     * This method gets the last error from the RFID service
     * @return last error
     */    
    public String GetLastError() {	    	
    	String sLastError = "";
    	try {
    		sLastError = mService.GetLastError();						
		} catch (RemoteException e) {
			e.printStackTrace();
		}	    
    	return sLastError;
    }	  
    
    /**
     * This method gets the device information
     * @return deviceInfo
     */      
    public DeviceInfo GetDeviceInfo() {	    	
    	// The preset object is discarded on success and replaced by the service's result.
    	DeviceInfo deviceInfo = new DeviceInfo();
    	try {
    		deviceInfo = mService.GetDeviceInfo();						
		} catch (RemoteException e) {
			e.printStackTrace();
		}	    
    	return deviceInfo;
    }	
  
    /**
     * This method returns current power saving state
     * @return powerSavingState
     */  
    public int GetDevicePowerSavingState() {	    	
    	int powerSavingState = 0;
    	try {
			powerSavingState =  mService.GetDevicePowerSavingState();
		} catch (RemoteException e) {
			e.printStackTrace();
		}	    	    	
    	return powerSavingState;
    }    
    
    /**
     * This method sets current power saving state
     * @param powerSavingState
     * @return ret
     */  
    public int SetDevicePowerSavingState(int powerSavingState) {				
		int ret = 0;
    	try {
    		ret = mService.SetDevicePowerSavingState(powerSavingState);
		} catch (RemoteException e) {
			e.printStackTrace();
		}				
		return ret;
	}
	
    /**
     * This method asks the service to keep the device alive
     */  
    public void KeepDeviceAlive() {
		try {
			mService.KeepDeviceAlive();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

    /**
     * This method returns battery percentage and voltage
     * @param batteryInfo
     * @return ret
     */  
	public int GetBatteryLifePercent(DeviceVoltageInfo batteryInfo) {
		int ret = 0;
		// Filled through a local object and then copied into the caller's, so on failure
		// batteryInfo keeps its earlier fields.
		DeviceVoltageInfo info = new DeviceVoltageInfo();
		try {
			ret = mService.GetBatteryLifePercent(info);
			batteryInfo.Percentage = info.Percentage;
			batteryInfo.Voltage = info.Voltage;
			batteryInfo.ChargeStatus = info.ChargeStatus;
		} catch (RemoteException e) {
				e.printStackTrace();
		}
		return ret;
	}	

	/**
     * Loads factory default system setting
     * @return ret
     */ 
    public int LoadFactoryDefaultSettings() {	    	
    	int ret = 0;
    	try {
    		ret =  mService.LoadFactoryDefaultSettings();
		} catch (RemoteException e) {
			e.printStackTrace();
		}	    	    	
    	return ret;
    }

    /**
     * Update firmware given the update file name
     * @param filename
     * @return ret
     */ 
    public int FirmwareUpdate(String filename) {	    	
    	int ret = 0;
    	try {
    		ret =  mService.FirmwareUpdate(filename);
		} catch (RemoteException e) {
			e.printStackTrace();
		}	    	    	
    	return ret;
    }

    /**
     * Loads user defined system setting
     * @return ret
     */ 
    public int LoadUserSettings() {	    	
    	int ret = 0;
    	try {
    		ret =  mService.LoadUserSettings();
		} catch (RemoteException e) {
			e.printStackTrace();
		}	    	    	
    	return ret;
    }

    /**
     * Saves user defined system setting
     * @return ret
     */ 
    public int SaveUserSettings() {	    	
    	int ret = 0;
    	try {
    		ret =  mService.SaveUserSettings();
		} catch (RemoteException e) {
			e.printStackTrace();
		}	    	    	
    	return ret;
    }

    /**
     * This method shuts down the device
     * @return ret
     */ 
    public int ShutdownDevice() {	    	
    	int ret = 0;
    	try {
    		ret =  mService.ShutdownDevice();
		} catch (RemoteException e) {
			e.printStackTrace();
		}	    	    	
    	return ret;
    }  

	/**
     * Return RFID switch status.
     * @return onOffStatus (-1 when the service call fails)
     */ 
    public int GetRFIDSwitchStatus() {	    	
    	// -1 marks a failed call, distinct from the status values the service returns.
    	int onOffStatus = -1;
		try {
			onOffStatus = mService.GetRFIDSwitchStatus();
		} catch (RemoteException e) {
			e.printStackTrace();
		}	    	    	
    	return onOffStatus;
    }

    /**
     * Get scan mode
     * @return scanMode
     */  
    public ScanMode GetScanMode(){	    	
    	// null marks a failed call, as in GetRFIDMode; ScanMode has no Err value.
    	ScanMode scanMode = null;
		try {
			scanMode = mService.GetScanMode();
		} catch (RemoteException e) {
			e.printStackTrace();
		}	    	    	
    	return scanMode;
    }
    
    /**
     * Set scan mode
     * @param scanMode
     * @return ret
     */  
    public int SetScanMode(ScanMode scanMode){	    	
    	int ret = 0;
		try {
			ret =  mService.SetScanMode(scanMode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}	    	    	
    	return ret;
    }
    
    /**
     * This method returns actual RFID mode
     * @return actual RFID mode
     */  
    public RFIDMode GetRFIDMode() {	    	
    	// Null on failure; callers must check before use.
    	RFIDMode rfidMode = null;
    	try {
    		rfidMode = mService.GetRFIDMode();
		} catch (RemoteException e) {
			e.printStackTrace();
		}	    	    	
    	return rfidMode;
    } 

    /**
     * This method sets RFID mode
     * @param rfidMode
     * @return ret
     */  
    public int SetRFIDMode(RFIDMode rfidMode) {	    	
    	int ret = 0;
    	try {
    		ret = mService.SetRFIDMode(rfidMode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}	    	    	
    	return ret;
    }       
        
    /**
     * This method gets memory bank used for tag operations
     * @return rfidMemoryBank 
     */ 
    public RFIDMemoryBank GetSelectedMemoryBank() {	    	
    	// Null on failure; callers must check before use.
    	RFIDMemoryBank rfidMemoryBank = null;
    	try {
    		rfidMemoryBank = mService.GetSelectedMemoryBank();
		} catch (RemoteException e) {
			e.printStackTrace();
		}	    	    	
    	return rfidMemoryBank;
    }    
    
    /**
     * This method sets the memory bank used for tag operations
     * @param rfidMemoryBank
     * @return ret
     */  
    public int SelectMemoryBank(RFIDMemoryBank rfidMemoryBank) {	    	
    	int ret = 0;
    	try {
    		ret = mService.SelectMemoryBank(rfidMemoryBank);
		} catch (RemoteException e) {
			e.printStackTrace();
		}	    	    	
    	return ret;
    }
   
    
    /**
     * This method gets QValue settings
     * @return qValue settings
     */  
    public QValue GetQValue() {	    	
    	QValue qValue = new QValue();
    	try {
    		qValue = mService.GetQValue();
		} catch (RemoteException e) {
			e.printStackTrace();
		}	    	    	
    	return qValue;
    } 
    
    /**
     * This method sets QValue settings
     * @param qValue settings
     * @return ret
     */  
    public int SetQValue(QValue qValue) {	    	
    	int ret = 0;
    	try {
    		ret = mService.SetQValue(qValue);
		} catch (RemoteException e) {
			e.printStackTrace();
		}	    	    	
    	return ret;
    }   
    
    /**
     * This method returns actual Tx Power
     * @return actual Tx Power
     */  
    public int GetTxPower() {	    	
    	int txPower = 0;
    	try {
    		txPower = mService.GetTxPower();
		} catch (RemoteException e) {
			e.printStackTrace();
		}	    	    	
    	return txPower;
    } 
    
    /**
     * This method sets Tx Power
     * @param txPower
     * @return ret
     */  
    public int SetTxPower(int txPower) {	    	
    	int ret = 0;
    	try {
    		ret = mService.SetTxPower(txPower);
		} catch (RemoteException e) {
			e.printStackTrace();
		}	    	    	
    	return ret;
    }
            
    /**
     * Send command to start inventory with inventory countdown.
     * @param inventoryType
     * @param inventoryCountDown
     * @return ret
     */ 
    public int RFIDDirectStartInventoryRound(InventoryType inventoryType, int inventoryCountDown) {	    	
    	int ret = 0;
    	try {
    		ret = mService.RFIDDirectStartInventoryRound(inventoryType, inventoryCountDown);
		} catch (RemoteException e) {
			e.printStackTrace();
		}	    	    	
    	return ret;
    }
    
    /** 
     * Send command to cancel inventory
     * @return ret
     */ 
    public int RFIDDirectCancelInventoryRound() {	    	
    	int ret = 0;
    	try {
    		ret = mService.RFIDDirectCancelInventoryRound();
		} catch (RemoteException e) {
			e.printStackTrace();
		}	    	    	
    	return ret;
    }
    
    /** 
     * Read tag data by passed byte array epcID 
     * @param epcID      epc IDs
     * @param bank       memoryBank
     * @param memAddress  begin address of this operation
     * @param bitLength   bit length
     * @return ret
     */ 
	public int RFIDReadTagMassive(byte[] epcID, RFIDMemoryBank bank , int memAddress, int bitLength) {	    	
		// Fallback is the ordinal of ClResult.S_ERR, so reordering that enum changes the value
		// callers receive on a failed call.
		int ret = ClResult.S_ERR.ordinal();
		try {
			ret = mService.RFIDReadTagMassive(epcID, bank, memAddress, bitLength);
		} catch (RemoteException e) {
			e.printStackTrace();
		}	    	    	
		return ret;
	}

    /**
     * Write tag data by passed byte array epcID 
     * @param epcID     epc IDs
     * @param bank       memoryBank
     * @param data   data bytes for write
     * @param memAddress  begin address of this operation
     * @param bitLength   bit length
     * @return ret
     */ 
	public int RFIDWriteTagMassive(byte[] epcID, RFIDMemoryBank bank, byte[] data, int memAddress, int bitLength) {	    	
		int ret = ClResult.S_ERR.ordinal();
		try {
			ret = mService.RFIDWriteTagMassive(epcID, bank, data, memAddress, bitLength);
		} catch (RemoteException e) {
			e.printStackTrace();
		}	    	    	
		return ret;
	}   
 
    /**
     * This method reads tag values by passed EPC
     * @param epcID      epc ID
     * @param password   tag password
     * @param bank       memoryBank
     * @param memAddress  begin address of this operation
     * @param bitLength   bit length
     * @param timeOut     timeout
     * @return ret
     */ 
	public int RFIDDirectReadTagByEPC(byte[] epcID, byte[] password, RFIDMemoryBank bank , int memAddress, int bitLength, int timeOut ) {	    	
		int ret = 0;
		try {
			ret = mService.RFIDDirectReadTagByEPC(epcID, password, bank, memAddress, bitLength, timeOut);
		} catch (RemoteException e) {
			e.printStackTrace();
		}	    	    	
		return ret;
	}

    /**
     * This function writes tag values by passed EPC
     * @param epcID     epc ID
     * @param password   tag password
     * @param bank       memoryBank
     * @param memAddress  begin address of this operation
     * @param bitLength   bit length
     * @param data   data bytes for write
     * @return ret
     */ 
	public DeviceResponse RFIDDirectWriteTagByEPC(byte[] epcID, byte[] password, RFIDMemoryBank bank, int memAddress, int bitLength, byte[] data) {	    	
		// OperationFail is returned when the binder call throws.
		DeviceResponse ret = DeviceResponse.OperationFail;
		try {
			ret = mService.RFIDDirectWriteTagByEPC(epcID, password, bank, memAddress, bitLength, data);
		} catch (RemoteException e) {
			e.printStackTrace();
		}	    	    	
		return ret;
	}     
	
    /**
     * This method reads tag values by passed TID
     * @param tagID     tag ID
     * @param password   tag password
     * @param bank       memoryBank
     * @param memAddress  begin address of this operation
     * @param bitLength   bit length
     * @param timeOut     timeout
     * @return ret
     */ 
	public int RFIDDirectReadTagByTID(byte[] tagID, byte[] password, RFIDMemoryBank bank , int memAddress, int bitLength, int timeOut ) {	    	
		int ret = 0;
		try {
			ret = mService.RFIDDirectReadTagByTID(tagID, password, bank, memAddress, bitLength, timeOut);
		} catch (RemoteException e) {
			e.printStackTrace();
		}	    	    	
		return ret;
	}

    /**
     * This method writes tag values by passed TID
     * @param tagID     tag ID
     * @param password   tag password
     * @param bank       memoryBank
     * @param memAddress  begin address of this operation
     * @param bitLength   bit length
     * @param data   data bytes for write
     * @return ret
     */ 
	public DeviceResponse RFIDDirectWriteTagByTID(byte[] tagID, byte[] password, RFIDMemoryBank bank, int memAddress, int bitLength, byte[] data) {	    	
		DeviceResponse ret = DeviceResponse.OperationFail;
		try {
			ret = mService.RFIDDirectWriteTagByTID(tagID, password, bank, memAddress, bitLength, data);
		} catch (RemoteException e) {
			e.printStackTrace();
		}	    	    	
		return ret;
	}     

    /**
     * This method kills tag by EPC   
     * @param epcID      epc ID
     * @param password    tag password
     * @return ret
     */ 
	public DeviceResponse RFIDDirectKillTag(byte[] epcID, byte[] password) {	    	
		DeviceResponse ret = DeviceResponse.OperationFail;
		try {
			ret = mService.RFIDDirectKillTag(epcID, password);
		} catch (RemoteException e) {
			e.printStackTrace();
		}	    	    	
		return ret;
	}    
	
    /**
     * This method unlocks tag by EPC   
     * @param epcID      epc ID
     * @param password    tag password
     * @param lockTarget   lockTarget
     * @return ret
     */ 
	public DeviceResponse RFIDDirectUnlockTag(byte[] epcID, byte[] password, LockTarget lockTarget) {	    	
		DeviceResponse ret = DeviceResponse.OperationFail;
		try {
			ret = mService.RFIDDirectUnlockTag(epcID, password, lockTarget);
		} catch (RemoteException e) {
			e.printStackTrace();
		}	    	    	
		return ret;
	}  

    /**
     * This method lock tag by EPC   
     * @param epcID      epc ID
     * @param password    tag password
     * @param lockTarget   lockTarget
     * @return ret
     */ 
	public DeviceResponse RFIDDirectLockTag(byte[] epcID, byte[] password, LockTarget lockTarget) {	    	
		DeviceResponse ret = DeviceResponse.OperationFail;
		try {
			ret = mService.RFIDDirectLockTag(epcID, password, lockTarget);
		} catch (RemoteException e) {
			e.printStackTrace();
		}	    	    	
		return ret;
	} 
	
    /**
     * This method permanent lock tag by EPC   
     * @param epcID      epc ID
     * @param password    tag password
     * @param lockTarget   lockTarget
     * @return ret
     */ 
	public DeviceResponse RFIDDirectPermanentLockTag(byte[] epcID, byte[] password, LockTarget lockTarget) {	    	
		DeviceResponse ret = DeviceResponse.OperationFail;
		try {
			ret = mService.RFIDDirectPermanentLockTag(epcID, password, lockTarget);
		} catch (RemoteException e) {
			e.printStackTrace();
		}	    	    	
		return ret;
	} 

    /**
     * Out-parameter style: the service fills epcFilter, and the int result reports status, with
     * the S_ERR ordinal meaning the remote call failed.
     */
    public int GetIncludedEPCFilter(RfidEpcFilter epcFilter){
    	int ret = ClResult.S_ERR.ordinal();
		try {
			ret = mService.GetIncludedEPCFilter(epcFilter);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;	
	}
 
    public int SetIncludedEPCFilter(RfidEpcFilter epcFilter){
    	int ret = ClResult.S_ERR.ordinal();
		try {
			ret = mService.SetIncludedEPCFilter(epcFilter);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;	
	}

    public int GetExcludedEPCFilter(RfidEpcFilter epcFilter){
    	int ret = ClResult.S_ERR.ordinal();
		try {
			ret = mService.GetExcludedEPCFilter(epcFilter);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;	
	}
 
    public int SetExcludedEPCFilter(RfidEpcFilter epcFilter){
    	int ret = ClResult.S_ERR.ordinal();
		try {
			ret = mService.SetExcludedEPCFilter(epcFilter);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;	
	}
	/**
	 * This method enables/disables  RFID switch.  
     * @param onOffStatus (true: RFID Switch ON, false: RFID Switch OFF)
	 * @return ret
	 */  	
	public int SetRFIDSwitchStatus(boolean onOffStatus){
    	int ret = ClResult.S_ERR.ordinal();
		try {
			ret = mService.SetRFIDSwitchStatus(onOffStatus);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;	
	} 
	
    /**
     * This method reads actual module temperature
     * @return ret
     */ 
    public int GetModuleTemperature(ModuleTemperature temperature) {	    	
    	int ret = 0;
    	try {
    		ret = mService.GetModuleTemperature(temperature);
		} catch (RemoteException e) {
			e.printStackTrace();
		}	    	    	
    	return ret;
    }
    
    public int GetNotification(NotificationParams NOParams) 
	{
		int ret = ClResult.S_ERR.ordinal();
		try {
			ret = mService.GetNotification(NOParams);
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return ret;	
	}
	public int SetNotification(NotificationParams NOParams) 
	{
		int ret = ClResult.S_ERR.ordinal();
		try {
			ret = mService.SetNotification(NOParams);
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return ret;	
	}
	
	public int ResetToDefault() 
	{
		int ret = ClResult.S_ERR.ordinal();
		try {
			ret = mService.ResetToDefault();
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return ret;	
	}
	
	public int SoftScanTrigger(boolean bTrigger) 
	{
		int ret = ClResult.S_ERR.ordinal();
		try {
			ret = mService.SoftScanTrigger(bTrigger);
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return ret;	
	}
	
	public WorkMode GetWorkMode() 
	{
		// WorkMode.Err marks a failed call; the other getters of this kind use the Err value of
		// their own enum in the same way.
		WorkMode workMode = WorkMode.Err;
		try {
			workMode = mService.GetWorkMode();
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return workMode;	
	}
	public int SetWorkMode(WorkMode mode) 
	{
		int ret = 0;
		try {
			ret = mService.SetWorkMode(mode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return ret;	
	}
	
	public boolean GetConnectionStatus() 
	{
		// False both when disconnected and when the remote call failed.
		boolean bConnected = false;
		try {
			bConnected = mService.GetConnectionStatus();
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return bConnected;	
	}
	
	public RFLink GetRFLink() 
	{
		RFLink rfLink = RFLink.Err;
		try {
			rfLink = mService.GetRFLink();
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return rfLink;	
	}
	
	public int SetRFLink(RFLink link) 
	{
		int ret = 0;
		try {
			ret = mService.SetRFLink(link);
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return ret;	
	}
   
	public int GetProtectTemperature() 
	{
		int ret = 0;
		try {
			ret = mService.GetProtectTemperature();
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return ret;	
	}
	
	public int SetProtectTemperature(int temperature) 
	{
		int ret = 0;
		try {
			ret = mService.SetProtectTemperature(temperature);
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return ret;	
	}
    
	public int GetAllQValue(AllQValue allQ) 
	{
		int ret = 0;
		try {
			ret = mService.GetAllQValue(allQ);
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return ret;	
	}

	public int SetAllQValue(AllQValue allQ) 
	{
		int ret = 0;
		try {
			ret = mService.SetAllQValue(allQ);
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return ret;	
	}
	
	public int GetAllRFLink(AllRFLink aRFlink) 
	{
		int ret = 0;
		try {
			ret = mService.GetAllRFLink(aRFlink);
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return ret;	
	}
	
	public int SetAllRFLink(AllRFLink aRFlink) 
	{
		int ret = 0;
		try {
			ret = mService.SetAllRFLink(aRFlink);
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return ret;	
	}	
    
	public int GetGen2(Gen2Settings gen2setting) 
	{
		int ret = 0;
		try {
			ret = mService.GetGen2(gen2setting);
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return ret;	
	}

	public int SetGen2(Gen2Settings gen2setting) 
	{
		int ret = 0;
		try {
			ret = mService.SetGen2(gen2setting);
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return ret;	
	}		

	public int GetAllGen2(AllGen2Settings allSettings) 
	{
		int ret = 0;
		try {
			ret = mService.GetAllGen2(allSettings);
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return ret;	
	}
	
	public int SetAllGen2(AllGen2Settings allSettings) 
	{
		int ret = 0;
		try {
			ret = mService.SetAllGen2(allSettings);
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return ret;	
	}	

	public int DeviceTriggerStatus() 
	{
		int ret = 0;
		try {
			ret = mService.DeviceTriggerStatus();
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return ret;	
	}
	
	public int EnableDeviceTrigger(boolean bEnable) 
	{
		int ret = 0;
		try {
			ret = mService.EnableDeviceTrigger(bEnable);
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return ret;	
	}
	
	public int GetRecognizedEPCEncoding(EPCEncodingScheme epcScheme) 
	{
		int ret = 0;
		try {
			ret = mService.GetRecognizedEPCEncoding(epcScheme);
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return ret;	
	}
	
	public int SetRecognizedEPCEncoding(EPCEncodingScheme epcScheme) 
	{
		int ret = 0;
		try {
			ret = mService.SetRecognizedEPCEncoding(epcScheme);
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return ret;	
	}

	public int GetDataOutputSettings(RfidOutputConfiguration outputConfiguration) 
	{
		int ret = 0;
		try {
			ret = mService.GetDataOutputSettings(outputConfiguration);
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return ret;	
	}
	
	public int SetDataOutputSettings(RfidOutputConfiguration outputConfiguration) 
	{
		int ret = 0;
		try {
			ret = mService.SetDataOutputSettings(outputConfiguration);
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return ret;	
	}	
	public DeviceResponse RFIDDirectUntraceableTag(byte[] epcID, RFIDMemoryBank bank, int bitLength, 
			byte[] password, UntraceableU uBit, int flags, UntraceableTID tidRange, UntraceableUser userRange, UntraceableRange epcRange ,int timeOut) {
		
		DeviceResponse ret = DeviceResponse.OperationFail;			
		try {
			ret = mService.RFIDDirectUntraceableTag(epcID, bank, bitLength, 
					password, uBit, flags, tidRange, userRange, epcRange, timeOut);
		} catch (RemoteException e) {
			e.printStackTrace();
		}	    	    	
		return ret;
	}
	
	public DeviceResponse RFIDDirectAuthenticateTag(byte[] epcID, RFIDMemoryBank bank, int bitLength, 
			byte[] password, AuthenticateSenRep senRep, AuthenticateIncRepLen incRepLen, byte[] message, int timeOut) {
		
		DeviceResponse ret = DeviceResponse.OperationFail;			
		try {
			ret = mService.RFIDDirectAuthenticateTag(epcID, bank, bitLength, 
					password, senRep, incRepLen, message, timeOut);
		} catch (RemoteException e) {
			e.printStackTrace();
		}	    	    	
		return ret;
	}
	
    /**
     * This method gets Japan channel settings
     * @param japanChannel settings
     * @return ret
     */  
    public int GetJapanChannel(JapanChannel japanChannel) {	    	
    	int ret = 0;
    	try {
    		ret = mService.GetJapanChannel(japanChannel);
		} catch (RemoteException e) {
			e.printStackTrace();
		}	    	    	
    	return ret;
    } 
    
    /**
     * This method sets Japan channel settings
     * @param japanChannel settings
     * @return ret
     */  
    public int SetJapanChannel(JapanChannel japanChannel) {	    	
    	int ret = 0;
    	try {
    		ret = mService.SetJapanChannel(japanChannel);
		} catch (RemoteException e) {
			e.printStackTrace();
		}	    	    	
    	return ret;
    }
   
    public int GetContinuousInventoryTime(ContinuousInventoryTime aContinuousInventoryTime){
    	int ret = 0;
		try {
			ret = mService.GetContinuousInventoryTime(aContinuousInventoryTime);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;	
	}
    
    public int SetContinuousInventoryTime(ContinuousInventoryTime aContinuousInventoryTime){
    	int ret = 0;
		try {
			ret = mService.SetContinuousInventoryTime(aContinuousInventoryTime);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;	
	}
    
	public PowerMode GetPowerMode()
	{
		PowerMode cmdMode = PowerMode.Err;
		try {
			cmdMode = mService.GetPowerMode();
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return cmdMode;	
	}
	public int SetPowerMode(PowerMode cmdMode)
	{
		int ret = 0;
		try {
			ret = mService.SetPowerMode(cmdMode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return ret;	
	}
	
	/**
	 * Kept only for compatibility; GetSwitchMode and SetSwitchMode cover the same setting.
	 */
	@Deprecated
	public TriggerSwitchMode GetTriggerSwitchMode()
	{
		TriggerSwitchMode cmdMode = new TriggerSwitchMode();
		try {
			cmdMode = mService.GetTriggerSwitchMode();
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return cmdMode;	
	}
	
	@Deprecated
	public int SetTriggerSwitchMode(boolean OnOff)
	{
    	int ret = ClResult.S_ERR.ordinal();
		try {
			ret = mService.SetTriggerSwitchMode(OnOff);
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return ret;	
	}
	
	public SwitchMode GetSwitchMode()
	{
		SwitchMode cmdMode = SwitchMode.Err;
		try {
			cmdMode = mService.GetSwitchMode();
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return cmdMode;	
	}
	
	public int SetSwitchMode(SwitchMode mode)
	{
		int ret = 0;
		try {
			ret = mService.SetSwitchMode(mode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return ret;	
	}
	
	public int SetSwitchModeByCounts(ArrayList<SwitchMode> counts)
	{			
		int ret = 0;
    	try {
    		ret = mService.SetSwitchModeByCounts(counts);		
		} catch (RemoteException e) {
			e.printStackTrace();
		}	
		return ret;
	}
	
	/**
	 * Null on failure. The raw cast converts the returned list without checking its element types.
	 */
	public ArrayList<SwitchMode> GetSwitchModeByCounts()
	{			
		ArrayList<SwitchMode> counts = null;
    	try {
    		counts = (ArrayList)mService.GetSwitchModeByCounts();		
		} catch (RemoteException e) {
			e.printStackTrace();
		}	
		return counts;
	}
	
	public int GetModuleUniqueID()
	{
		// -1 marks a failed call.
		int ret = -1;
		try {
			ret = mService.GetModuleUniqueID();
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return ret;	
	}
	
	public int GetFilterDuplicate()
	{
		// -1 marks a failed call; a successful call returns the duplicate-filter time as set
		// through SetFilterDuplicate in milliseconds.
		int ret = -1;
		try {
			ret = mService.GetFilterDuplicate();
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return ret;	
	}
	
	public int SetFilterDuplicate(int millSec)
	{
		int ret = 0;
		try {
			ret = mService.SetFilterDuplicate(millSec);
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return ret;	
	}
	
	public int ClearFilterDuplicate()
	{
		int ret = 0;
		try {
			ret = mService.ClearFilterDuplicate();
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return ret;	
	}
	
	/**
	 * The FM13DT160 group forwards tag-specific operations; all of them return 0 when the remote
	 * call fails, which a caller cannot tell apart from a real result of 0.
	 */
	public int FM13DT160EPCInitialization(int StartBlockAddress)
	{
		int ret = 0;
		try {
			ret = mService.FM13DT160EPCInitialization(StartBlockAddress);
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return ret;	
	}
	
	public int FM13DT160DirectReadRealTimeTemperatureByEPC(byte[] epc, int timeOut, int bank)
	{
		int ret = 0;
		try {
			ret = mService.FM13DT160DirectReadRealTimeTemperatureByEPC(epc, timeOut, bank);
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return ret;	
	}
	
	public int FM13DT160DirectReadRealTimeVoltageByEPC(byte[] epc, int timeOut, int bank)
	{
		int ret = 0;
		try {
			ret = mService.FM13DT160DirectReadRealTimeVoltageByEPC(epc, timeOut, bank);
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return ret;	
	}
	
	public int FM13DT160DirectReadTemperatureByEPC(byte[] epc, int StartBlockAddress, int Length, int MinSpeed, int MaxSpeed)
	{
		int ret = 0;
		try {
			ret = mService.FM13DT160DirectReadTemperatureByEPC(epc, StartBlockAddress, Length, MinSpeed, MaxSpeed);
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return ret;	
	}
	
	public int FM13DT160StartLoggingByEPC(byte[] epc, int StartTime, int Sampling, int TemperatureSamples, int StartMode, 
										  int NumberLogEntries, int LoggerStartDateTime, int Interval)
	{
		int ret = 0;
		try {
			ret = mService.FM13DT160StartLoggingByEPC(epc, StartTime, Sampling, TemperatureSamples, StartMode,
					  								  NumberLogEntries, LoggerStartDateTime, Interval);
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return ret;	
	}
	
	public int FM13DT160StopLoggingByEPC(byte[] epc, int StartTime, int LoggerStartDateTime)
	{
		int ret = 0;
		try {
			ret = mService.FM13DT160StopLoggingByEPC(epc, StartTime, LoggerStartDateTime);
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return ret;	
	}
	
	public int FM13DT160DirectReadDataByEPC(byte[] epc, int duration, int interval, int MinSpeed, int MaxSpeed)
	{
		int ret = 0;
		try {
			ret = mService.FM13DT160DirectReadDataByEPC(epc, duration, interval, MinSpeed, MaxSpeed);
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return ret;	
	}
	
	public int FM13DT160LEDcCtrlByEPC(byte[] epc, boolean enable, int blinkingOnTime, int blinkingOffTime)
	{
		int ret = 0;
		try {
			ret = mService.FM13DT160LEDcCtrlByEPC(epc, enable, blinkingOnTime, blinkingOffTime);
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return ret;	
	}
	
	public int FM13DT160DirectWriteDataByEPC(byte[] epc, int duration, int interval, int MinSpeed, byte[] data)
	{
		int ret = 0;
		try {
			ret = mService.FM13DT160DirectWriteDataByEPC(epc, duration, interval, MinSpeed, data);
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return ret;	
	}
	
	public int FM13DT160GetLogDataByEPC(byte[] epc)
	{
		int ret = 0;
		try {
			ret = mService.FM13DT160GetLogDataByEPC(epc);
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return ret;	
	}
	
	public int FM13DT160DirectReadRealTimeLoggerStatusByEPC(byte[] epc, int timeOut, int bank)
	{
		int ret = 0;
		try {
			ret = mService.FM13DT160DirectReadRealTimeLoggerStatusByEPC(epc, timeOut, bank);
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return ret;	
	}
	
	public PowerStatus GetPowerStatus()
	{
		PowerStatus pStatus = new PowerStatus();
		try {
			pStatus = mService.GetPowerStatus();
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return pStatus;	
	}
	
	public int GetSwitchModeTriggerCounts(){
		int ret = 0;
		try {
			ret = mService.GetSwitchModeTriggerCounts();
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return ret;	
	}

	public int SetSwitchModeTriggerCounts(int counts){
		int ret = 0;
		try {
			ret = mService.SetSwitchModeTriggerCounts(counts);
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		return ret;	
	}
	
	/**
	 * Background worker started once per instance: each time the service connects it waits for the
	 * RFID module to be ready and then broadcasts SERVICE_CONNECTED.
	 */
	private class RfidReadyRunnable implements Runnable {	    
        /**
         * Written by stopThread on another thread without volatile or a lock, so the running loop
         * may not see the change promptly.
         */
        private boolean isRunning = true;
        
        @Override
    	public void run() {    
        	while(isRunning) {
        		synchronized(mRfidReadySemaphore) {
        			try {
            			// Blocks until Intent_RfidService_Connected notifies; a notify sent while
            			// this thread is not yet waiting is lost, so a service that connects
            			// before the thread reaches wait never triggers the broadcast.
            			mRfidReadySemaphore.wait();
					} catch (InterruptedException e) {					
						e.printStackTrace();  
						return; // only deinit interrupts this thread
					}
        			
            		// mService is null until the first onServiceConnected, so a wake-up before
            		// binding does nothing.
            		if (mService != null){		            		
                		boolean bRfidReady = false;
                		// Fetched once before polling; if the remote call fails, the empty string
                		// leads to the DetectRfidReady check rather than forced readiness.
                		String sServiceVer = GetServiceVersion();		
                		int cntLimit = 0;
                		
                		// Polls until the service reports ready or ten passes have run; cntLimit
                		// counts passes whether or not readiness was reached, so the broadcast is
                		// skipped after ten failed checks.
                		while(bRfidReady == false)
                		{                    		
                			Log.d("RFID_Service", "[RfidReadyRunnable] compareVersion = " + compareVersion(sServiceVer, "1.0.10"));		

                			if (!sServiceVer.isEmpty() && compareVersion(sServiceVer, "1.0.10") < 0) {  /// RFID service before v1.0.10, not support DetectRfidReady, set bRfidReady = true forcibly  
                 				   bRfidReady = true;			
                			}
                			else
                			{ 
		                		try {		
									bRfidReady = mService.DetectRfidReady();									
								} catch (RemoteException e) {						
									e.printStackTrace();
								}
                			}
           					
                			if (bRfidReady) {		
    	                		Log.i("RFID_Service", "[RfidReadyRunnable] Broadcast Intent_RFIDSERVICE_CONNECTED");		
    	                		
    	                		Log.i("RFID_Service", "[RfidReadyRunnable] Package Name = " + context.getPackageName());
    	                		
    	        				Intent intent = new Intent(
    	        						"com.eltalia.rfidservice.SERVICE_CONNECTED");	
    	        				
			            		// The broadcast carries the caller's package name so receivers can
			            		// tell which client's binding became ready.
			            		intent.setFlags(Intent.FLAG_FROM_BACKGROUND);
    	        				intent.putExtra("PackageName", context.getPackageName());
    	        				context.sendBroadcast(intent);					            	
			            	}
            				else {
            					// Half a second between readiness checks, so ten failed passes
            					// take about five seconds.
            					try {	
            						Thread.sleep(500);
								} catch (InterruptedException e) {						
									e.printStackTrace();
									return; // only deinit interrupts this thread
								}
                			}
                			// give up after 10 attempts
                			cntLimit++;
                			if (cntLimit == 10)
                				bRfidReady = true;
            			}
            		}
        		}        		
        	}
    	}
        
        /**
         * Only lowers the flag; the thread still sits in wait until notified or interrupted, which
         * is why deinit also interrupts it.
         */
        public void stopThread() {
       	    Log.d("RFID_Service", "[RfidReadyRunnable] Somebody stop Continuous thread!!");
            isRunning = false;
        }     

    }

	/**
	 * Compares dotted versions part by part as numbers, so "1.0.9" ranks below "1.0.10"; only the
	 * digits of a part count, and a missing part counts as 0.
	 */
	private static int compareVersion(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = Long.compare(versionPart(x, i), versionPart(y, i));
			if (d != 0) return d;
		}
		return 0;
	}

	private static long versionPart(String[] parts, int i) {
		String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
		return digits.isEmpty() ? 0 : Long.parseLong(digits);
	}

	/**
	 * Wakes the readiness thread; called from onServiceConnected, and must hold the same monitor
	 * the thread waits on or notify throws IllegalMonitorStateException.
	 */
	public void Intent_RfidService_Connected() {
			synchronized(mRfidReadySemaphore) {
				mRfidReadySemaphore.notify();
			}
	}
	
	/**
	 * Does not create an instance; returns null before GetInstance and after deinit.
	 */
	public static RfidManagerAPI GetExistInstance () {	
        return _instance;
    }	
}
