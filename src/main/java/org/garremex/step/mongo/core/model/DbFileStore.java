package org.garremex.step.mongo.core.model;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Zusammenfassung
 *  
 * This class works with GridFS to store large binary files into MongoDB. 
 * Large data files are broken up into smaller chunks stored in the 
 * fs.chunks collection as specified by the chunkSize variable (defaults 
 * to DEFAULT_CHUNKSIZE) 
 * 
 * 
 * a wrapper for GridFS
 */
public interface DbFileStore {

	/**
	 * Creates a GridFS input file to hold data in the file store.
	 *
	 * @param data the data that represents the input file.
	 * @return the input file for methods to create or read a database file.
	 */
	public DbInputFile createFile(byte[] data) throws IOException;

	/**
	 * Creates a GridFS input file to hold data in the file store.
	 *
	 * @param file the file to use for the data.
	 * @return the input file for methods to create or read a database file.
	 */
	public DbInputFile createFile(File file) throws IOException;

	/**
	 * Creates a GridFS input file to hold data in the file store.
	 *
	 * @param inputStream the stream to use when writing data to GridFS
	 * @return the input file for methods to create or read a database file.
	 */
	public DbInputFile createFile(InputStream inputStream) throws IOException;

	/**
	 * Finds the database file with the given name.
	 *
	 * @param filename the name of the file to look for.
	 * @return the database file with the given filename or
	 * <code>null</code> if it isn't found.
	 */
	public DbFile getFile(String filename);

	/**
	 * Finds the database file with the given id.
	 *
	 * @param id the raw id of the file to look for.
	 * @return the database file with the given id or
	 * <code>null</code> if it isn't found.
	 */
	public DbFile getFileFromId(String id);
	
}
