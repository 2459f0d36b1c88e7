package org.garremex.step.mongo.core.model;

import java.util.List;

/**
 * ----------------------------
 * Zusammenfassung
 * Zugang zu den aktuellen query
 * Ergebnissen
 *
 * Methode Zusammenfassung
 * long 	count() 					- Returns the number of documents in the collection for an empty query.
 * 
 * void 	createIndex(String keys)	- Create an index for the given keys.
 * void 	createIndex(String keys, String options)	- Create an index for the given keys.
 * 
 * void 	drop() 						- Drops (deletes) this collection.
 * 
 * void 	dropIndex(String name)		- Drops an index from this collection.
 * 
 * DbCursor          getCursor()				 - Access to the current query results.
 * DbCursor          getCursor(String query) - Access to the current query results.
 * 
 * List<DbObject>    getIndexInfo()			 - Returns a list of all the indexes in the collection.
 *  
 * DbObject 	 findOneFromId(String id) 		- Get a single document using its id.
 * DbObject 	 findOne(String query) 			- Get a single document from the collection.
 * DbObject 	 findOne(String query, String fields) 	- Get a single document from the collection.
 * 
 * void 	insert(String document)		- Insert a document into the collection.
 * void 	remove(String query)			- Remove a document from the collection.
 * 
 * void 	update(String query, String update)
 * void 	update(String query, String update, boolean upsert, boolean multi)
 * 	- Update an object in this collection.
 *  
 *  See also "getCursor()" because most methods named "find" 
 *  return a lazy cursor by default
 * ----------------------------
 */
public interface DbCollection {

	/**
	 * Access to the current query results
	 * 
	 * @return a lazy cursor
	 */
	public DbCursor getCursor();

	/**
	 * Get the query results for the given query
	 * 
	 * @return a lazy cursor
	 */
	public DbCursor getCursor(String query);

	/**
	 * Get the document using its id
	 * 
	 * @param id the document identifier
	 * 
	 * @return the document object
	 */
	public DbObject findOneFromId(String id);
	
	/**
	 * Get a single document from the collection.
	 * 
	 * @param query the string representation of the query
	 * 
	 * @return a single document from the collection.
	 */
	public DbObject findOne(String query);

	/**
	 * Get a single document from the collection.
	 * 
	 * @param query the query
	 * @param fields the string representation of the fields
	 * 
	 * @return a single document from the collection.
	 */
	public DbObject findOne(String query, String fields);

	/**
	 * Returns the number of documents in the collection for an empty query.
	 *
	 * @return the number of documents
	 */
	public long count();

	/**
	 * Returns a list of all the indexes in the collection.
	 * 
	 * @return a list of index objects
	 */
	public List<DbObject> getIndexInfo();

	/**
	 * Create an index for the given keys.
	 * 
	 * @param keys the object to create the index on as a string in json
	 */
	public void createIndex(String keys);

	/**
	 * Create an index for the given keys.
	 * 
	 * @param keys the object to create the index on as a string in json
	 * @param options options
	 */
	public void createIndex(String keys, String options);

	/**
	 * Drops an index from this collection.
	 * 
	 * @param name name of index to drop
	 */
	public void dropIndex(String name);

	/**
	 * Insert a document into the collection.
	 * 
	 * @param document The object to insert into the collection as a string in json
	 */
	public void insert(String document);
		
	/**
	 * Remove a document from the collection.
	 *
	 * @param query the query as json string to match documents that should be removed
	 */
	public void remove(String query);
	
	/**
	 * Update an object in this collection.
	 *
	 * @param query the query as json string to get the entry to update
	 * @param update the update to apply as a string in json
	 */
	public void update(String query, String update);

	/**
	 * Update an object in this collection.
	 *
	 * @param query the query as json string to get the entry to update
	 * @param update the update to apply as a string in json
	 * @param upsert if the database should create the element if it does not exist
	 * @param multi if the update should be applied to all objects matching
	 */
	public void update(String query, String update, boolean upsert, boolean multi);
	
	/**
	 * Drops (deletes) this collection.
	 */
	public void drop();
	
}
