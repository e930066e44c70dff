/*
 * Stand-in for the client of the outside address-data service (adsClient), which can't be had
 * here. A local folder, named by the setting -Dpcrns.ads.dir, stands in for the server: receiveAddr
 * delivers the monthly archive AlterM.pcrns_<first day of last month, yyyyMMdd>.7z from that folder
 * into filePath (plus the date directory when one is set) and answers "P0000" only when it
 * delivered that file; otherwise it answers "E0001".
 */
package com.quatanor.adsClient;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ADSReceiver {

	private String filePath = ".";
	private String createDateDirectory = "";

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public void setCreateDateDirectory(String createDateDirectory) {
		this.createDateDirectory = createDateDirectory;
	}

	public ReceiveDatas receiveAddr() throws IOException {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.MONTH, -1);
		cal.set(Calendar.DAY_OF_MONTH, 1);
		String name = "AlterM.pcrns_" + new SimpleDateFormat("yyyyMMdd").format(cal.getTime()) + ".7z";

		ReceiveDatas receiveDatas = new ReceiveDatas();
		String serverDir = System.getProperty("pcrns.ads.dir");
		File source = serverDir == null ? null : new File(serverDir, name);
		if (source == null || !source.isFile()) {
			receiveDatas.add(new ReceiveData("E0001"));
			return receiveDatas;
		}
		File targetDir = "".equals(createDateDirectory) ? new File(filePath) : new File(filePath, createDateDirectory);
		targetDir.mkdirs();
		Files.copy(source.toPath(), new File(targetDir, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
		receiveDatas.add(new ReceiveData("P0000"));
		return receiveDatas;
	}
}
