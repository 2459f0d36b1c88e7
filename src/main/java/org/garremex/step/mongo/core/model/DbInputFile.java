package org.garremex.step.mongo.core.model;

import java.util.Map;

public interface DbInputFile extends DbFile {


	/**
	 * Set the name, type and metadata before save so they are stored with the file.
	 */
	public void setFilename(String filename);

    public void setContentType(String contentType);
    
	/**
	 * Sets meta-data for the input file.
	 *
	 * This is a json string.
	 *
	 * @param jsonData the object to link with the input file.
	 */
	public void setMetadata(String jsonData);

	/**
	 * Sets meta-data for the input file.
	 *
	 * @param metaData the object to link with the input file.
	 */
    public void setMetadata(Map<String, Object> metaData);

    public void save();
    
}
