/*
 * Mirrors MySQLRang for the WRang table and column. It uses the same exists check, creates a row
 * at 0 for an unknown UUID, and retries once.
 */
package me.simon.mysql;

import java.sql.ResultSet;
import java.sql.SQLException;

import me.simon.main.Rang;

public class MySQLWRang {
	public static boolean playerExists(String uuid) {
		// Any SQLException is printed and treated as "no row", which sends callers down the
		// create-then-retry path.
		try (ResultSet rs = Rang.mysql.query("SELECT * FROM WRang WHERE UUID= '" + uuid + "'")) {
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
			
	Rang.mysql.update("INSERT INTO WRang(UUID, WRang) VALUES ('" + uuid + "', '0');");
		
	}
		
	
	public static Integer getWRang(String uuid) {
		Integer i = 0;
		
		if(playerExists(uuid)) {
			try (ResultSet rs = Rang.mysql.query("SELECT * FROM WRang WHERE UUID= '" + uuid + "'")) {
				
				if(rs.next()) {
					if(Integer.valueOf(rs.getInt("WRang")) == null) {
						
					}
				}
				i = rs.getInt("WRang");
				
				
			} catch (SQLException e) {
				e.printStackTrace();
			}
		} else {
			createPlayer(uuid);
			if(playerExists(uuid)) i = getWRang(uuid);
		}
		return i;
	}
	
	public static void setWRang(String uuid, Integer WRang) {
		if(playerExists(uuid)) {
			Rang.mysql.update("UPDATE WRang SET WRang= '" + WRang + "' WHERE UUID= '" + uuid + "'");
		} else {
			createPlayer(uuid);
			// For example, setWRang(u, 5) on an unknown u inserts (u, '0'), then the retry updates
			// that row to '5'. If the insert fails, nothing is written.
			if(playerExists(uuid)) setWRang(uuid, WRang);
		}
		
	}
}
