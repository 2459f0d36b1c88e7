/*
 * A stand-in for a MongoDB server, which is not rebuilt here: it starts the in-memory backend of
 * de.bwaldvogel:mongo-java-server on localhost, on the port given as the argument (default 27017),
 * and runs until stopped. It refuses capped collections.
 */
import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

public class StandInServer {

	public static void main(String[] args) throws InterruptedException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 27017;
		new MongoServer(new MemoryBackend()).bind("localhost", port);
		System.out.println("Stand-in MongoDB server on localhost:" + port);
		// Data is held only in memory and lost when this process ends, unlike MongoDB, which
		// writes it to disk.
		Thread.currentThread().join();
	}
}
