package org.garremex.step.mongo.core.model;

import java.io.InputStream;

/**
 * Zusammenfassung
 * 
 * This interface represents a file stored in the database file store.
 * 
 * 
 */
public interface DbFile {

	/**
	 * Has file
	 * 
	 * @return if the file reference is there or not
	 */
	public boolean hasFile();
	
	/**
     * Gets the mime type to write to the document store
     *
     * @return mime type
     */
    public String getMimetype();
    
    /**
     * Gets the filename to write to the document store
     *
     * @return filename
     */
    public String getFilename();
    
    /**
     * Gets the id of the document in the collection
     *
     * @return document id
     */
    public Object getId();

    /**
     * Gets the document store length in bytes
     *
     * @return document store length in bytes
     */
    public long getLength();
    
    /**
     * Creates a stream from which the database file can be read.
     * 
     * @return stream from which the file can be read
     */
    public InputStream getInputStream();
    
    /**
     * Datum hochladen
     */
    public long getDate();
    
}
