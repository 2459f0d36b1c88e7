/*
 * Gives a read-only view of one driver document. Lookups go straight to the wrapped DBObject,
 * getMap returns the driver's toMap result, and toString renders JSON that the test parses back to
 * an equal map.
 */
package org.garremex.step.mongo.core.impl;

import com.mongodb.DBObject;
import com.mongodb.util.JSON;

import java.util.Map;
import java.util.Set;

import org.garremex.step.mongo.core.model.DbObject;

public class ObjectImpl implements DbObject {
	
	private DBObject obj;
	
	public ObjectImpl(DBObject obj) {
		this.obj = obj;
	}
	
	/**
	 * Wraps a document of the driver; a null document (nothing found) stays null.
	 */
	static DbObject wrap(DBObject obj) {
		return obj == null ? null : new ObjectImpl(obj);
	}

	public boolean containsField(String key) {
		return obj.containsField(key);
	}

	public Object get(String key) {
		// A missing key and a key holding null both give null here; only containsField tells them
		// apart.
		return obj.get(key);
	}

	public Set<String> keySet() {
		return obj.keySet();
	}

	@SuppressWarnings("unchecked")
	public Map<String, Object> getMap() {
		return obj.toMap();
	}

	public String toString() {
		return JSON.serialize(obj);
	}
}
