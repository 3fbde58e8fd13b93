package com.ralviza.connector;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class SetConfigProperties {  
	// Clase encargada de obtener datos del fichero config.properties y cargarlos en un linkedhashmap
	
	
	// Linked HashMap que guardará los atributos en parejas KeyProp:Value 
	private LinkedHashMap<String, String> lproperties = new LinkedHashMap<String, String>();
	
	// Objeto de la clase SetConfigProperties para obtener del fichero archivo de configuracion los atributos como un Singleton
	private static SetConfigProperties mListProperties = null;
	
	/**
	 * Obtiene la instancia a la clase SetConfigProperties
	 * @return: mListProperties- Un objeto de tipo SetConfigProperties
	 * @throws IOException 
	 */
	public static synchronized SetConfigProperties getListProperties() throws IOException{
		if(mListProperties == null){
			mListProperties = new SetConfigProperties();
			mListProperties.LoadFromProperties();
		}
		return mListProperties;
	}
	
	/**
	 * Obtiene del diccionario de propiedades su correspondiente valor la cual es identificada por la 'key'.
	 * @param keyProp
	 * @return El valor en forma de cadena a la cual es identificada por la key 
	 */
	public String getValueByKey(String keyProp) {
		return lproperties.get(keyProp);
	}
		
	/**
	 * Posteriormente, esta funcion guarda las propiedades obtenidas en el fichero properties que son agregadas dentro del Linked Hashmap.
	 * @throws IOException 
	 */
	private void LoadFromProperties() throws IOException {
		Properties prop = new Properties();
		// Importa los atributos desde el fichero properties
		
			InputStream inputStream = SetConfigProperties.class.getClassLoader().getResourceAsStream("config.properties");			
			try (inputStream) {
				prop.load(inputStream);
			} catch (IOException e) {
				e.printStackTrace();
			}			
			
			// Agrega parejas KeyProp:Value
			lproperties.put("driver", prop.getProperty("driver"));
			lproperties.put("url", prop.getProperty("url"));
			lproperties.put("user", prop.getProperty("user"));
			lproperties.put("password", prop.getProperty("password"));
			lproperties.put("pathkb", prop.getProperty("pathkb"));
			lproperties.put("pathjson", prop.getProperty("pathjson"));
			lproperties.put("pathdoc", prop.getProperty("pathdoc"));
			lproperties.put("dirdoc", prop.getProperty("dirdoc"));
			lproperties.put("dirjson", prop.getProperty("dirjson"));
			lproperties.put("dirkb", prop.getProperty("dirkb"));
			
	}
	
	/**
	 * Esta funcion obtiene todos los atributos que se agregaron previamente al Hashmap
	 * @return Iterator de parejas KeyProp:Value
	 */
	public Iterator<Map.Entry<String, String>> getIterator() {
		Set<Map.Entry<String,String>> entrySet = lproperties.entrySet();
		Iterator< Map.Entry<String, String> > it = entrySet.iterator();		
		return it;
	}
}
