/*
 * Stand-in (see ADSReceiver): one answer of the service, "P0000" when the file was delivered.
 */
package com.quatanor.adsClient;

public class ReceiveData {

	private String resCode;

	ReceiveData(String resCode) {
		this.resCode = resCode;
	}

	public String getResCode() {
		return resCode;
	}
}
