package org.garremex.step.mongo.service.model;

import java.net.UnknownHostException;

import org.garremex.step.mongo.core.model.DbDatabase;

/**
 * The DatabaseService is the interface for the connection to 
 * the database (i.e. open). This service provides an interface 
 * for the services which need a database connection.
 *
 * This is the link between the service and the database. It manages 
 * the persistent db connection to mongodb.
 */
public interface DatabaseService {
	
	/**
	 * Drop the actual mongo client and create a new one.
	 */
	public void restart() throws UnknownHostException;
	
	/**
	 * Get the database if a mongo client exists
	 */
	public DbDatabase getDatabase();
	
	/**
	 * Gets the database. If this database manager doesn't 
	 * have a Mongo client yet a new one will be created
	 * 
	 * @return a ready to use database connection
	 */
	public DbDatabase getDatabase(boolean restart) throws UnknownHostException;
	
}
