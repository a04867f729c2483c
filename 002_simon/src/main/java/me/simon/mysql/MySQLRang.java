/*
 * Keeps one integer rank per player UUID in the Rang table through the shared Rang.mysql
 * connection. Reads and writes first call playerExists, and for an unknown UUID they create a row
 * with rank 0 before retrying once.
 */
package me.simon.mysql;

import java.sql.ResultSet;
import java.sql.SQLException;

import me.simon.main.Rang;

public class MySQLRang {


	
	
	/**
	 * Returns false both when no row matches and when the query throws, so a database error looks
	 * like a missing player.
	 */
	public static boolean playerExists(String uuid) {
		try (ResultSet rs = Rang.mysql.query("SELECT * FROM Rang WHERE UUID= '" + uuid + "'")) {
			if(rs.next()) {
				if(rs.getString("UUID") != null) {
					return true;
				}
				
				return false;
			}
			
			
				
			
			return false;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	public static void createPlayer(String uuid) {
		if(playerExists(uuid)) {return;}
			
	Rang.mysql.update("INSERT INTO Rang(UUID, Rang) VALUES ('" + uuid + "', '0');");
		
	}
		
	
	public static Integer getRang(String uuid) {
		Integer i = 0;
		
		if(playerExists(uuid)) {
			try (ResultSet rs = Rang.mysql.query("SELECT * FROM Rang WHERE UUID= '" + uuid + "'")) {
				
				if(rs.next()) {
					if(Integer.valueOf(rs.getInt("Rang")) == null) {
						
					}
				}
				i = rs.getInt("Rang");
				
				
			} catch (SQLException e) {
				e.printStackTrace();
			}
		} else {
			createPlayer(uuid);
			// Retries only if the insert produced a row, so a failed insert returns the default 0
			// instead of recursing again.
			if(playerExists(uuid)) i = getRang(uuid);
		}
		return i;
	}
	
	public static void setRang(String uuid, Integer rang) {
		if(playerExists(uuid)) {
			Rang.mysql.update("UPDATE Rang SET Rang= '" + rang + "' WHERE UUID= '" + uuid + "'");
		} else {
			createPlayer(uuid);
			if(playerExists(uuid)) setRang(uuid, rang);
		}
		
	}
	
}
