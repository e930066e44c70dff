/*
 * Holds a UDP socket bound to port 3703; a second bind on that port throws SocketException.
 */
package com.quatanor.util;

import java.net.DatagramSocket;
import java.net.SocketException;

public class Monitor {

	private static DatagramSocket socket;
	private static int port = 3703;
	public static void monotoring() throws SocketException {
		socket = new DatagramSocket(port);
	}
	
	public static void close() {
		if (socket != null) socket.close();
	}
}
