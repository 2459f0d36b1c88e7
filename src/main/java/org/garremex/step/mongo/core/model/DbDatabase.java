package org.garremex.step.mongo.core.model;

/**
 * Zusammenfassung
 *
 * Interface für Datenbank. 
 * 
 * Methode Zusammenfassung
 * Sammlung 	        createCollection (String colname, String optionsString)     
 * - erstellt eine neuen Sammlung
 * 
 * Sammlung 	       	getCollection (String colname)              - Erhält die ausgewählte Sammlung.
 * 
 * ...
 */
public interface DbDatabase {

	/**
	 * getId returns a BigInteger for 0, a String for 1 and a URL-safe String for 2.
	 */
	public final static int UUID_AS_BIGINT = 0;
	
	public final static int UUID_AS_STRING = 1;
	
	public final static int UUID_AS_URLSAVESTRING = 2;
	
	public DbCollection createCollection(String colname, String optionsString);
	
	public DbCollection getCollection(String colname);
	
	public DbFileStore getFileStore();

	public DbFileStore getFileStore(String bucket);

	/**
	 * The result type depends on type, so callers must cast accordingly.
	 */
	public Object getId(int type);
}
