package com.quatanor.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;

/**
 * @Class Name : ZipFile
 * @Description : 주소정보 7z 압축파일 해제 (작업폴더의 db 폴더로)
 */
public class ZipFile {

	/**
	 * Writes every file of the 7z archive into ./db under the working directory, by its file name
	 * alone, and returns the number of items in the archive. An unreadable archive throws.
	 */
	public static int extractArchive(String archivePath) throws IOException {
		File dbDir = new File(System.getProperty("user.dir", "."), "db");
		dbDir.mkdirs();
		int count = 0;
		try (SevenZFile archive = SevenZFile.builder().setFile(archivePath).get()) {
			SevenZArchiveEntry entry;
			byte[] buffer = new byte[64 * 1024];
			while ((entry = archive.getNextEntry()) != null) {
				count++;
				if (entry.isDirectory()) {
					continue;
				}
				try (OutputStream out = new FileOutputStream(new File(dbDir, new File(entry.getName()).getName()))) {
					int len;
					while ((len = archive.read(buffer)) > 0) {
						out.write(buffer, 0, len);
					}
				}
			}
		}
		return count;
	}
}
