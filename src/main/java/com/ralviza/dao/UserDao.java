package com.ralviza.dao;

import com.ralviza.connector.Connector;
import com.ralviza.model.User;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class UserDao {
	
	/**
	 * consult if the user NAME and PASSWORD ar them in the Database
	 * @param pName is user name
	 * @param pPassword is user password
	 * @return the bean with all information about the user that can read.
	 */
	public static User UserCon(String pName, String pPassword) {
		User beanUs = null;
		try (Connection connection = Connector.getConnection()) {
			PreparedStatement st = connection.prepareStatement("select * from users where name=? and password=? limit 1");
			st.setString(1, pName);
			st.setString(2, pPassword);
			ResultSet res = st.executeQuery();	
			while (res.next()) {
				beanUs = new User();
				beanUs.setName(res.getString("name"));
				beanUs.setPassword(res.getString("password"));
			}
			res.close();
			st.close();
			connection.close();
			return beanUs;
		} catch (Exception e) {
			System.out.println("Can't connect to database.");
			e.printStackTrace();				
		}		
		return beanUs;
	}
 
}
