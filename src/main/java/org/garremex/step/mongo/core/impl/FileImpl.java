/*
 * Wraps a GridFS file record behind DbFile; only a record built from a GridFSDBFile can also give
 * its content as a stream.
 */
package org.garremex.step.mongo.core.impl;

import com.mongodb.gridfs.GridFSDBFile;
import com.mongodb.gridfs.GridFSFile;

import java.io.InputStream;
import java.util.Date;

import org.garremex.step.mongo.core.model.DbFile;

public class FileImpl implements DbFile {
	
	private boolean isDbFile;
	private GridFSFile file;
	
	public FileImpl(GridFSDBFile file) {
		isDbFile = true;
		this.file = file;
    }
	
	public FileImpl(GridFSFile file) {
		isDbFile = false;
		this.file = file;
	}

	public boolean hasFile() {
		return file != null;
	}
	
	public String getMimetype() {
		return file.getContentType();
	}

	public String getFilename() {
    	return file.getFilename();
    }

    public Object getId() {
    	return file.getId();
    }

    public long getLength() {
    	return file.getLength();
    }

    public InputStream getInputStream() {
    	// The cast is sound only when isDbFile is true; any other record returns null instead of a
    	// stream.
    	return isDbFile ? ((GridFSDBFile)file).getInputStream() : null;
    }

    public long getDate() {
    	Date date = file.getUploadDate();
    	// A missing upload date reads as 0.
    	return date == null ? 0 : date.getTime();
    }
}
