package com.ralviza.connector;

import java.sql.Connection;
import java.sql.DriverManager;

public class Connector {

	/**
	 * Opens a new connection to the database named in config.properties.
	 * @return a connection made with the settings driver, url, user and password
	 * @throws Exception when the driver can't be loaded or the database refuses the connection
	 */
	public static Connection getConnection() throws Exception {
		SetConfigProperties prop = SetConfigProperties.getListProperties();
		Class.forName(prop.getValueByKey("driver"));
		return DriverManager.getConnection(prop.getValueByKey("url"), prop.getValueByKey("user"), prop.getValueByKey("password"));
	}
}
