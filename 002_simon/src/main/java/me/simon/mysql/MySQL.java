/*
 * Holds one JDBC connection to a MySQL database, opened by the constructor, and runs plain SQL
 * strings through it: update for statements without rows, query for ones with rows. SQL errors are
 * printed, not thrown.
 */
package me.simon.mysql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.bukkit.Bukkit;

public class MySQL {

	private String host;
	private String database;
	private String user;
	private String password;
	private int port;
	
	private Connection con;
	
	public MySQL(String host, String database, String user, String password, int port) {
		this.host = host;
		this.database = database;
		this.user = user;
		this.password = password;
		this.port = port;
		
		connect();
	}
	
	public void connect() {
		try {
			// On failure the error only reaches the console, and con stays null.
			con = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database + "?autoReconnect=true", user, password);
			Bukkit.getConsoleSender().sendMessage("§7[§aRANG§7] §aMySQL Verbindung aufgebaut.");
		} catch (SQLException e) {
			Bukkit.getConsoleSender().sendMessage("§7[§aRANG§7] §cMySQL Verbindung fehlgeschlagen: " + e.getMessage());
		}
	}
	
	public void update(String qry) {
		try (Statement st = con.createStatement()) {
			st.executeUpdate(qry);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public ResultSet query(String qry) {
		try {
			Statement st = con.createStatement();
			// The statement closes when the returned ResultSet is closed, so callers must close
			// it.
			st.closeOnCompletion();
			return st.executeQuery(qry);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
}
