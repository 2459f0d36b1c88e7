package org.garremex.step.mongo.core.model;

/*
 * Zusammenfassung
 * Verschiedene Methoden für dieswie man durch die Ergebnisse der 
 * Ausführung einer Abfrage kann nächste
 *
 * Cursor finden (Abfrage Zurück Filter befindet sich  {  
 *    sort :  sortFilter 
 *    limit :  1 / 0, 
 *    skip :  Nummer zu überspringen /,
 *    slaveOk :  ob Wahl zum lesen von Mitglied von Set.  Standard ist false,
 *    readPref:  bestimmt Abfrage Weiterleitung für die Suche (primary=1st, secondaryPreferred =2nd, secondary=3rd),
 *    hint :  Index dazu/Protokoll der Abfrage, eine gute Wahl für MR,
 *    keysOnly :  ob nur Schlüssel zurückgegeben werden sollen,
 *    connection :  Datenbankverbindung verwenden
 *  } ).
 * 
 * Öffentlich Schnittstelle Methode Zusammenfassung
 * int 			numSeen () 					Intelligente Zählung der Ergebnisse
 * 
 * DbObject      one()         - Browsed durch das Suchergebnis (See 
 *                               "_cursor.count()" für Anzahl der Elemente)
 * DbObject      curr()        - Liefert, ohne es zu verbrauchen, 
 *                               das aktuelle Objekt in der Suche
 * 
 * boolean 		hasNext () 					Überprüft, ob das aktuelle Objekt hat noch mehr Ergebnisse abrufen
 * DbObject 	next() 						Ruf die nächste Objekt
 */
public interface DbCursor {

	/**
	 * Intelligente Zählung der Ergebnisse
	 * 
	 * @return Anzahl der ausgecheckt Artikel
	 */
	public int numSeen();

	/**
	 * (See "_cursor.count()" for getting the size/count)
	 * 
	 * @return a single Object from the collection.
	 */
	public DbObject one();

	/**
	 * Gets the current object without consuming it
	 * 
	 * @return the current object
	 */
	public DbObject curr();

	/**
	 * Überprüft, ob das aktuelle Objekt hat noch mehr Ergebnisse abrufen
	 * 
	 * @return ob es mehr Ergebnisse auf dem Server sind
	 */
	public boolean hasNext();

	/**
	 * Ruf die nächste Objekt
	 * 
	 * @return die nächste Dokument
	 */
	public DbObject next();

}
