/*
 * Opens file streams, using java.nio Files on API 26 (O) and newer and FileInputStream or
 * FileOutputStream on older versions.
 */
package com.telvovan.henle.score.print;

import android.os.Build;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

public class DocumentFiles {

	public static InputStream newInputStream(File file) throws IOException {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			return Files.newInputStream(file.toPath());
		} else {
			return new FileInputStream(file);
		}
	}

	/**
	 * The descriptor variant has no version check because it always wraps the descriptor in a
	 * FileOutputStream.
	 */
	public static OutputStream newOutputStream(FileDescriptor fd) {
		return new FileOutputStream(fd);
	}

	public static OutputStream newOutputStream(File file) throws IOException {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			return Files.newOutputStream(file.toPath());
		} else {
			return new FileOutputStream(file);
		}
	}
}
