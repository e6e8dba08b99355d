/*
 * Exposes a single internal file to other apps. openFile ignores the uri and the requested mode
 * and always opens the same file for reading and writing, creating it if it is missing. The query,
 * getType, insert, update and delete methods do nothing and return null or 0.
 */
package com.syvirel.fakeidmaker;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * With no external storage, Captureimg hands CONTENT_URI to the camera as EXTRA_OUTPUT; the camera
 * then writes the photo through openFile into getFilesDir()/Captureimg.TEMP_PHOTO_FILE_NAME, the
 * same file Captureimg crops.
 */
public class InternalStorageContentProvider extends ContentProvider {
	public static final Uri CONTENT_URI = Uri.parse("content://com.syvirel.fakeidmaker.provider/");

	@Override
	public boolean onCreate() {
		// Returning true reports that the provider loaded; it has nothing to set up.
		return true;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		// Every uri, CONTENT_URI with any path included, maps to this one file.
		File f = new File(getContext().getFilesDir(), Captureimg.TEMP_PHOTO_FILE_NAME);
		return ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
