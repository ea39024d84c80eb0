import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;

// holds the player's money and visited casinos, stored in the record store
public class Data {
	int player = 1; // user
	int money = 100;
	boolean visited[]; // stores visited casinos
 	/**
 	 * Indexed by casino, in the same order as visited; all three arrays hold 5 entries.
 	 */
 	int min[] = {5,15,25,100,500}; // minimum bet per casino
 	int max[] = { 50,200,500,2000,500000 };
 	int entry[] = {0,500,1500,5000,20000};

 	public Data() {
 		visited = new boolean[5];
 		for(int i = 0; i < 5; i++) visited[i] = false;
 	}

 	/*
 	 * Method to load data from record store. Format is as follows,
 	 * for every player the money followed by five visited flags,
 	 * all stored as integers.
 	 */
 	public void load() {
 		byte[] b = null;

 		try {
 			RecordStore rs = RecordStore.openRecordStore("CasinoVIP", true);
 			System.out.println("records: " + rs.getNumRecords());
 			// Reads the last record; on an empty store the id is 0, getRecord throws, and b stays
 			// null so defaults get written.
 			b = rs.getRecord(rs.getNumRecords());
 		} catch (Exception e) {
 			System.out.println("Counting scores: " + e);
 		}

 		if(b == null) {
 			ByteArrayOutputStream byteout = new ByteArrayOutputStream();
 			DataOutputStream out = new DataOutputStream(byteout);

 			try {
 				// Layout: 5 players × 6 ints (money, then 5 visited flags), 30 ints and 120 bytes
 				// in all.
 				for(int i = 0; i < 5; i++) {
 					out.writeInt(100); // set starting cash to 100
 					for(int j = 0; j < 5; j++) {
 						out.writeInt(0); // 0 equals #false, 1 eq #true
 					}
 				}

 				out.flush();

 				// record store has to be array -> byteout.toByteArray()
 				b = byteout.toByteArray();
 			} catch (IOException e) { ; }

 			try {
 	 			// store the default record
 	 			RecordStore rs = RecordStore.openRecordStore("CasinoVIP", true);
 	 			rs.addRecord(b, 0, b.length);
 	 		} catch (Exception e) {
 	 			System.out.println("Loading scores:" + e);
 	 		}
 		} else {
 			try {
 				ByteArrayInputStream bin = new ByteArrayInputStream(b);
 		 		DataInputStream in = new DataInputStream(bin);
 				// skip the entries of earlier players
 		 		for(int i = 0; i < player-1; i++) {
 		 			// Each player entry is 6 ints, so player 2 starts after 6 ints.
 		 			for(int j = 0; j < 6; j++) {
 		 				System.out.println(in.readInt());
 		 			}
 		 		}

		 		// money
		 		money = in.readInt();
		 		// visited places
		 		for(int i = 0; i < 5; i++) {
		 			int t = in.readInt();
		 			// Any nonzero value counts as visited.
		 			if(t == 0) visited[i] = false;
		 			else visited[i] = true;
		 		}
			 } catch(Exception e) { }
 		}
 	}

	/*
	 * Method to save data to record store.
	 */
	public void save() {
		RecordStore rs = null;
		// 30 = 5 players × 6 ints. If reading fails, the other entries stay 0 and are written back
		// as 0.
		int[] scores = new int[30];

		ByteArrayInputStream bin = null;
		DataInputStream in = null;

		try {
			rs = RecordStore.openRecordStore("CasinoVIP", true);
			byte[] b = rs.getRecord(rs.getNumRecords());
			bin = new ByteArrayInputStream(b);
			in = new DataInputStream(bin);

			for(int i = 0; i < scores.length; i++) {
				scores[i] = in.readInt();
			}
		} catch(Exception e) { /* safe to ignore */ }

		// set money
		scores[(player-1)*6] = money;
		// set visited towns
		for(int i = 1; i < 6; i++) {
			if(visited[i-1]) scores[(player-1)*6+i] = 1;
			else scores[(player-1)*6+i] = 0;
		}

		ByteArrayOutputStream byteout = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(byteout);

		try {
			// insert scores into stream
			for(int i = 0; i < scores.length; i++) {
				out.writeInt(scores[i]);
			}
			out.flush();
		} catch (Exception e) { ; }

		// record store has to be array -> byteout.toByteArray()
		byte[] b = byteout.toByteArray();

		try {
 			// overwrite the last record
 			rs = RecordStore.openRecordStore("CasinoVIP", true);
 			// Needs an existing record, which load() adds on first run; setRecord cannot create
 			// one.
 			rs.setRecord(rs.getNumRecords(), b, 0, b.length);
 		} catch (Exception e) {
 			System.out.println("Loading scores:" + e);
 		}
	}

	/*
	 * Method to reset game.
	 */
	public void reset() {
		money = 100;
		for(int i = 0; i < 5; i++) visited[i] = false;
		// The reset is stored at once, not at the next round.
		save();
	}
}
