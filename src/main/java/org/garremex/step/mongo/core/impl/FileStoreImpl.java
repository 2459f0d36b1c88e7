/*
 * Opens a GridFS file store on a database, in either its default bucket or a named one. It hands
 * out InputFileImpl wrappers for new content from bytes, a local file or a stream. It also finds
 * stored files by name or by id and returns them as readable FileImpl. The test saves each input
 * file before looking it up.
 */
package org.garremex.step.mongo.core.impl;

import com.mongodb.DB;
import com.mongodb.gridfs.GridFS;
import com.mongodb.gridfs.GridFSDBFile;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.garremex.step.mongo.core.model.DbFile;
import org.garremex.step.mongo.core.model.DbFileStore;
import org.garremex.step.mongo.core.model.DbInputFile;

public class FileStoreImpl implements DbFileStore {
	
	private GridFS fs;
	
	public FileStoreImpl(DB db) {
		fs = new GridFS(db);
	}
	
	public FileStoreImpl(DB db, String bucket) {
		// Files live under the given bucket name, so a file saved here is not found through the
		// default store; the test checks this with the bucket "docs".
		fs = new GridFS(db, bucket);
	}
	
	/**
	 * Keeps the static type GridFSDBFile, so the file is readable; nothing found stays null.
	 */
	private static DbFile wrap(GridFSDBFile file) {
		return file == null ? null : new FileImpl(file);
	}

	public DbInputFile createFile(byte[] data) throws IOException {
		return new InputFileImpl(fs.createFile(data));
	}

	public DbInputFile createFile(File file) throws IOException {
		return new InputFileImpl(fs.createFile(file));
	}

	public DbInputFile createFile(InputStream inputStream) throws IOException {
		return new InputFileImpl(fs.createFile(inputStream));
	}

	public DbFile getFile(String filename) {
		return wrap(fs.findOne(filename));
	}

	public DbFile getFileFromId(String id) {
		// A 24-hex id string is matched as an ObjectId, the form GridFS gives new files, and any
		// other string is matched as it is.
		return wrap(fs.findOne(CollectionImpl.idQuery(id)));
	}
}
