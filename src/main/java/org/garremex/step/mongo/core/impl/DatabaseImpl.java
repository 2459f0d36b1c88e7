package org.garremex.step.mongo.core.impl;

import com.mongodb.DB;
import com.mongodb.DBObject;
import com.mongodb.MongoClient;
import com.mongodb.util.JSON;

import org.garremex.step.mongo.core.model.DbCollection;
import org.garremex.step.mongo.core.model.DbDatabase;
import org.garremex.step.mongo.core.model.DbFileStore;
import org.garremex.step.mongo.core.util.IdGen;

public class DatabaseImpl implements DbDatabase {
	
	private DB db;
	
	public DatabaseImpl(MongoClient mongo, String dbname) {
		db = mongo.getDB(dbname);
	}
	
	/**
	 * Constructor without a database
	 */
	public DatabaseImpl() {
		// With this constructor db stays null, so only getId can be used; the collection and file
		// store methods all need a database.
		db = null;
	}

    /**
     * Creates a collection.
     *
     * @param colname        the name of the collection.
     * @param optionsString  the options must be allowed {
     *   "capped" : true,
     *   "autoIndexId" : ...,
     *   "size" : ...,
     *   "max" : ...,
     *   "storageEngine" : {...}
     * }
     * @return The collection
     */
	public DbCollection createCollection(String colname, String optionsString) {
		// The options must parse to a JSON object, because the result is cast to DBObject and
		// anything else fails the cast.
		DBObject options = (DBObject)JSON.parse(optionsString);
		return new CollectionImpl(db.createCollection(colname, options));
	}

    /**
     * Gets a collection with a given name, If the collection does not
     * exist a new collection is created.
     *
     * @param colname the name of the collection
     * @return the collection
     */
	public DbCollection getCollection(String colname) {
		return new CollectionImpl(db.getCollection(colname));
	}

    /**
     * Gets the file store from the default bucket.
     *
     * @return the gridfs bucket
     */
	public DbFileStore getFileStore()
	{
		// Each call builds a new store wrapper over the same database, and nothing is cached here.
		return new FileStoreImpl(db);
	}

    /**
     * Gets the file store from the named bucket.
     *
     * @param bucket the bucket name.
     * @return the gridfs bucket
     */
	public DbFileStore getFileStore(String bucket)
	{
		return new FileStoreImpl(db, bucket);
	}
	
	/**
	 * Gets a document identifier.
	 * 
	 * @param type
	 *   DbDatabase.UUID_AS_BIGINT
	 *   DbDatabase.UUID_AS_STRING
	 *   DbDatabase.UUID_AS_URLSAVESTRING
	 *   
	 * @return the new identifier
	 */
	public Object getId(int type) {
		//Document identifier generator
		if(type == UUID_AS_STRING) {
			return IdGen.getUUID().toString();
		} else if(type == UUID_AS_BIGINT ) {
			return IdGen.getUUID().toBigInteger();
		} else if(type == UUID_AS_URLSAVESTRING) {
			return IdGen.getURLSafeString(IdGen.getUUID());
		} else {
			// Only the three DbDatabase constants (0, 1 and 2) are accepted, and any other type is
			// rejected rather than defaulted.
			throw new IllegalArgumentException("The type "+type+" is not allowed.");
		}
	}
}
