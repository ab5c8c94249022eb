package com.rennolix.officemanager.otherbackup;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.util.Log;

/**
 * ResultReceiver is Parcelable; the lint check for a missing CREATOR field is suppressed here.
 */
@SuppressLint("ParcelCreator")
public class PunchoutReceiver extends ResultReceiver{
	//callback interface used to pass results back to the caller
    private Receiver receiver;    
    public interface Receiver {
        public void onReceiveResult(int resultCode, Bundle resultData);
    }

	/**
	 * The handler decides which thread onReceiveResult runs on; with a null handler it runs on the
	 * sending thread.
	 */
	public PunchoutReceiver(Handler handler) {
		super(handler);
	}
	 //registers the callback that receives the results
    public void setReceiver(Receiver receiver) {
    	
        this.receiver = receiver;
    }
 
    //overridden parent method from ResultReceiver class
    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
    	Log.e("onReceiveResult", "onReceiveResult called"+resultCode+" resultData "+resultData);
        // Results that arrive before setReceiver, or after it is set to null, are logged and
        // dropped, not queued.
        if (receiver != null) {
        	Log.e("onReceiveResult", "onReceiveResult called");
            receiver.onReceiveResult(resultCode, resultData);
        }
    }
}
