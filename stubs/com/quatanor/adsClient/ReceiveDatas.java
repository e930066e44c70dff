/*
 * Stand-in (see ADSReceiver): the answers of one receive call.
 */
package com.quatanor.adsClient;

import java.util.ArrayList;

public class ReceiveDatas {

	private ArrayList<ReceiveData> receiveDatas = new ArrayList<ReceiveData>();

	void add(ReceiveData receiveData) {
		receiveDatas.add(receiveData);
	}

	// The stand-in serves one kind of data, so every kind gets the same answers.
	public ArrayList<ReceiveData> getReceiveDatas(int kind) {
		return receiveDatas;
	}
}
