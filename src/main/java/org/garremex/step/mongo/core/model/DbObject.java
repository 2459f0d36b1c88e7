package org.garremex.step.mongo.core.model;

import java.util.Map;
import java.util.Set;

public interface DbObject {

	public boolean containsField(String key);

	/**
	 * A null result does not tell a missing key from a stored null; use containsField for that.
	 */
	public Object get(String key);
	
	public Set<String> keySet();

	public Map<String,Object> getMap();

	/**
	 * Returns a JSON serialization of this object
	 */
	public String toString();
	
}
