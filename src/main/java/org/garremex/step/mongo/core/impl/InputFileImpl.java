/*
 * Lets callers set the name, content type and metadata of a GridFS input file, then store it with
 * save.
 */
package org.garremex.step.mongo.core.impl;

import com.mongodb.BasicDBObject;
import com.mongodb.DBObject;
import com.mongodb.gridfs.GridFSInputFile;
import com.mongodb.util.JSON;

import java.util.Map;

import org.garremex.step.mongo.core.model.DbInputFile;

public class InputFileImpl extends FileImpl implements DbInputFile {
	
	/**
	 * Same object the superclass holds, typed so the setters need no cast.
	 */
	private GridFSInputFile file;
	
	public InputFileImpl(GridFSInputFile file) {
		// This matches the GridFSFile constructor, so getInputStream returns null for input files.
		super(file);
		this.file = file;
	}

	public void setFilename(String filename) {
    	file.setFilename(filename);
    }

    public void setContentType(String contentType) {
    	file.setContentType(contentType);
    }
    
	public void setMetadata(String jsonData) {
		DBObject props = (DBObject)JSON.parse(jsonData);
		file.setMetaData(props);
    }

    public void setMetadata(Map<String, Object> metaData) {
    	file.setMetaData(new BasicDBObject(metaData));
    }

    public void save() {
    	this.file.save();
    }
}
